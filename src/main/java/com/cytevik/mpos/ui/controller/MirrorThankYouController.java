/*
 * Queues a request to email an invoice receipt to a given address. The result is reported to a
 * weakly held `MirrorThankYouInteractor`: failures hide progress and raise a failure callback,
 * while a success leaves the screen as it is.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.SendReceiptEmailRequestModel;
import com.cytevik.mpos.model.SendReceiptEmailResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.MirrorThankYouInteractor;

import java.lang.ref.WeakReference;

public class MirrorThankYouController extends BaseController{

    /**
     * A weak reference, so the pending email request does not keep the screen alive after it
     * closes.
     */
    private WeakReference<MirrorThankYouInteractor> weakReference;

    public MirrorThankYouController(MirrorThankYouInteractor interactor) {
        super(interactor);
        weakReference = new WeakReference<MirrorThankYouInteractor>(interactor);
    }

    /**
     * Shows progress and queues the receipt email request. The success callback takes no action;
     * on failure the progress is hidden and the interactor hears of the failure.
     */
    public void sendEmailReceipt(Context context, String authToken, String invoiceId, String email) {
        // Called without a null check, so the interactor must still be reachable when sending
        // starts.
        weakReference.get().showProgress(true);
        SendReceiptEmailRequestModel sendReceiptEmailRequestModel
                = new SendReceiptEmailRequestModel();
        sendReceiptEmailRequestModel.setInvoiceId(invoiceId);
        sendReceiptEmailRequestModel.setEmail(email);
        RestClient.get().sendReceiptEmail(authToken, sendReceiptEmailRequestModel)
                .enqueue(new ApiCallback<SendReceiptEmailResponseModel>(context) {
            @Override
            protected void onSuccess(SendReceiptEmailResponseModel sendReceiptEmailResponseModel) {

            }

            @Override
            protected void onApiError(APIError error) {
                // Both error overloads share one handler, so API errors and thrown failures look
                // the same to the screen.
                onSendReceiptFailed();
            }

            @Override
            protected void onApiError(Throwable error) {
                onSendReceiptFailed();
            }
        });
    }

    private void onSendReceiptFailed() {
        // Reads the reference once, so the null check and both calls apply to the same interactor
        // even if it is collected meanwhile.
        MirrorThankYouInteractor interactor = weakReference.get();
        if (interactor != null) {
            interactor.showProgress(false);
            interactor.onSendEmailReceiptFailed();
        }
    }

}
