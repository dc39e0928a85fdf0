package app.model.dto;

import annotation.SerializedName;

import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.Invoice;

/**
 * Filled by deserialization. The error field has no getter.
 */
public class SsgChangedResponse {

    @SerializedName("Invoice")
    private Invoice invoice;
    @SerializedName("IsSSGChanged")
    private boolean isSSGChanged;
    @SerializedName("Error")
    private ApiError error;

    public Invoice getInvoice() {
        return invoice;
    }

    public boolean isSSGChanged() {
        return isSSGChanged;
    }
}
