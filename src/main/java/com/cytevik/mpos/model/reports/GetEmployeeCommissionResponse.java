/*
 * Wraps an employee commission reply: a flag, a list of EmployeeCommission entries grouped by
 * invoice, and an Error. Gson reads all three from capitalised keys.
 */
package com.cytevik.mpos.model.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Error;

import java.util.List;

public class GetEmployeeCommissionResponse {

    @SerializedName("CommissionCalculated")
    @Expose
    private Boolean commissionCalculated;
    @SerializedName("EmployeeCommissions")
    @Expose
    private List<EmployeeCommission> employeeCommissions = null;
    @SerializedName("Error")
    @Expose
    private Error error;

    public Boolean getCommissionCalculated() {
        return commissionCalculated;
    }

    public void setCommissionCalculated(Boolean commissionCalculated) {
        this.commissionCalculated = commissionCalculated;
    }

    public List<EmployeeCommission> getEmployeeCommissions() {
        return employeeCommissions;
    }

    public void setEmployeeCommissions(List<EmployeeCommission> employeeCommissions) {
        this.employeeCommissions = employeeCommissions;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

}
