/*
 * Payment screen callbacks for totals, methods, booking and detail results, success or failure,
 * and enabling payment input.
 */
package app.reports.callback;

import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.InvoiceSettings;
import com.cytevik.mpos.model.ServiceError;

public interface PaymentView extends BaseView
{
    /**
     * Two flags travel with the totals, one for price-total calculation and one for multiple
     * payments, and the implementer decides how to handle them.
     */
    void showPaymentTotals(CashRegisterAssignment item, boolean calculatePriceTotal, boolean multiPayment);

    void showPaymentMethods(InvoiceSettings item);

    void showPaymentBooking(ServiceError response);

    void showPaymentDetails(ServiceError response);

    void onPaymentSuccess();

    void onPaymentFailure();

    void showPaymentEmpty();

    void setPaymentEnabled(boolean enabled);
}
