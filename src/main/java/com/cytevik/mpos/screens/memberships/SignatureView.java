/*
 * Receives signature-submission progress, failure and success from SignaturePresenterImpl.
 */
package com.cytevik.mpos.screens.memberships;

import app.payment.model.ApiResponse;

interface SignatureView {
    void showProgress(boolean show);
    void onRequestFailed();
    void onSignatureSubmitted(ApiResponse response);
}
