/*
 * Loads the unified guest form list from the REST client using the token in AppGlobals, either as
 * a first load or as a further page. Both calls hit the same endpoint with the caller's request
 * model; they differ only in which view callback gets the result and whether the bottom loader is
 * toggled. Every callback ends by hiding the indicators it turned on, and errors are logged
 * through Trace before their message goes to handlerError.
 */
package com.cytevik.mpos.screens.guest;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.forms.UnifiedFormRequestModel;
import com.cytevik.mpos.model.forms.UnifiedFormResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.Trace;

public class GuestUnifiedPresenter implements GuestUnifiedViewContract.GuestUnifiedPresenter {

    private GuestUnifiedViewContract.GuestUnifiedView mGuestUnifiedView;

    /**
     * Registers itself with the view at once, so the view must be ready to accept setPresenter
     * while the presenter is still being constructed.
     */
    public GuestUnifiedPresenter(GuestUnifiedViewContract.GuestUnifiedView guestUnifiedView) {
        mGuestUnifiedView = guestUnifiedView;
        mGuestUnifiedView.setPresenter(this);
    }

    @Override
    public void callGuestUnifiedView(Context context, UnifiedFormRequestModel data) {
        mGuestUnifiedView.showProgressBarHorizontal(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        RestClient.get().getUnfiedForm(accessToken, data).enqueue(new ApiCallback<UnifiedFormResponse>(context) {
            @Override
            protected void onSuccess(UnifiedFormResponse unifiedFormResponse) {
                // The body is handed over unchecked, so the view must cope with null; the bar is
                // hidden only after the view has processed the result.
                mGuestUnifiedView.getUnifiedViewResult(unifiedFormResponse);
                mGuestUnifiedView.showProgressBarHorizontal(false);
            }

            @Override
            protected void onApiError(APIError e) {
                Trace.d(e.getMessage());
                mGuestUnifiedView.handlerError(e.getMessage());
                mGuestUnifiedView.showProgressBarHorizontal(false);
            }

            @Override
            protected void onApiError(Throwable throwable) {
                Trace.d(throwable.getMessage());
                mGuestUnifiedView.handlerError(throwable.getMessage());
                mGuestUnifiedView.showProgressBarHorizontal(false);
            }
        });
    }

    @Override
    public void callGuestUnifiedViewPaginated(Context context, UnifiedFormRequestModel data) {

        // Both the top bar and the bottom loader are shown here, and each callback below turns
        // both off.
        mGuestUnifiedView.showProgressBarHorizontal(true);
        mGuestUnifiedView.showLoadingBottom(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        RestClient.get().getUnfiedForm(accessToken, data).enqueue(new ApiCallback<UnifiedFormResponse>(context) {
            @Override
            protected void onSuccess(UnifiedFormResponse unifiedFormResponse) {
                // Page results use their own callback, so the view can tell them apart from a
                // first load.
                mGuestUnifiedView.getUnifiedViewResultPaginated(unifiedFormResponse);
                mGuestUnifiedView.showProgressBarHorizontal(false);
                mGuestUnifiedView.showLoadingBottom(false);
            }

            @Override
            protected void onApiError(APIError e) {
                Trace.d(e.getMessage());
                mGuestUnifiedView.handlerError(e.getMessage());
                mGuestUnifiedView.showProgressBarHorizontal(false);
                mGuestUnifiedView.showLoadingBottom(false);
            }

            @Override
            protected void onApiError(Throwable throwable) {
                Trace.d(throwable.getMessage());
                mGuestUnifiedView.handlerError(throwable.getMessage());
                mGuestUnifiedView.showProgressBarHorizontal(false);
                mGuestUnifiedView.showLoadingBottom(false);
            }
        });
    }
}
