/*
 * Request body that Gson turns into JSON to add an invoice for a guest at a center, with each
 * field written under the key in its @SerializedName annotation.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class AddInvoiceRequestModel {
    @SerializedName("Invoice")
    private Invoice invoice;
    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("GuestId")
    private String guestId;
    /**
     * A Boolean rather than a boolean, so it can stay null. With Gson's default settings a null
     * field is left out of the JSON instead of being sent as false.
     */
    @SerializedName("IsForced")
    private Boolean isForced;
    @SerializedName("Notes")
    private String notes;

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public String getGuestId() {
        return guestId;
    }

    public void setForced(Boolean forced) {
        isForced = forced;
    }

    public Boolean getForced() {
        return isForced;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }
}
