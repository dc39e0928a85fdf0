/*
 * Receives membership-flow results for the screen: a progress toggle, a general failure, loaded
 * cards, a purchase response, and saved or rejected billing details.
 */
package com.cytevik.mpos.screens.memberships;

import com.cytevik.mpos.model.ServiceError;

import app.payment.model.CardReadersResponse;
import app.payment.model.InvoiceSaveResponse;
import app.payment.model.PaymentAccountsResponse;

interface MembershipView {
    void showProgress(boolean show);
    void onRequestFailed();
    void onCardsLoaded(PaymentAccountsResponse accounts);
    void onMembershipPurchased(CardReadersResponse response);
    void onSignatureSaveFailed(ServiceError error);
    void onSignatureSaved(InvoiceSaveResponse accounts);
}
