package custompayment;

import android.content.Context;

import com.cytevik.mpos.model.CustomPaymentRequest;

/**
 * Custom payment types of the organization, and a payment of one of them on an invoice.
 */
public interface CustomPaymentPresenter {

    void loadCustomPayments(Context context);

    void addCustomPayment(Context context, String invoiceId, CustomPaymentRequest request);
}
