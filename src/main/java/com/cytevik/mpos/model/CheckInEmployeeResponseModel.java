/*
 * Holds the reply to an employee check-in request: whether the check-in took place and an Error
 * object from the same JSON.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CheckInEmployeeResponseModel {

    /**
     * Defaults to false if the EmployeeCheckedIn key is missing from the reply.
     */
    @SerializedName("EmployeeCheckedIn")
    private boolean employeeCheckedIn;
    @SerializedName("Error")
    private Error error;

    @SerializedName("EmployeeCheckedIn")
    public boolean isEmployeeCheckedIn() {
        return employeeCheckedIn;
    }

    @SerializedName("EmployeeCheckedIn")
    public void setEmployeeCheckedIn(boolean employeeCheckedIn) {
        this.employeeCheckedIn = employeeCheckedIn;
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
