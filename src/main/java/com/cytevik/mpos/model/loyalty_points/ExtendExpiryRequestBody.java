/*
 * Request body that Gson serializes with snake_case keys, carrying a new expiry date for one
 * points entry identified by its earned date, program id and invoice id, plus a center id and
 * comments.
 */
package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtendExpiryRequestBody {

    /**
     * earned_on, program_id and invoice_id use the same JSON keys as the matching fields of
     * GuestLoyaltyPointsDetails, so values from a details entry can be copied across unchanged.
     */
    @Expose
    @SerializedName("earned_on")
    private String earnedOn;

    @Expose
    @SerializedName("program_id")
    private String programId;

    @Expose
    @SerializedName("invoice_id")
    private String invoiceId;

    /**
     * A String; no date format is enforced here.
     */
    @Expose
    @SerializedName("expiry_date")
    private String expiryDate;

    @Expose
    @SerializedName("center_id")
    private String centerId;

    @Expose
    @SerializedName("comments")
    private String comments;

    public String getEarnedOn() {
        return earnedOn;
    }

    public void setEarnedOn(String earnedOn) {
        this.earnedOn = earnedOn;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
