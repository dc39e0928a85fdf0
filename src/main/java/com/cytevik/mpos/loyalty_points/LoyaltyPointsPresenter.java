/*
 * Connects a loyalty points screen to ApiRequester using the same pattern as the details
 * presenter. onRangeSelected and onItemSelected show progress and send fetchRange or sendRequest
 * with this presenter as the callback. onMessage, onSuccess, onDataReceived and onFailure hide
 * progress and forward to the view. The view is held weakly, so once it is gone results are
 * dropped and no request is sent.
 */
package com.cytevik.mpos.loyalty_points;

import com.cytevik.mpos.model.ValidationResponse2;

import java.lang.ref.WeakReference;

import app.loyalty.LoyaltyPointsRequest;
import app.loyalty.LoyaltyPointsResponse;
import app.remote.ApiProgressListener;
import app.remote.ApiRequester;
import app.remote.ApiResultListener;
import app.remote.DataListener;

public class LoyaltyPointsPresenter implements DataListener, ApiResultListener {
    /**
     * get() is re-read on each use and may return null after the view is collected.
     */
    private WeakReference<ApiProgressListener> viewRef;
    private ApiRequester interactor;

    LoyaltyPointsPresenter(ApiProgressListener view) {
        viewRef = new WeakReference<>(view);
        interactor = new ApiRequester();
    }

    @Override
    public void onMessage(String message) {
        if (viewRef.get() != null) {
            viewRef.get().showProgress(false);
            viewRef.get().onMessage(message);
        }
    }

    @Override
    public void onSuccess(LoyaltyPointsResponse result) {
        // Hides progress first, then forwards the response to the view's onSuccess.
        if (viewRef.get() != null) {
            viewRef.get().showProgress(false);
            viewRef.get().onSuccess(result);
        }
    }

    @Override
    public void onRangeSelected(int start, int count) {
        if (viewRef.get() != null) {
            viewRef.get().showProgress(true);
            // start and count are passed through unchanged; this presenter is the callback.
            interactor.fetchRange(start, count, this);
        }
    }

    @Override
    public void onItemSelected(String guestId, LoyaltyPointsRequest request) {
        if (viewRef.get() != null) {
            viewRef.get().showProgress(true);
            // guestId and the request go out together through sendRequest.
            interactor.sendRequest(guestId, request, this);
        }
    }

    @Override
    public void onDataReceived(ValidationResponse2 result) {
        if (viewRef.get() != null) {
            viewRef.get().showProgress(false);
            viewRef.get().onDataReceived(result);
        }
    }

    @Override
    public void onFailure(String errMsg) {
        if (viewRef.get() != null) {
            viewRef.get().showProgress(false);
            viewRef.get().onFailure(errMsg);
        }
    }
}
