/*
 * Sends the two custom payment requests with the session's access token and reports each outcome
 * to the view. Every request first turns loading on, and each of the three callback outcomes turns
 * it off before anything else reaches the view. On success the server's model is passed on as
 * received. A failure or an API error shows only its message text.
 */
package custompayment;

import android.content.Context;

import com.cytevik.mpos.model.CustomPaymentRequest;
import com.cytevik.mpos.model.GetCustomPaymentDataResponseModel;
import com.cytevik.mpos.model.InvoicePaymentResponse;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class CustomPaymentPresenterImpl implements CustomPaymentPresenter {

    /**
     * The one screen that every callback of both requests reports to.
     */
    private final CustomPaymentView view;

    public CustomPaymentPresenterImpl(CustomPaymentView view) {
        this.view = view;
    }

    @Override
    public void loadCustomPayments(Context context) {
        view.setLoading(true);
        // The token is read from AppSession each time a request is made, not when the presenter is
        // built.
        ApiClient2.getService().getCustomPaymentData(AppSession.getInstance().getAccessToken())
                .enqueue(new BaseCallback<GetCustomPaymentDataResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetCustomPaymentDataResponseModel response) {
                        view.setLoading(false);
                        view.onCustomPaymentsLoaded(response);
                    }

                    @Override
                    protected void onError(Throwable throwable) {
                        view.setLoading(false);
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.setLoading(false);
                        view.showMessage(error.getMessage());
                    }
                });
    }

    @Override
    public void addCustomPayment(Context context, String invoiceId, CustomPaymentRequest request) {
        view.setLoading(true);
        // invoiceId chooses the invoice that the payment goes on, and request is sent as the
        // caller built it.
        ApiClient2.getService().addCustomPayment(AppSession.getInstance().getAccessToken(), invoiceId, request)
                .enqueue(new BaseCallback<InvoicePaymentResponse>(context) {
                    @Override
                    protected void onSuccess(InvoicePaymentResponse response) {
                        view.setLoading(false);
                        view.onCustomPaymentAdded(response);
                    }

                    @Override
                    protected void onError(Throwable throwable) {
                        view.setLoading(false);
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.setLoading(false);
                        view.showMessage(error.getMessage());
                    }
                });
    }
}
