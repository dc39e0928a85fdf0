/*
 * Ties a membership to an invoice item id and an employee, as Gson reads them from the Membership,
 * InvoiceItemId and Employee keys. Each accessor passes its field through unchanged, and any part
 * missing from the JSON stays null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Membership;

public class Memberships {

    /**
     * Fields share the names of their types, so in an expression such as return Membership the
     * simple name resolves to the field, while in type positions it names the class.
     */
    @SerializedName("Membership")
    private Membership Membership;
    @SerializedName("InvoiceItemId")
    private String InvoiceItemId;
    @SerializedName("Employee")
    private Employee Employee;

    @SerializedName("Membership")
    public Membership getMembership() {
        return Membership;
    }

    @SerializedName("Membership")
    public void setMembership(Membership membership) {
        this.Membership = membership;
    }

    @SerializedName("InvoiceItemId")
    public String getInvoiceItemId() {
        return InvoiceItemId;
    }

    @SerializedName("InvoiceItemId")
    public void setInvoiceItemId(String invoiceItemId) {
        this.InvoiceItemId = invoiceItemId;
    }

    @SerializedName("Employee")
    public Employee getEmployee() {
        return Employee;
    }

    @SerializedName("Employee")
    public void setEmployee(Employee employee) {
        this.Employee = employee;
    }

}
