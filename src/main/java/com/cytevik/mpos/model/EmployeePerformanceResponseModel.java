/*
 * Gson wrapper that pairs an EmployeePreformance payload with an Error. JSON keys are matched
 * exactly, including the employee_preformance spelling, and a missing key leaves its field null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class EmployeePerformanceResponseModel {


    @SerializedName("employee_preformance")
    private EmployeePreformance employeePreformance;
    @SerializedName("error")
    private Error error;

    public EmployeePreformance getEmployeePreformance() {
        return employeePreformance;
    }

    public void setEmployeePreformance(EmployeePreformance employeePreformance) {
        this.employeePreformance = employeePreformance;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

}
