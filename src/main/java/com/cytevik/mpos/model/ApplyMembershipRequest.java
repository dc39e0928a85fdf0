/*
 * Request body naming an invoice, a membership user id, an amount, and whether credits apply. Gson
 * writes each field under the key on its annotation.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ApplyMembershipRequest {

    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("MembershipUserId")
    private String membershipUserId;

    /**
     * Boxed Double, so the amount may stay null and a default Gson instance leaves it out. The
     * primitive applyCredits below is always written, as false when never set.
     */
    @SerializedName("Amount")
    private Double amount;

    @SerializedName("ApplyCredits")
    private boolean applyCredits;

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("MembershipUserId")
    public String getMembershipUserId() {
        return membershipUserId;
    }

    @SerializedName("MembershipUserId")
    public void setMembershipUserId(String membershipUserId) {
        this.membershipUserId = membershipUserId;
    }

    @SerializedName("Amount")
    public Double getAmount() {
        return amount;
    }

    @SerializedName("Amount")
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @SerializedName("ApplyCredits")
    public boolean isApplyCredits() {
        return applyCredits;
    }

    @SerializedName("ApplyCredits")
    public void setApplyCredits(boolean applyCredits) {
        this.applyCredits = applyCredits;
    }

}
