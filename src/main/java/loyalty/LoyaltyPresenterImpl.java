/*
 * Each of the three requests shows progress on the view and sends the session's access token
 * through ApiClient2's service. On success, the response callback hides progress and then hands
 * the response to the view. Failures, whether thrown or returned as an API error, go through
 * ViewCallback, which hides progress and shows the message.
 */
package loyalty;

import android.content.Context;

import com.cytevik.mpos.model.InvoiceIdBody;
import com.cytevik.mpos.model.LoyaltyApplyResponse;
import com.cytevik.mpos.model.LoyaltyPointsRequest;
import com.cytevik.mpos.model.LoyaltyProgramResponse;
import com.cytevik.mpos.model.LoyaltyUnapplyResponse;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class LoyaltyPresenterImpl implements LoyaltyPresenter {

    /**
     * The view is held for the presenter's whole life, and callbacks call it whenever a response
     * arrives.
     */
    private final LoyaltyView view;

    public LoyaltyPresenterImpl(LoyaltyView view) {
        this.view = view;
    }

    @Override
    public void loadLoyaltyPrograms(Context context, String guestId, String invoiceId) {
        view.showProgress(true);
        ApiClient2.getService().getGuestLoyaltyPrograms(AppSession.getInstance().getAccessToken(), guestId, guestId, invoiceId)
                .enqueue(new ViewCallback<LoyaltyProgramResponse>(context) {
                    @Override
                    protected void onSuccess(LoyaltyProgramResponse response) {
                        // Progress is hidden before the result is delivered, so the spinner that
                        // each call shows is also cleared on success.
                        view.showProgress(false);
                        view.onLoyaltiesLoaded(response);
                    }
                });
    }

    @Override
    public void applyLoyaltyPoints(Context context, LoyaltyPointsRequest request) {
        view.showProgress(true);
        ApiClient2.getService().applyLoyaltyPoints(AppSession.getInstance().getAccessToken(), request)
                .enqueue(new ViewCallback<LoyaltyApplyResponse>(context) {
                    @Override
                    protected void onSuccess(LoyaltyApplyResponse response) {
                        view.showProgress(false);
                        view.onApplyLoyaltyResponse(response);
                    }
                });
    }

    @Override
    public void removeLoyaltyPoints(Context context, InvoiceIdBody request) {
        view.showProgress(true);
        ApiClient2.getService().unapplyLoyaltyPoints(AppSession.getInstance().getAccessToken(), request)
                .enqueue(new ViewCallback<LoyaltyUnapplyResponse>(context) {
                    @Override
                    protected void onSuccess(LoyaltyUnapplyResponse response) {
                        view.showProgress(false);
                        view.onRemoveLoyaltyResponse(response);
                    }
                });
    }

    /** Hides the progress and shows the message of a failed request. */
    private abstract class ViewCallback<T> extends BaseCallback<T> {

        ViewCallback(Context context) {
            // The context is only passed up to BaseCallback.
            super(context);
        }

        @Override
        protected void onError(Throwable throwable) {
            // Both failure paths clear progress first, so the spinner shown at the start of a call
            // does not stay up after a failure.
            view.showProgress(false);
            // getMessage can return null, and in that case showError receives null.
            view.showError(throwable.getMessage());
        }

        @Override
        protected void onApiError(ApiError error) {
            view.showProgress(false);
            view.showError(error.getMessage());
        }
    }
}
