/*
 * Wraps a payroll reply for one employee: an int status, the EmployeePayroll breakdown and an
 * Error. Gson fills all three from their snake_case keys.
 */
package com.cytevik.mpos.model.payroll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.cytevik.mpos.model.Error;

public class PayrollResponseModel {

    @SerializedName("pay_period_status")
    @Expose
    private int payPeriodStatus;
    @SerializedName("employee_payroll")
    @Expose
    private EmployeePayroll employeePayroll;
    @SerializedName("error")
    @Expose
    private Error error;

    public EmployeePayroll getEmployeePayroll() {
        return employeePayroll;
    }

    public void setEmployeePayroll(EmployeePayroll employeePayroll) {
        this.employeePayroll = employeePayroll;
    }

    public int getPayPeriodStatus() {
        return payPeriodStatus;
    }

    public void setPayPeriodStatus(int payPeriodStatus) {
        this.payPeriodStatus = payPeriodStatus;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
