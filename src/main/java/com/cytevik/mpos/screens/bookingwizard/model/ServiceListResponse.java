/*
 * Gson model of a service catalogue reply: a total count, the services, the packages and an error.
 * Only the count, the services and the error have getters.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.Error;
import com.cytevik.mpos.model.v2invoices.Package;
import com.cytevik.mpos.model.v2invoices.Service;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ServiceListResponse {

    @SerializedName("TotalServices")
    private Integer totalServices;
    @SerializedName("Services")
    private List<Service> services = null;
    @SerializedName("Packages")
    private List<Package> packages = null;
    @SerializedName("Error")
    private Error error;


    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Services")
    public List<Service> getServices() {
        return services;
    }

    @SerializedName("TotalServices")
    public Integer getTotalServices() {
        return totalServices;
    }


}
