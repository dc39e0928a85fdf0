/*
 * One checkout result read from JSON: an invoice, its payment options and an error, with getters
 * for the first two.
 */
package checkout;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.PaymentInfo;

import java.util.List;

public class CheckoutResult {
    @SerializedName("Invoice")
    private Invoice invoice;
    @SerializedName("PaymentOptions")
    private List<PaymentInfo> paymentOptions = null;
    @SerializedName("Error")
    private ApiError error;

    @SerializedName("Invoice")
    public Invoice getInvoice() {
        return invoice;
    }

    /**
     * Returns null, not an empty list, when the JSON has no PaymentOptions key, since the field
     * starts as null.
     */
    @SerializedName("PaymentOptions")
    public List<PaymentInfo> getPaymentOptions() {
        return paymentOptions;
    }
}
