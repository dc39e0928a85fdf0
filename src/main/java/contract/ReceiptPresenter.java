package contract;

import android.content.Context;

/**
 * The receipt screen's requests: the invoice, its appointment group, and the receipt by email.
 */
public interface ReceiptPresenter {

    void loadInvoice(Context context, String centerId, String invoiceId);

    void loadReceipt(Context context, String invoiceId, String centerId);

    void emailReceipt(Context context, String centerId, String invoiceId);
}
