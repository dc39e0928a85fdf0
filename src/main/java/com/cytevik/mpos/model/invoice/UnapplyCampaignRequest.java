/*
 * Holds the InvoiceId, CampaignId and VocherId values that Gson serializes for a campaign-unapply
 * request.
 */
package com.cytevik.mpos.model.invoice;

import com.google.gson.annotations.SerializedName;

public class UnapplyCampaignRequest {

    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("CampaignId")
    private String campaignId;

    /**
     * Like the other two fields, this stays null until its setter runs.
     */
    @SerializedName("VocherId")
    private String vocherId;

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getVocherId() {
        return vocherId;
    }

    public void setVocherId(String vocherId) {
        this.vocherId = vocherId;
    }
}
