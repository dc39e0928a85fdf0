/*
 * Declares submission of a guest's signature for a membership catalog item, reported through
 * SignatureView.
 */
package com.cytevik.mpos.screens.memberships;

import android.content.Context;

import app.payment.model.SignatureRequest;

interface SignaturePresenter {
    void submitSignature(Context context, String center_id, String catalog_id, String guestId, SignatureRequest request);
}
