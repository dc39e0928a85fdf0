/*
 * Fetches a package invoice's details through Retrofit using the session's access token. A
 * returned body is converted into a CheckoutPayload and given to the listener's onSuccess;
 * otherwise onError gets a message. The call is enqueued, so fetchInvoice returns at once and the
 * listener hears back later.
 */
package app.invoice;

import com.cytevik.mpos.model.InvoiceReference;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.util.CommonUtils;

import app.network.ApiClient2;
import checkout.CheckoutPayload;
import app.session.AppSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkInvoiceFetcher implements InvoiceFetcher {

    @Override
    public void fetchInvoice(String invoiceId, FetchListener listener) {
        // Requires a live session, since AppSession.getInstance() is dereferenced without a check.
        String token = AppSession.getInstance().getAccessToken();
        InvoiceReference invoiceReference = new InvoiceReference();
        invoiceReference.setInvoiceId(invoiceId);
        ApiClient2.getService().getInvoiceDetailsForPackage(token, invoiceId).enqueue(new Callback<GroupInvoiceResult>() {
            @Override
            public void onResponse(Call<GroupInvoiceResult> call, Response<GroupInvoiceResult> response) {
                // Retrofit gives a null body for non-2xx replies; that case is reported with the
                // HTTP status message.
                if (response.body() != null) {
                    // Convert the invoice response to a checkout payload.
                    CheckoutPayload checkoutPayload = CommonUtils.convertViaJson(CheckoutPayload.class, response.body());
                    listener.onSuccess(checkoutPayload);
                } else {
                    listener.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<GroupInvoiceResult> call, Throwable t) {
                // Network and response-conversion failures arrive here, and the message passed on
                // may be null.
                listener.onError(t.getMessage());
            }
        });
    }
}
