/*
 * Gson response body mapping the keys Invoice, IsCampaignUnapplied and Error; getters expose only
 * the invoice and the error.
 */
package app.model.dto;



import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class CampaignUnappliedResponse {

    @com.google.gson.annotations.SerializedName("Invoice")
    private Invoice invoice;
    @com.google.gson.annotations.SerializedName("IsCampaignUnapplied")
    private boolean isCampaignUnapplied;
    @com.google.gson.annotations.SerializedName("Error")
    private ApiError error;

    public ApiError getError() {
        return error;
    }

    public Invoice getInvoice() {
        return invoice;
    }
}
