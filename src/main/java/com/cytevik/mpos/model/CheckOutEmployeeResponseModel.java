/*
 * Holds the reply to an employee check-out request: whether the check-out took place and an Error
 * object from the same JSON.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CheckOutEmployeeResponseModel {

    /**
     * Defaults to false if the EmployeeCheckedOut key is missing from the reply.
     */
    @SerializedName("EmployeeCheckedOut")
    private boolean employeeCheckedOut;

    @SerializedName("Error")
    private Error error;

    @SerializedName("EmployeeCheckedOut")
    public boolean isEmployeeCheckedOut() {
        return employeeCheckedOut;
    }

    @SerializedName("EmployeeCheckedOut")
    public void setEmployeeCheckedOut(boolean employeeCheckedOut) {
        this.employeeCheckedOut = employeeCheckedOut;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
