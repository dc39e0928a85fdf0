/*
 * Gson target for a response carrying an Employees list and an Error, both under capitalized JSON
 * keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EmployeeListModel {

    /**
     * Starts as an empty list, so it stays non-null when the JSON has no Employees key. An
     * explicit JSON null or setEmployees can still make it null.
     */
    @SerializedName("Employees")
    private ArrayList<Employee> Employees = new ArrayList<>();
    @SerializedName("Error")
    private Error Error;

    @SerializedName("Employees")
    public ArrayList<Employee> getEmployees() {
        return Employees;
    }

    @SerializedName("Employees")
    public void setEmployees(ArrayList<Employee> Employees) {
        this.Employees = Employees;
    }

    @SerializedName("Error")
    public Error getError() {
        return Error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.Error = error;
    }

}
