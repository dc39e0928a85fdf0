/*
 * Request body linking an invoice id to a package user id, written by Gson under InvoiceId and
 * PackageUserId. A value left unset stays null, which Gson omits by default.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoicePackageUser {


    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("PackageUserId")
    private String packageUserId;



    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("PackageUserId")
    public void setPackageUserId(String packageUserId) {
        this.packageUserId = packageUserId;
    }



}
