/*
 * Connects an add-points Container to an AddPointsIntractorImpl. Each request method shows
 * progress and forwards to the interactor with this presenter as the listener. Each callback hides
 * progress and hands the result to the container. The container is held weakly, so once it has
 * been collected, requests are not sent and late results are dropped without touching progress.
 */
package com.cytevik.mpos.loyalty_points;

import com.cytevik.mpos.model.ReasonResponse;
import com.cytevik.mpos.model.loyalty_points.AddLoyaltyPointsRequestBody;
import com.cytevik.mpos.model.loyalty_points.AddLoyaltyPointsResponse;

import java.lang.ref.WeakReference;

public class AddPointsPresenterImpl implements AddPointsContractor.Presenter, AddPointsContractor.Interactor.ResultListener {

    /**
     * Weak, so a pending network callback holding this presenter does not keep the container
     * alive.
     */
    private WeakReference<AddPointsContractor.Container> weakReferenceViews;
    private AddPointsIntractorImpl addPointsIntractor;

    AddPointsPresenterImpl(AddPointsContractor.Container container) {
        weakReferenceViews = new WeakReference<>(container);
        // Each presenter builds its own interactor, which keeps no state between calls.
        addPointsIntractor = new AddPointsIntractorImpl();
    }

    @Override
    public void requestReasonsToAddLoyaltyPoints(int page, int pageSize) {
        // With no container left nothing is sent, so no callback will arrive for this call.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(true);
            addPointsIntractor.getReasonsToAddLoyaltyPoints(page, pageSize, this);
        }

    }

    @Override
    public void requestAddLoyaltyPoints(String guestId, AddLoyaltyPointsRequestBody requestBody) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(true);
            addPointsIntractor.addLoyaltyPoints(guestId,requestBody, this);
        }
    }

    @Override
    public void onSuccessGettingReasons(ReasonResponse response) {
        if (weakReferenceViews.get() != null) {
            // Progress is hidden before the data is delivered, so the container handles the result
            // with the spinner already gone.
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onSuccessGettingReasons(response);
        }

    }

    @Override
    public void onFailedGettingReasons(String message) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            // message may be null, as passed on from the interactor.
            weakReferenceViews.get().onFailedGettingReasons(message);
        }

    }

    @Override
    public void onSuccessAddingLoyaltyPoints(AddLoyaltyPointsResponse response) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onSuccessAddingLoyaltyPoints(response);
        }
    }

    @Override
    public void onFailedAddingLoyaltyPoints(String message) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onFailedAddingLoyaltyPoints(message);
        }
    }
}
