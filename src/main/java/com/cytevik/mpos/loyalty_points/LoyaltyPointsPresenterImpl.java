/*
 * Sits between a LoyaltyPointsContract.Container and LoyaltyPointsIntractorImpl: each request
 * shows a progress bar on the container and starts the matching interactor call with the presenter
 * itself as listener, and each result hides that bar and forwards the outcome unchanged.
 * Spent-amount calls use their own bar, while points, enroll and un-enroll share showProgressBar.
 * The container is held weakly, and every method checks it before touching it.
 */
package com.cytevik.mpos.loyalty_points;

import com.cytevik.mpos.model.loyalty_points.AddGuestTierRequestBody;
import com.cytevik.mpos.model.loyalty_points.GuestLoyaltyPointsResponse;
import com.cytevik.mpos.model.loyalty_points.LoyaltyPointTierDetails;
import com.cytevik.mpos.model.loyalty_points.SpentAmount;
import app.loyalty.DataResponse;

import java.lang.ref.WeakReference;

public class LoyaltyPointsPresenterImpl implements LoyaltyPointsContract.Presenter, LoyaltyPointsContract.Interactor.ResultListener {

    /**
     * Weak so a pending network call does not keep the container alive; once it is collected,
     * requests are not sent and late results are dropped without notice.
     */
    private WeakReference<LoyaltyPointsContract.Container> weakReferenceViews;
    /**
     * Created in the constructor and never replaced, so all requests go through one interactor
     * instance.
     */
    private LoyaltyPointsIntractorImpl loyaltyPointsIntractor;

    public LoyaltyPointsPresenterImpl(LoyaltyPointsContract.Container container) {
        this.weakReferenceViews = new WeakReference<>(container);
        loyaltyPointsIntractor = new LoyaltyPointsIntractorImpl();
    }

    @Override
    public void requestLoyaltyPoints(String guestId) {
        // Nothing is sent while the container is gone, so no progress bar is shown for a request
        // that never started.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(true);
            loyaltyPointsIntractor.getLoyaltyPoints(guestId, this);
        }
    }

    @Override
    public void requestSpentAmount(String guestId) {
        // Uses the separate spent-amount bar, so this request can run alongside a points request
        // without one hiding the other's indicator.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showSpentAmountProgressBar(true);
            loyaltyPointsIntractor.getSpentAmount(guestId, this);
        }
    }

    @Override
    public void requestEnrollGuestForLoyaltyProgram(AddGuestTierRequestBody addGuestTierRequest, String guestId) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(true);
            loyaltyPointsIntractor.enrollGuestForLoyaltyProgram(addGuestTierRequest, guestId, this);
        }
    }

    @Override
    public void requestUnEnrollGuestForLoyaltyProgram(String guestId) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(true);
            loyaltyPointsIntractor.unEnrollGuestForLoyaltyProgram(guestId, this);
        }
    }

    @Override
    public void onSuccessfulReturnLoyaltyPoints(GuestLoyaltyPointsResponse response) {
        // The bar is hidden before the data is forwarded, so the container's handler runs with the
        // indicator already off; the same order holds for each result callback below.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(false);
            weakReferenceViews.get().onSuccessfulReturnLoyaltyPoints(response);
        }
    }

    @Override
    public void onFailureReturnLoyaltyPoints(String message) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(false);
            weakReferenceViews.get().onFailureReturnLoyaltyPoints(message);
        }
    }

    @Override
    public void onSuccessfulReturnSpentAmount(SpentAmount spentAmount) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showSpentAmountProgressBar(false);
            weakReferenceViews.get().onSuccessfulReturnSpentAmount(spentAmount);
        }
    }

    @Override
    public void onFailureReturnSpentAmount(String message) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showSpentAmountProgressBar(false);
            weakReferenceViews.get().onFailureReturnSpentAmount(message);
        }
    }

    /**
     * Receives only the guest tier extracted by the interactor, not the whole response.
     */
    @Override
    public void onSuccessfulEnrollLoyaltyProgram(LoyaltyPointTierDetails loyaltyPointTierDetails) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(false);
            weakReferenceViews.get().onSuccessfulEnrollLoyaltyProgram(loyaltyPointTierDetails);
        }
    }

    @Override
    public void onFailureReturnEnrollLoyaltyProgram(String message) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(false);
            weakReferenceViews.get().onFailureReturnEnrollLoyaltyProgram(message);
        }
    }

    @Override
    public void onSuccessfulUnEnrollLoyaltyProgram(DataResponse status) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(false);
            weakReferenceViews.get().onSuccessfulUnEnrollLoyaltyProgram(status);
        }
    }

    @Override
    public void onFailureReturnUnEnrollLoyaltyProgram(String message) {
        // For un-enroll the message may be a bare HTTP status code, as the interactor reports
        // missing bodies that way.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(false);
            weakReferenceViews.get().onFailureReturnUnEnrollLoyaltyProgram(message);
        }
    }
}
