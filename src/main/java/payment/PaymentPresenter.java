/*
 * Turns two payment actions into asynchronous ApiClient2 calls and reports their results to a
 * PaymentView. Each action turns the loading state on and enqueues one request. Every callback
 * path then reports the outcome and turns loading off. The access token and center id are read
 * from AppSession once, when the presenter is built.
 */
package payment;

import android.content.Context;

import com.cytevik.mpos.model.CreditCardsResponse;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.PaymentRequest3;

import java.util.HashMap;
import java.util.Map;

import app.analytics.Analytics;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class PaymentPresenter implements PaymentProcessor {
    private PaymentView view;
    /**
     * Captured from AppSession in the constructor, so a later change of token or center in the
     * session is not seen by this instance.
     */
    private String accessToken;
    private String terminalId;

    public PaymentPresenter(PaymentView view) {
        accessToken = AppSession.getInstance().getAccessToken();
        terminalId = AppSession.getInstance().getCenterId();
        this.view = view;
    }

    @Override
    public void payByCard(final Context ctx, PaymentRequest3 card) {
        view.setLoading(true);
        // Both failure callbacks share this map, so each failed payment is tracked with
        // payment_type set to card; a successful payment sends no analytics event here.
        final Map<String, String> properties = new HashMap<>();
        properties.put("payment_type", "card");
        ApiClient2.getService().addPaymentSavedCard(accessToken, card).enqueue(new BaseCallback<InvoicePaymentResponse2>(ctx) {
            @Override
            protected void onError(Throwable throwable) {
                // Both failure paths show an empty error message, stop loading and log the same
                // event.
                view.setErrorMessage("");
                view.setLoading(false);

                Analytics.getInstance().trackEventWithProperties("pos-failed-payment", properties);
            }

            @Override
            protected void onApiError(ApiError apiError) {
                view.setErrorMessage("");
                view.setLoading(false);

                Analytics.getInstance().trackEventWithProperties("pos-failed-payment", properties);
            }

            @Override
            protected void onSuccess(InvoicePaymentResponse2 response) {
                // The result reaches the view before loading is turned off.
                view.onPaymentSuccess(response);
                view.setLoading(false);
            }
        });
    }

    @Override
    public void submitToken(final Context ctx, String pubKey) {
        view.setLoading(true);
        // pubKey is passed in two argument positions, and the session's center id is passed as the
        // terminal id.
        ApiClient2.getService().getGuestCreditCardList(accessToken, pubKey, pubKey, terminalId).enqueue(new BaseCallback<CreditCardsResponse>(ctx) {
            @Override
            protected void onError(Throwable throwable) {
                view.onFailure();
                view.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError apiError) {
                view.onFailure();
                view.setLoading(false);
            }

            @Override
            protected void onSuccess(CreditCardsResponse response) {
                view.onTokenSuccess(response);
                view.setLoading(false);
            }
        });
    }
}
