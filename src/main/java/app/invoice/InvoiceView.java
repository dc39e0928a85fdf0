/*
 * Screen side of invoice loading: toggles a progress indicator and receives either the error
 * message or the loaded CheckoutPayload.
 */
package app.invoice;

import checkout.CheckoutPayload;

public interface InvoiceView {
    void showProgress(boolean b);

    void onError(String msg);

    void onSuccess(CheckoutPayload payload);
}
