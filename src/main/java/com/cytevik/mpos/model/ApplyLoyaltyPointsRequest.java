/*
 * Request body naming an invoice, a loyalty program id and a point count, written by Gson under
 * the keys on its fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ApplyLoyaltyPointsRequest {

    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("ProgramId")
    private String programId;

    /**
     * Primitive int, so an unset count is written as 0 rather than left out.
     */
    @SerializedName("Points")
    private int points;

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("ProgramId")
    public String getProgramId() {
        return programId;
    }

    @SerializedName("ProgramId")
    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @SerializedName("Points")
    public int getPoints() {
        return points;
    }

    @SerializedName("Points")
    public void setPoints(int points) {
        this.points = points;
    }

}
