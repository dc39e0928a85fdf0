/*
 * Invoice list callbacks for showing, adding, removing and updating InvoiceItem entries, plus
 * booking results tied to an item.
 */
package app.reports.callback;

import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;

import java.util.List;

public interface InvoiceListView extends BaseView
{
    void showInvoices(List<InvoiceItem> invoiceItems);

    void showInvoicesEmpty();

    void showInvoiceBooking(ApiError response);

    void showInvoiceDetail(InvoiceItem item);

    void showInvoiceAdded(InvoiceItem invoiceItem);

    void showInvoiceRemoved(InvoiceItem selectedInvoice);

    /**
     * Pairs an ApiError result with the item it concerns; showBookingInvoiceUpdate has the same
     * shape for updates.
     */
    void showBookingInvoice(ApiError save, InvoiceItem item);

    void showInvoiceUpdated(InvoiceItem invoiceItem);

    void showBookingInvoiceUpdate(ApiError save, InvoiceItem item);
}
