/*
 * Connects a points-info Container to a GetPointsInfoInreactorImpl. It shows progress before each
 * request and hides it before each result is handed back. The container is kept through a weak
 * reference: once it has been collected, requests are not sent and results are discarded, with
 * progress left as it was.
 */
package com.cytevik.mpos.loyalty_points;

import com.cytevik.mpos.model.loyalty_points.ExtendExpiryRequestBody;
import app.loyalty.EditExpiryRequest;
import com.cytevik.mpos.model.loyalty_points.PointsInfoResponse;
import app.loyalty.DataResponse;

import java.lang.ref.WeakReference;

public class GetPointsInfoPresenterImpl implements GetPointsInfoContractor.Presenter, GetPointsInfoContractor.Interactor.ResultListener {

    /**
     * Weak, so a pending network callback does not keep the container alive.
     */
    private WeakReference<GetPointsInfoContractor.Container> weakReferenceViews;
    private GetPointsInfoInreactorImpl getPointsInfoInreactor;

    GetPointsInfoPresenterImpl(GetPointsInfoContractor.Container container) {
        weakReferenceViews = new WeakReference<>(container);
        // Each presenter owns its own interactor, which keeps no state between calls.
        getPointsInfoInreactor = new GetPointsInfoInreactorImpl();
    }


    @Override
    public void getPointsInfo(EditExpiryRequest parameters) {
        // Without a container nothing is sent, so neither listener method will be called for this
        // request.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(true);
            getPointsInfoInreactor.getPointsInfo(parameters, this);
        }
    }

    @Override
    public void requestExtentExpiry(String guestId, ExtendExpiryRequestBody requestBody) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(true);
            getPointsInfoInreactor.extentExpiry(guestId, requestBody, this);
        }
    }

    @Override
    public void onSuccessGettingPoints(PointsInfoResponse pointsInfoResponse) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            // The listener's onSuccessGettingPoints maps to the container's
            // onSuccessGettingPointsInfo; only the name differs.
            weakReferenceViews.get().onSuccessGettingPointsInfo(pointsInfoResponse);
        }
    }

    @Override
    public void onFailedGettingPoints(String error) {
        // error may be null, as passed on from the interactor.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onFailedGettingPointsInfo(error);
        }

    }

    @Override
    public void onSuccessExtendingExpiry(DataResponse status) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onSuccessExtendingExpiry(status);
        }
    }

    @Override
    public void onFailedExtendingExpiry(String error) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onFailedExtendingExpiry(error);
        }
    }
}
