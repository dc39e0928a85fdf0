/*
 * Wraps a service reply that carries employee tips and an error entry.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EmployeeTipsResponse {
    /**
     * Starts empty, so a reply without this key yields an empty list, not null.
     */
    @SerializedName("EmployeeTips")
    private ArrayList<EmployeeTip> employeeTips = new ArrayList<EmployeeTip>();
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("EmployeeTips")
    public ArrayList<EmployeeTip> getEmployeeTips() {
        return employeeTips;
    }

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

}
