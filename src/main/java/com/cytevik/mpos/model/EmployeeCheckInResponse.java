package com.cytevik.mpos.model;

public class EmployeeCheckInResponse {
    /**
     * employeeCheckedIn has no getter; only the error is readable.
     */
    @he.c_2("EmployeeCheckedIn")
    private boolean employeeCheckedIn;

    @he.c_2("Error")
    private ApiError error;

    @he.c_2("Error")
    public ApiError getError() {
        return error;
    }
}
