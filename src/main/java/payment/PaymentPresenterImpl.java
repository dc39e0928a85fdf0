/*
 * Each request turns the loading state on, enqueues a call with the session's access token, and
 * ends in exactly one of three callback methods. Each of those turns loading off before it
 * reports, so the indicator is cleared on success, on a transport failure and on an API error
 * alike. Both methods share only the view; they keep no state between calls.
 */
package payment;

import android.content.Context;

import com.cytevik.mpos.model.InvoiceReference;
import com.cytevik.mpos.model.InvoiceStatusResponse;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

/**
 * Loads and closes the invoice of the payment screen. Failures reach the screen as a message; a
 * loaded or closed invoice reaches it as the server's answer.
 */
public class PaymentPresenterImpl {

    /**
     * This is the only state; a new presenter is needed for a different view.
     */
    private final PaymentFlowCallback view;

    public PaymentPresenterImpl(PaymentFlowCallback view) {
        this.view = view;
    }

    public void loadInvoice(Context context, String invoiceId) {
        view.setLoading(true);
        // The token is read from AppSession when the request is made, not when the presenter is
        // built.
        ApiClient2.getService().getInvoiceDetailsForPackage(AppSession.getInstance().getAccessToken(), invoiceId)
                .enqueue(new BaseCallback<GroupInvoiceResult>(context) {
                    @Override
                    protected void onSuccess(GroupInvoiceResult response) {
                        // Loading is turned off before the result is handed over, so the view
                        // already sees the indicator off when onInvoiceLoaded runs.
                        view.setLoading(false);
                        view.onInvoiceLoaded(response);
                    }

                    @Override
                    protected void onError(Throwable throwable) {
                        view.setLoading(false);
                        // Throwable.getMessage() can be null, so showMessage may receive null
                        // here.
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.setLoading(false);
                        view.showMessage(error.getMessage());
                    }
                });
    }

    /**
     * invoiceReference is final because the anonymous callback reads it later to report the id.
     */
    public void closeInvoice(Context context, final InvoiceReference invoiceReference) {
        view.setLoading(true);
        ApiClient2.getService().closeInvoice(AppSession.getInstance().getAccessToken(), invoiceReference)
                .enqueue(new BaseCallback<InvoiceStatusResponse>(context) {
                    @Override
                    protected void onSuccess(InvoiceStatusResponse response) {
                        view.setLoading(false);
                        // The origin comes from the request, not from the response, so the view
                        // learns which invoice was closed even if the answer does not carry its
                        // id.
                        view.onInvoiceClosed(response, invoiceReference.getInvoiceId());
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
