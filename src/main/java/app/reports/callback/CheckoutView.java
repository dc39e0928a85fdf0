/*
 * Checkout screen callbacks that show the booking, price and invoice, or signal an error or an
 * empty cart, alongside BaseView's progress checks.
 */
package app.reports.callback;

import com.cytevik.mpos.model.ClinicNote;
import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.Invoice;

public interface CheckoutView extends BaseView
{
    void showCheckoutError();

    void showBooking(ApiError apiError);

    void showPrice(ClinicNote note);

    void showInvoice(Invoice invoice);

    void showEmptyCart();
}
