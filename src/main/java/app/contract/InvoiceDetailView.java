/*
 * A progress-capable view that shows one invoice's details or a no-invoice state.
 */
package app.contract;

import com.cytevik.mpos.model.v2invoices.Invoice;

import progress.ProgressView;

public interface InvoiceDetailView extends ProgressView {
    void showInvoiceDetail(Invoice invoice);
    void showNoInvoice();
}
