/*
 * Receipt callbacks that show a refund receipt, a refund payment for classes, booking details from
 * a ServiceError, or an empty receipt.
 */
package app.reports.callback;

import com.cytevik.mpos.model.RefundResponse;
import com.cytevik.mpos.model.ServiceError;

import refund.RefundResponseModelForClasses;

public interface ReceiptView extends BaseView
{
    void showReceipt(RefundResponse item);

    void showPayment(RefundResponseModelForClasses item);

    void showReceiptEmpty();
    
    void showBookingDetails(ServiceError apiError);
}
