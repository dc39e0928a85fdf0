/*
 * Gson response wrapper with an Employee under the Employee key and a ServiceError under Error;
 * either is null when its key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeResponse {
    @SerializedName("Employee")
    private Employee employee;

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Employee")
    public Employee getEmployee() {
        return employee;
    }

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }
}
