/*
 * What the presenter drives: a loading flag around each request, messages, and each gift card
 * response.
 */
package invoice2;

import com.cytevik.mpos.model.GiftCardUnapplyResponse;
import com.cytevik.mpos.model.ApplyGiftCardResponse;

public interface InvoiceView {
    void showPayment(GiftCardUnapplyResponse payment);

    void showMessage(String message);

    void setLoading(boolean value);

    void showInvoice(ApplyGiftCardResponse invoice);
}
