/*
 * Starts an invoice load by id; InvoicePresenter implements it.
 */
package app.invoice;

public interface InvoiceLoader {
    void loadInvoice(String invoiceId);
}
