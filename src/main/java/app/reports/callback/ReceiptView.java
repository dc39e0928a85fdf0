package app.reports.callback;

import com.cytevik.mpos.model.RefundResponse;
import com.cytevik.mpos.model.ServiceError;

import com.cytevik.mpos.model.RefundResponseModel;

/**
 * Receipt screens get both a refund response model and a refund response.
 */
public interface ReceiptView extends BaseView
{
    void showReceipt(RefundResponse item);

    void showPayment(RefundResponseModel item);

    void showReceiptEmpty();
    
    void showBookingDetails(ServiceError apiError);
}
