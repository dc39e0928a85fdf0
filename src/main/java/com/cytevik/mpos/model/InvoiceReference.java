/*
 * Gson model naming an invoice together with its appointment group and center. Only the invoice id
 * has a getter and a setter; the other two are filled or sent only through reflection such as
 * Gson.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceReference {

    @SerializedName("InvoiceId")
    private String InvoiceId;

    @SerializedName("AppointmentGroupId")
    private String appointmentGroupId;

    @SerializedName("CenterId")
    private String centerId;

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return InvoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }
}
