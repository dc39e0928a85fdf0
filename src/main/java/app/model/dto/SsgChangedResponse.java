/*
 * Gson response body mapping the keys Invoice, IsSSGChanged and Error; getters expose the invoice
 * and the changed flag.
 */
package app.model.dto;



import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class SsgChangedResponse {

    @com.google.gson.annotations.SerializedName("Invoice")
    private Invoice invoice;
    @com.google.gson.annotations.SerializedName("IsSSGChanged")
    private boolean isSSGChanged;
    @com.google.gson.annotations.SerializedName("Error")
    private ApiError error;

    public Invoice getInvoice() {
        return invoice;
    }

    public boolean isSSGChanged() {
        return isSSGChanged;
    }
}
