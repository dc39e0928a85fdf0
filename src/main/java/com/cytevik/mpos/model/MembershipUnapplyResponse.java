/*
 * Result of removing an applied membership: the updated invoice, an unapplied flag and an error.
 */
package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.Invoice;

import com.google.gson.annotations.SerializedName;

public class MembershipUnapplyResponse {
    @SerializedName("Invoice")
    private Invoice invoice;
    /**
     * Primitive, so it reads false when the reply omits this key.
     */
    @SerializedName("IsMembershipUnapplied")
    private boolean isMembershipUnapplied;
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("Invoice")
    public Invoice getInvoice() {
        return invoice;
    }

    @SerializedName("IsMembershipUnapplied")
    public boolean isMembershipUnapplied() {
        return isMembershipUnapplied;
    }
}
