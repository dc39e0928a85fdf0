package payment;

import com.cytevik.mpos.model.InvoiceStatusResponse;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;

/**
 * Results of PaymentPresenterImpl for the payment screen.
 */
public interface PaymentFlowCallback {

    void onInvoiceLoaded(GroupInvoiceResult groupInvoiceResult);

    /**
     * origin is the id of the invoice the close was asked for.
     */
    void onInvoiceClosed(InvoiceStatusResponse invoiceStatusResponse, String origin);

    void showMessage(String msg);

    void setLoading(boolean isLoading);
}
