/*
 * Connects the details screen to AltApiRequester. The submit methods show progress on the view and
 * start a request with this presenter as the callback. Each callback hides progress and forwards
 * the result to the method of the same name on the view. The view is held weakly, and every method
 * checks it first; once it has been collected, callbacks are dropped and submits send nothing.
 */
package com.cytevik.mpos.loyalty_points;

import app.loyalty.DataResponse;
import app.loyalty.EditExpiryRequest;
import app.loyalty.ExtendExpiryRequest;
import app.loyalty.PointsByType;

import java.lang.ref.WeakReference;

import app.remote.AltApiRequester;
import app.remote.ProgressResultListener;
import app.remote.RequestListener;
import app.remote.ResponseListener;

public class LoyaltyPointsDetailsPresenter implements RequestListener, ResponseListener {
    /**
     * Weak so a pending request does not keep a finished activity alive; get() is re-read on each
     * use and may return null.
     */
    private WeakReference<ProgressResultListener> viewRef;
    private AltApiRequester interactor;

    LoyaltyPointsDetailsPresenter(ProgressResultListener view) {
        viewRef = new WeakReference<>(view);
        interactor = new AltApiRequester();
    }

    @Override
    public void onDataLoaded(DataResponse data) {
        // Progress is hidden before the result is forwarded, so a screen the view starts from
        // onListLoaded opens after the spinner is already off.
        if (viewRef.get() != null) {
            viewRef.get().showProgress(false);
            viewRef.get().onDataLoaded(data);
        }
    }

    @Override
    public void onListLoaded(PointsByType pointsListResponse) {
        if (viewRef.get() != null) {
            viewRef.get().showProgress(false);
            viewRef.get().onListLoaded(pointsListResponse);
        }
    }

    @Override
    public void onFailure(String errMsg) {
        if (viewRef.get() != null) {
            viewRef.get().showProgress(false);
            viewRef.get().onFailure(errMsg);
        }
    }

    @Override
    public void submitRequest(EditExpiryRequest request) {
        if (viewRef.get() != null) {
            // Progress is shown before sending so that the later callback's showProgress(false)
            // follows it.
            viewRef.get().showProgress(true);
            interactor.sendUpdate(request, this);
        }
    }

    @Override
    public void submitWithData(String id, ExtendExpiryRequest data) {
        if (viewRef.get() != null) {
            viewRef.get().showProgress(true);
            // Same pattern as submitRequest, but the id and data go out through sendRequest.
            interactor.sendRequest(id, data, this);
        }
    }

    @Override
    public void onError(String errMsg) {
        if (viewRef.get() != null) {
            viewRef.get().showProgress(false);
            // Forwards to the view's onError, which is distinct from onFailure and may handle the
            // message differently.
            viewRef.get().onError(errMsg);
        }
    }
}
