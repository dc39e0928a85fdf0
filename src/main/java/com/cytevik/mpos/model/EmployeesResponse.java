/*
 * Gson response carrying an employee list and an optional error.
 */
package com.cytevik.mpos.model;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public class EmployeesResponse {

    @SerializedName("Error")
    private ApiError Error;

    /**
     * Initialized empty, so getEmployees returns an empty list, not null, when "Employees" is
     * absent.
     */
    @SerializedName("Employees")
    private ArrayList<Employee> Employees = new ArrayList<>();

    @SerializedName("Employees")
    public ArrayList<Employee> getEmployees() {
        return Employees;
    }

    @SerializedName("Error")
    public ApiError getError() {
        return Error;
    }
}
