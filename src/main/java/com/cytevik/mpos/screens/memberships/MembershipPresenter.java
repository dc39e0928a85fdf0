/*
 * Declares the membership flow's server calls: loading payment cards, saving billing details and
 * purchasing with a chosen account. Results arrive later through MembershipView.
 */
package com.cytevik.mpos.screens.memberships;

import android.content.Context;

import app.payment.model.CardBillInfo;

interface MembershipPresenter {
    void loadCards(Context context, String center_id, String catalog_id, String guest_id, Integer currencyType);
    void saveSignature(Context context, String center_id, String catalog_id, CardBillInfo billInfo);
    void purchaseMembership(Context context, String center_id, String catalog_id, int
            paymentAccountId, int isFeePayment, String membeshipstartDate);
}
