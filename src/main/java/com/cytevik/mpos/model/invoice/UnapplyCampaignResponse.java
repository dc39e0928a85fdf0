/*
 * Holds the outcome of unapplying a campaign: the IsCampaignUnapplied flag, an Invoice and an
 * Error, as Gson maps them from those keys.
 */
package com.cytevik.mpos.model.invoice;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class UnapplyCampaignResponse {

    @SerializedName("IsCampaignUnapplied")
    private boolean isCampaignUnapplied;

    @SerializedName("Invoice")
    private Invoice invoice;

    /**
     * Uses the model package's Error; a bare Error would mean java.lang.Error.
     */
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;



    public boolean isCampaignUnapplied() {
        return isCampaignUnapplied;
    }

    public void setCampaignUnapplied(boolean campaignUnapplied) {
        isCampaignUnapplied = campaignUnapplied;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }
}
