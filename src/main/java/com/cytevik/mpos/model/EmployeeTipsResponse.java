package com.cytevik.mpos.model;

import he.c_2;

import java.util.ArrayList;

public class EmployeeTipsResponse {
    @c_2("EmployeeTips")
    private ArrayList<EmployeeTip> employeeTips = new ArrayList<EmployeeTip>();
    @c_2("Error")
    private ServiceError error;

    /**
     * Returns the held list itself; it starts empty, not null, until replaced.
     */
    @c_2("EmployeeTips")
    public ArrayList<EmployeeTip> getEmployeeTips() {
        return employeeTips;
    }

    @c_2("Error")
    public ServiceError getError() {
        return error;
    }

}
