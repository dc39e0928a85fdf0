/*
 * Sends a refund request for a weakly held interactor and reports the outcome back to it.
 * attemptRefund turns the progress indicator on and queues the call through RestClient. Each
 * callback that still finds the interactor turns progress off again and passes it either the
 * response or a failure.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.model.RefundRequestModel;
import com.cytevik.mpos.model.RefundResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.RefundInteractor;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;

public class RefundController extends BaseController {
    /**
     * Held weakly so a pending request does not keep the interactor alive; every callback re-reads
     * it and does nothing once it has been cleared.
     */
    private WeakReference<RefundInteractor> refundInteractorWeakRef;

    public RefundController(RefundInteractor interactor){
        super(interactor);
        refundInteractorWeakRef =  new WeakReference<>(interactor);
    }

    public void attemptRefund(Context context, String bearerToken, RefundRequestModel requestModel){
        refundInteractorWeakRef.get().showProgress(true);
        RestClient.get().refund(bearerToken,requestModel).enqueue(new ApiCallback<RefundResponseModel>(context) {
            @Override
            protected void onSuccess(RefundResponseModel refundResponseModel) {
                if(refundInteractorWeakRef.get() != null){
                    refundInteractorWeakRef.get().showProgress(false);
                    // A call that arrives here can still carry a server error in the body; only a
                    // null error counts as a refund, and only then is the analytics event posted.
                    if(refundResponseModel.getError() == null){
                        refundInteractorWeakRef.get().onRefundSuccess(refundResponseModel);
                        AnalyticsTracker.getInstance().post("pos-refund-payment");
                    }else{
                        refundInteractorWeakRef.get().onRefundFailed(refundResponseModel.getError());
                    }

                }
            }

            @Override
            protected void onApiError(APIError apiError) {
                if(refundInteractorWeakRef.get() != null){
                    refundInteractorWeakRef.get().showProgress(false);
                    // Both error overloads end in the argument-less onRefundFailed, so the
                    // interactor gets no error details; those go only to the log or stack trace.
                    Trace.d(apiError.toString());
                    refundInteractorWeakRef.get().onRefundFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if(refundInteractorWeakRef.get() != null){
                    refundInteractorWeakRef.get().showProgress(false);
                    t.printStackTrace();
                    refundInteractorWeakRef.get().onRefundFailed();
                }
            }
        });
    }
}
