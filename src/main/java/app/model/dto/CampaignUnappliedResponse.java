package app.model.dto;

import annotation.SerializedName;

import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.Invoice;

/**
 * Filled by deserialization. Only the invoice and the error are readable.
 */
public class CampaignUnappliedResponse {

    @SerializedName("Invoice")
    private Invoice invoice;
    @SerializedName("IsCampaignUnapplied")
    private boolean isCampaignUnapplied;
    @SerializedName("Error")
    private ApiError error;

    public ApiError getError() {
        return error;
    }

    public Invoice getInvoice() {
        return invoice;
    }
}
