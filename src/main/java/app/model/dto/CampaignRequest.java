/*
 * Gson request body holding campaign, invoice and voucher ids under the JSON keys CampaignId,
 * InvoiceId and VocherId; any field not set stays null.
 */
package app.model.dto;



public class CampaignRequest {
    @com.google.gson.annotations.SerializedName("CampaignId")
    private String campaignId;

    @com.google.gson.annotations.SerializedName("InvoiceId")
    private String invoiceId;

    /**
     * setVoucherId writes this field, and its JSON key is spelled VocherId.
     */
    @com.google.gson.annotations.SerializedName("VocherId")
    private String vocherId;

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setVoucherId(String vocherId) {
        this.vocherId = vocherId;
    }
}
