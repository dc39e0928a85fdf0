package com.cytevik.mpos.model;

import he.c_2;

/**
 * amount is a boxed Double and stays null unless set; applyCredits is false when never set.
 */
public class MembershipPaymentRequest {
    @c_2("Amount")
    private Double amount;
    @c_2("ApplyCredits")
    private boolean applyCredits;
    @c_2("InvoiceId")
    private String invoiceId;
    @c_2("MembershipUserId")
    private String membershipUserId;

    /**
     * Accepts null, which leaves the amount unset.
     */
    @c_2("Amount")
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @c_2("ApplyCredits")
    public void setApplyCredits(boolean applyCredits) {
        this.applyCredits = applyCredits;
    }

    @c_2("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @c_2("MembershipUserId")
    public void setMembershipUserId(String membershipUserId) {
        this.membershipUserId = membershipUserId;
    }

}
