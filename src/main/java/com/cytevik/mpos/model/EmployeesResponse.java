package com.cytevik.mpos.model;

import java.util.ArrayList;

public class EmployeesResponse {

    @he.c_2("Error")
    private ApiError Error;

    /**
     * Starts empty, and the getter returns the live list, not a copy.
     */
    @he.c_2("Employees")
    private ArrayList<Employee> Employees = new ArrayList<>();

    @he.c_2("Employees")
    public ArrayList<Employee> getEmployees() {
        return Employees;
    }

    @he.c_2("Error")
    public ApiError getError() {
        return Error;
    }
}
