/*
 * Reply to an employee checkout call: a ServiceError and an EmployeeCheckedOut flag, the flag
 * having no getter here.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeCheckout {

    @SerializedName("Error")
    private ServiceError error;
    @SerializedName("EmployeeCheckedOut")
    private boolean employeeCheckedOut;

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

}
