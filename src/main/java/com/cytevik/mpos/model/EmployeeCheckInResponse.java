/*
 * Check-in response read by Gson. It holds the "EmployeeCheckedIn" flag and an error typed as
 * ServiceError rather than ApiError, and it exposes only the error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeCheckInResponse {
    @SerializedName("EmployeeCheckedIn")
    private boolean employeeCheckedIn;

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }
}
