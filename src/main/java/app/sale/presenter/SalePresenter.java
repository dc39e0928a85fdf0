/*
 * Presenter for membership payments on an invoice. Each method turns a request into an
 * asynchronous ApiClient2 call that uses the session's access token, then reports back through the
 * SaleView given at construction. Every method turns loading on before enqueuing and turns it off
 * for each of the three outcomes. A response can arrive successfully yet carry an error object,
 * and that case is shown with the server's message. API failures and thrown failures take their
 * own paths.
 */
package app.sale.presenter;

import android.content.Context;

import com.cytevik.mpos.model.MembershipApplyResponse;
import com.cytevik.mpos.model.MembershipPaymentRequest;
import com.cytevik.mpos.model.MembershipUnapplyResponse;
import com.cytevik.mpos.model.MembershipsResponse;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class SalePresenter implements SaleActions {

    private SaleView view;

    public SalePresenter(SaleView view) {
        this.view = view;
    }

    @Override
    public void saveWithFlag(Context context, String invoiceId, String membershipId, boolean isChecked) {
        view.setLoading(true);
        String token = AppSession.getInstance().getAccessToken();
        MembershipPaymentRequest req= new MembershipPaymentRequest();
        req.setInvoiceId(invoiceId);
        req.setMembershipUserId(membershipId);
        req.setApplyCredits(isChecked);
        ApiClient2.getService().unapplyMembership(token, req).enqueue(new BaseCallback<MembershipUnapplyResponse>(context) {
            @Override
            protected void onSuccess(MembershipUnapplyResponse res) {
                view.setLoading(false);
                // A returned error object sends its message to showError, which no other path in
                // this class uses.
                if (res.getError() == null)
                    view.onDiscountLoaded(res);
                else
                    view.showError(res.getError().getErrorMessage());
            }

            @Override
            protected void onApiError(ApiError error) {
                view.setLoading(false);
                view.showApiError(error.getMessage());
            }

            @Override
            protected void onError(Throwable t) {
                view.setLoading(false);
                view.showApiError(t.getMessage());
            }
        });
    }

    @Override
    public void loadMemberships(Context context, String guestId, String centerId, String invoiceId) {
        view.setLoading(true);
        String token = AppSession.getInstance().getAccessToken();
        // guestId is passed twice, as both arguments that follow the token.
        ApiClient2.getService().getGuestMemberships(token, guestId, guestId, centerId, invoiceId).enqueue(new BaseCallback<MembershipsResponse>(context) {
            @Override
            protected void onSuccess(MembershipsResponse res) {
                // Here loading is cleared after the result is shown, the opposite order from the
                // two save methods.
                if (res.getError() == null)
                    view.onCreated(res);
                else
                    view.showApiError(res.getError().getErrorMessage());
                view.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError error) {
                // Both failure paths pass an empty message, so the view gets no detail about the
                // cause.
                view.showApiError("");
                view.setLoading(false);
            }

            @Override
            protected void onError(Throwable t) {
                view.showApiError("");
                view.setLoading(false);
            }
        });
    }

    @Override
    public void saveWithAmount(Context context, String invoiceId, String invoiceItemId, double amount) {
        view.setLoading(true);
        String token = AppSession.getInstance().getAccessToken();
        MembershipPaymentRequest req = new MembershipPaymentRequest();
        req.setInvoiceId(invoiceId);
        req.setMembershipUserId(invoiceItemId);
        // A zero amount is never set on the request, so the amount stays unset. Any nonzero value,
        // negative included, is sent.
        if (amount != 0)
            req.setAmount(amount);
        ApiClient2.getService().applyMembership(token, req).
                enqueue(new BaseCallback<MembershipApplyResponse>(context) {
                    @Override
                    protected void onSuccess(MembershipApplyResponse res) {
                        view.setLoading(false);
                        if (res.getError() == null)
                            view.onPriceLoaded(res);
                        else
                            view.showPriceError(res.getError().getMessage());
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.setLoading(false);
                        // Both failures show the price error with an empty message.
                        view.showPriceError("");
                    }

                    @Override
                    protected void onError(Throwable t) {
                        view.setLoading(false);
                        view.showPriceError("");
                    }
                });
    }
}
