/*
 * Wraps a payroll-cycle reply that Gson decodes: an int status, an Error and a list of
 * PayrollCycle entries. Callers read the error and the status before they walk the list.
 */
package com.cytevik.mpos.model.payroll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.cytevik.mpos.model.Error;

public class PayrollCycleResModel {

    @SerializedName("pay_period_status")
    @Expose
    private int payPeriodStatus;
    @SerializedName("error")
    @Expose
    private Error error;
    @SerializedName("payroll_cycle")
    @Expose
    private List<PayrollCycle> payrollCycle = null;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<PayrollCycle> getPayrollCycle() {
        return payrollCycle;
    }

    public void setPayrollCycle(List<PayrollCycle> payrollCycle) {
        this.payrollCycle = payrollCycle;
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
