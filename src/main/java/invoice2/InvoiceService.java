/*
 * Two request entry points; in the presenter, the first applies a gift card and the second removes
 * one.
 */
package invoice2;

import android.content.Context;

import com.cytevik.mpos.model.PaymentRequest4;
import com.cytevik.mpos.model.InvoiceIdRequest;

public interface InvoiceService {
    void loadInvoice(Context context, PaymentRequest4 paymentRequest);

    void loadPayment(Context context,
                     InvoiceIdRequest loginRequest);
}
