/*
 * Submits a cash payment for an invoice and reports the outcome to a PaymentView. pay turns
 * loading on, reads the access token from the app session and enqueues the addCashPayment call.
 * The callback then shows an error, hands the response to the view, or does nothing beyond
 * clearing loading. Every callback path ends with setLoading(false).
 */
package app.payment2;

import android.content.Context;

import app.analytics.Analytics;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.TipAmountRequest;

public class PaymentPresenter implements PaymentSubmitter {

    /**
     * Held as a plain reference, so callbacks use it without null checks and the presenter keeps
     * the view reachable until the call completes.
     */
    private PaymentView view;

    public PaymentPresenter(PaymentView view) {
        this.view = view;
    }

    @Override
    public void pay(Context context, String invoiceId,
                    TipAmountRequest request) {
        view.setLoading(true);

        // The token is read from the shared session singleton each time pay is called, not stored
        // in the presenter.
        String authToken = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().addCashPayment(authToken, invoiceId,
                request).enqueue(new BaseCallback<InvoicePaymentResponse2>(context) {

            @Override
            protected void onError(Throwable throwable) {
                view.showError("");
                view.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showError("");
                view.setLoading(false);
            }

            @Override
            protected void onSuccess(InvoicePaymentResponse2 payment) {
                // A response counts as paid only when the cash flag is set and no error is
                // attached. If the flag is false and the error is null, neither branch runs: no
                // view callback and no analytics event, only the loading reset below.
                if (payment.isCashPaymentAdded() && payment.getError() == null) {
                    view.onPaymentSuccess(payment);
                    Analytics.getInstance().trackEvent("pos-successful-payment");
                } else if (payment.getError() != null) {
                    view.showError(payment.getError().getErrorMessage());
                    Analytics.getInstance().trackEvent("pos-failed-payment");
                }
                view.setLoading(false);
            }
        });
    }
}
