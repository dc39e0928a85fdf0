/*
 * Links the signature terms screen to its presenter. saveSignature sends the signature request,
 * and the view receives progress, failure and signature-response callbacks.
 */
package com.cytevik.mpos.screens.memberships;

import android.content.Context;

import app.payment.model.SignatureRequest;
import com.cytevik.mpos.model.membership.AddSignatureResponse;

public class SignatureTNCContract {

    interface SignatureTNCView
    {
        void showProgress(boolean isShow);

        void onApiFailure();

        void onApiFailure(Error error);

        void updateUiWithSignatureResponse(AddSignatureResponse signatureResponse);
    }

    interface Presenter
    {
        void saveSignature(Context context,String authorization, String centerId, String guestId, SignatureRequest addSignatureRequest);
    }
}
