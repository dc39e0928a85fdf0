/*
 * Request body for a membership payment, built only through setters; it has no getters and is read
 * back through serialization.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class MembershipPaymentRequest {
    /**
     * Boxed Double, so an amount never set stays null and, with Gson's default of skipping nulls,
     * is left out of the JSON instead of sent as 0.
     */
    @SerializedName("Amount")
    private Double amount;
    /**
     * Primitive, so it is always sent, as false unless set.
     */
    @SerializedName("ApplyCredits")
    private boolean applyCredits;
    @SerializedName("InvoiceId")
    private String invoiceId;
    @SerializedName("MembershipUserId")
    private String membershipUserId;

    @SerializedName("Amount")
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @SerializedName("ApplyCredits")
    public void setApplyCredits(boolean applyCredits) {
        this.applyCredits = applyCredits;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("MembershipUserId")
    public void setMembershipUserId(String membershipUserId) {
        this.membershipUserId = membershipUserId;
    }

}
