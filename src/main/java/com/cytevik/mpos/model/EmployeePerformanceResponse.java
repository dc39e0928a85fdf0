/*
 * Reply holding PerformanceMetrics under the key employee_preformance and an ApiError under error;
 * only the metrics have a getter.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class EmployeePerformanceResponse {

    @SerializedName("employee_preformance")
    private PerformanceMetrics employeePreformance;

    @SerializedName("error")
    private ApiError error;

    public PerformanceMetrics getEmployeePerformance() {
        return employeePreformance;
    }

}
