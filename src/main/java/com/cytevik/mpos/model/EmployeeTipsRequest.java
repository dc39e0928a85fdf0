/*
 * Gson-mapped pairing of an InvoiceId string with a list of EmployeeTip entries under the keys
 * InvoiceId and EmployeeTips. Unlike the response models here, it has no Error field and is not
 * Parcelable.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeTipsRequest {
    @SerializedName("InvoiceId")
    private String invoiceId;
    @SerializedName("EmployeeTips")
    private List<EmployeeTip> employeeTips;

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("EmployeeTips")
    public List<EmployeeTip> getEmployeeTips() {
        return employeeTips;
    }

    @SerializedName("EmployeeTips")
    public void setEmployeeTips(List<EmployeeTip> employeeTips) {
        this.employeeTips = employeeTips;
    }

}
