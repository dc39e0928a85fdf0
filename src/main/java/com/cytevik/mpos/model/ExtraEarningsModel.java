/*
 * Gson response holder that pairs a list of EmployeeExtraEarning records with an Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtraEarningsModel {

    /**
     * This is explicitly null until set, so when the JSON has no employee_extra_earnings key,
     * callers get null rather than an empty list.
     */
    @SerializedName("employee_extra_earnings")
    private List<EmployeeExtraEarning> employeeExtraEarnings = null;
    @SerializedName("error")
    private Error error;

    public List<EmployeeExtraEarning> getEmployeeExtraEarnings() {
        return employeeExtraEarnings;
    }

    public void setEmployeeExtraEarnings(List<EmployeeExtraEarning> employeeExtraEarnings) {
        this.employeeExtraEarnings = employeeExtraEarnings;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }


}
