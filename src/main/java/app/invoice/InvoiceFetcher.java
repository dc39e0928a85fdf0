/*
 * Asynchronous invoice lookup by id; FetchListener receives either an error message or the result
 * as a CheckoutPayload.
 */
package app.invoice;

import checkout.CheckoutPayload;

public interface InvoiceFetcher {

    void fetchInvoice(String invoiceId, FetchListener listener);


    interface FetchListener {
        void onError(String message);

        void onSuccess(CheckoutPayload payload);
    }
}
