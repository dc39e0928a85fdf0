/*
 * Gson-mapped response of a checkout call with a checkout result, an invoice-added flag and an
 * error; only the first two have getters.
 */
package checkout;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ApiError;

public class CheckoutResponse {
    @SerializedName("Checkout")
    private CheckoutResult checkoutList;
    @SerializedName("IsInvoiceAdded")
    private Boolean IsInvoiceAdded;
    @SerializedName("Error")
    private ApiError error;

    @SerializedName("Checkout")
    public CheckoutResult getCheckoutList() {
        return checkoutList;
    }

    /**
     * Boxed Boolean, so it is null when the response has no IsInvoiceAdded key, and unboxing it
     * then throws NullPointerException.
     */
    @SerializedName("IsInvoiceAdded")
    public Boolean getIsInvoiceAdded() {
        return IsInvoiceAdded;
    }
}
