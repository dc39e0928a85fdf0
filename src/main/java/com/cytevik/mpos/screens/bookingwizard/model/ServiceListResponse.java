package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.Service;

import java.util.List;

/**
 * Packages has no getter.
 */
public class ServiceListResponse {

    @he.c_2("TotalServices")
    private Integer totalServices;
    @he.c_2("Services")
    private List<Service> services = null;
    @he.c_2("Packages")
    private List<Package> packages = null;
    @he.c_2("Error")
    private Error error;


    @he.c_2("Error")
    public Error getError() {
        return error;
    }

    @he.c_2("Services")
    public List<Service> getServices() {
        return services;
    }

    @he.c_2("TotalServices")
    public Integer getTotalServices() {
        return totalServices;
    }


}
