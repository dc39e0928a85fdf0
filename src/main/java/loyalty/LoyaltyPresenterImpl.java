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

    private final LoyaltyView view;

    public LoyaltyPresenterImpl(LoyaltyView view) {
        this.view = view;
    }

    @Override
    public void loadLoyaltyPrograms(Context context, String guestId, String invoiceId) {
        view.showProgress(true);
        ApiClient2.getService().getGuestLoyaltyPrograms(AppSession.getInstance().getAccessToken(), guestId, guestId, invoiceId)
                .enqueue(new BaseCallback<LoyaltyProgramResponse>(context) {
                    @Override
                    protected void onSuccess(LoyaltyProgramResponse response) {
                        view.showProgress(false);
                        view.onLoyaltiesLoaded(response);
                    }

                    @Override
                    protected void onError3(Throwable throwable) {
                        view.showProgress(false);
                        view.showError(throwable.getMessage());
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.showProgress(false);
                        view.showError(error.getMessage());
                    }
                });
    }

    @Override
    public void applyLoyaltyPoints(Context context, LoyaltyPointsRequest request) {
        view.showProgress(true);
        ApiClient2.getService().applyLoyaltyPoints(AppSession.getInstance().getAccessToken(), request)
                .enqueue(new BaseCallback<LoyaltyApplyResponse>(context) {
                    @Override
                    protected void onSuccess(LoyaltyApplyResponse response) {
                        view.showProgress(false);
                        view.onApplyLoyaltyResponse(response);
                    }

                    @Override
                    protected void onError3(Throwable throwable) {
                        view.showProgress(false);
                        view.showError(throwable.getMessage());
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.showProgress(false);
                        view.showError(error.getMessage());
                    }
                });
    }

    @Override
    public void removeLoyaltyPoints(Context context, InvoiceIdBody request) {
        view.showProgress(true);
        ApiClient2.getService().unapplyLoyaltyPoints(AppSession.getInstance().getAccessToken(), request)
                .enqueue(new BaseCallback<LoyaltyUnapplyResponse>(context) {
                    @Override
                    protected void onSuccess(LoyaltyUnapplyResponse response) {
                        view.showProgress(false);
                        view.onRemoveLoyaltyResponse(response);
                    }

                    @Override
                    protected void onError3(Throwable throwable) {
                        view.showProgress(false);
                        view.showError(throwable.getMessage());
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.showProgress(false);
                        view.showError(error.getMessage());
                    }
                });
    }
}
