/*
 * Invoice screen callbacks for totals, booking and item results, the payment method, saved and
 * empty states, and closing the screen.
 */
package app.reports.callback;

import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.ServiceError;

public interface InvoiceView extends BaseView
{
    void showTotals(CashRegisterAssignment item);

    void showInvoiceBooking(ServiceError response);

    void showInvoiceItem(ServiceError response);

    void showInvoiceEmpty();

    void showSaved();

    void closeActivity();

    void showPaymentMethod(InvoicePaymentResponse2 response);
}
