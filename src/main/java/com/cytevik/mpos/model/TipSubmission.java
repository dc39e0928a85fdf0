/*
 * Request body with per-employee tips for one invoice, which Gson writes under EmployeeTips and
 * InvoiceId.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TipSubmission {

    /**
     * Null until setEmployeeTips is called; by default Gson leaves null fields out of its output.
     */
    @SerializedName("EmployeeTips")
    private List<EmployeeTip> employeeTips ;

    @SerializedName("InvoiceId")
    private String invoiceId ;

    @SerializedName("EmployeeTips")
    public void setEmployeeTips(List<EmployeeTip> employeeTips) {
        this.employeeTips = employeeTips;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
