/*
 * Sends gift card requests with the session's access token and reports the outcome to the view:
 * loadInvoice applies a gift card and loadPayment removes one. Each call turns the view's loading
 * state on, queues the request, and turns loading off in whichever callback arrives. A failure
 * shows a message. A success shows the response, and also shows a message when the response
 * carries an error.
 */
package invoice2;

import android.content.Context;

import com.cytevik.mpos.model.PaymentRequest4;
import com.cytevik.mpos.model.InvoiceIdRequest;
import com.cytevik.mpos.model.GiftCardUnapplyResponse;
import com.cytevik.mpos.model.ApplyGiftCardResponse;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class InvoicePresenter implements InvoiceService {
    private InvoiceView view;

    public InvoicePresenter(InvoiceView view) {
        this.view = view;
    }

    @Override
    public void loadInvoice(Context context, PaymentRequest4 paymentRequest) {
        view.setLoading(true);
        // Read at call time, so each request uses whatever token the session holds at that moment.
        String token = AppSession.getInstance().getAccessToken();

        ApiClient2.getService().applyGiftCard(token, paymentRequest).enqueue(new BaseCallback<ApplyGiftCardResponse>(context) {
            @Override
            protected void onError(Throwable throwable) {
                view.showMessage("");
                view.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showMessage("");
                view.setLoading(false);
            }

            @Override
            protected void onSuccess(ApplyGiftCardResponse responseBody) {
                // The response is shown even when it reports an error; the message follows it.
                view.showInvoice(responseBody);
                view.setLoading(false);

                if (responseBody.getError() != null) {
                    view.showMessage("");
                }
            }
        });
    }

    @Override
    public void loadPayment(Context context, InvoiceIdRequest loginRequest) {
        view.setLoading(true);

        String token = AppSession.getInstance().getAccessToken();

        // Mirrors loadInvoice, but uses the unapply endpoint with an invoice-id request.
        ApiClient2.getService().unapplyGiftCard(token,
                loginRequest).enqueue(new BaseCallback<GiftCardUnapplyResponse>(context) {
            @Override
            protected void onError(Throwable throwable) {
                view.showMessage("");
                view.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showMessage("");
                view.setLoading(false);
            }

            @Override
            protected void onSuccess(GiftCardUnapplyResponse responseBody) {
                view.showPayment(responseBody);
                view.setLoading(false);

                if (responseBody.getError() != null) {
                    view.showMessage("");
                }
            }
        });
    }
}
