package com.cytevik.mpos.model;

/**
 * Request with setters only. Both ids stay null until set.
 */
public class InvoicePackageUser {


    @he.c_2("InvoiceId")
    private String invoiceId;

    @he.c_2("PackageUserId")
    private String packageUserId;



    @he.c_2("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @he.c_2("PackageUserId")
    public void setPackageUserId(String packageUserId) {
        this.packageUserId = packageUserId;
    }



}
