/*
 * Sends the request that records the current user's terms-and-conditions acceptance and reports
 * the outcome to a screen-side interactor. The interactor is held only weakly, so each
 * asynchronous callback first checks that it still exists and does nothing if it is gone. Every
 * reported outcome hides the progress indicator before the success or failure method is called.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.v2invoices.SetTandCAcceptanceStatusResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.TandCInteractor;

import java.lang.ref.WeakReference;

public class TandCController {

    /**
     * Weak, so a pending request does not keep the interactor alive; get() may return null by the
     * time a callback runs.
     */
    private WeakReference<TandCInteractor> weakReference;

    public TandCController(TandCInteractor tandCInteractor) {
        weakReference = new WeakReference<>(tandCInteractor);
    }


    /**
     * The context is passed only to the ApiCallback, and the request itself carries just the
     * access token read from AppGlobals.
     */
    public void setTandCAcceptanceStatus(final Context context) {
        String accessToken = AppGlobals.getInstance().getAccessToken();

        RestClient.get().setTandCAcceptanceStatus(accessToken)
                .enqueue(new ApiCallback<SetTandCAcceptanceStatusResponse>(context) {
                    @Override
                    protected void onSuccess(SetTandCAcceptanceStatusResponse response) {
                        if(weakReference.get()!=null){
                            // Success needs both a missing error object and a true success flag. A
                            // response with no error but with success false is reported as a
                            // failure with a null message.
                            if (response.getError() == null && response.getSuccess()) {
                                weakReference.get().showProgress(false);
                                weakReference.get().onTandCAcceptanceStatusSuccess();
                            } else {
                                weakReference.get().showProgress(false);
                                weakReference.get().onTandCAcceptanceStatusFailed(
                                        response.getError() != null ? response.getError().getMessage() : null);
                            }
                        }
                    }

                    @Override
                    protected void onApiError(APIError e) {
                        if(weakReference.get()!=null){
                            weakReference.get().showProgress(false);
                           weakReference.get().onTandCAcceptanceStatusFailed(e.getMessage());
                        }
                    }

                    @Override
                    protected void onApiError(Throwable e) {
                        if(weakReference.get()!=null){
                            weakReference.get().showProgress(false);
                            weakReference.get().onTandCAcceptanceStatusFailed(e.getMessage());
                        }
                    }
                });

    }

}
