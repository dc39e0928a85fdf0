/*
 * Request body naming an invoice by InvoiceId, AppointmentGroupId and CenterId; Gson writes each
 * value under its annotated key, so the capitalised field name InvoiceId has no bearing on the
 * JSON.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceRequestModel {
    @SerializedName("InvoiceId")
    private String InvoiceId;
    @SerializedName("AppointmentGroupId")
    private String appointmentGroupId;
    @SerializedName("CenterId")
    private String centerId;


    /**
     * Invoice id
     *
     * @return
     */
    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return InvoiceId;
    }

    /**
     * Invoice id
     *
     * @param InvoiceId
     */
    @SerializedName("InvoiceId")
    public void setInvoiceId(String InvoiceId) {
        // The parameter shadows the field of the same name, so only the this qualifier makes the
        // assignment reach the field.
        this.InvoiceId = InvoiceId;
    }

    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }
}
