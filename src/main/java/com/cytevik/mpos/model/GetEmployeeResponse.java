/*
 * Holds one Employee object and an optional Error from the reply. Either is null when its key is
 * missing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GetEmployeeResponse {

    /**
     * The fully qualified name refers to the same package's Employee class.
     */
    @SerializedName("Employee")
    private com.cytevik.mpos.model.Employee employee;
    @SerializedName("Error")
    private Error error;

    /**
     * @return The employee
     */
    @SerializedName("Employee")
    public com.cytevik.mpos.model.Employee getEmployee() {
        return employee;
    }

    /**
     * @param employee The Employee
     */
    @SerializedName("Employee")
    public void setEmployee(com.cytevik.mpos.model.Employee employee) {
        this.employee = employee;
    }

    /**
     * @return The error
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    /**
     * @param error The Error
     */
    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }


}
