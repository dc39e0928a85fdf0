/*
 * Request body linking one invoice id to one package user id, written by Gson under the keys on
 * its fields. Both values are plain strings and may be null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ApplyPackageRequest {

    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("PackageUserId")
    private String packageUserId;

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("PackageUserId")
    public String getPackageUserId() {
        return packageUserId;
    }

    @SerializedName("PackageUserId")
    public void setPackageUserId(String packageUserId) {
        this.packageUserId = packageUserId;
    }

}
