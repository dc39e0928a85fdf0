/*
 * Connects an InvoiceView to a NetworkInvoiceFetcher. loadInvoice turns progress on and starts the
 * fetch with the presenter itself as listener; each result then turns progress off and is
 * forwarded to the view. The view is held through a WeakReference, so results arriving after the
 * view has been collected are dropped.
 */
package app.invoice;

import java.lang.ref.WeakReference;

import checkout.CheckoutPayload;

public class InvoicePresenter implements InvoiceLoader, InvoiceFetcher.FetchListener {

    private WeakReference<InvoiceView> viewRef;
    private InvoiceFetcher fetcher;

    public InvoicePresenter(InvoiceView view) {
        viewRef = new WeakReference<>(view);
        fetcher = new NetworkInvoiceFetcher();
    }

    @Override
    public void onError(String message) {
        if (viewRef.get() != null) {
            viewRef.get().showProgress(false);
            viewRef.get().onError(message);
        }
    }

    @Override
    public void loadInvoice(String invoiceId) {
        if (viewRef.get() != null)
            viewRef.get().showProgress(true);
        // The fetch starts even when the view is already gone; only the progress call is skipped.
        fetcher.fetchInvoice(invoiceId, this);
    }

    @Override
    public void onSuccess(CheckoutPayload payload) {
        if (viewRef.get() != null) {
            viewRef.get().showProgress(false);
            viewRef.get().onSuccess(payload);
        }
    }
}
