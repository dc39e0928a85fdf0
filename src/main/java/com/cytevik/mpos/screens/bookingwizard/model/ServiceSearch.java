/*
 * Gson model of a service search reply holding the matching services, the matching packages, an
 * error block and a total service count. Gson fills each field from its key. totalServices is
 * taken from the JSON as is and is not computed from the services list, so the two need not agree.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Error;
import com.cytevik.mpos.model.v2invoices.Package;
import com.cytevik.mpos.model.v2invoices.Service;

import java.util.List;

public class ServiceSearch {

    @SerializedName("Services")
    private List<Service> services = null;
    /**
     * Package resolves to the imported v2invoices Package model, not java.lang.Package, because a
     * single-type import shadows the java.lang name.
     */
    @SerializedName("Packages")
    private List<Package> packages = null;
    /**
     * Error here is the explicitly imported com.cytevik.mpos.model.Error, which takes precedence
     * over java.lang.Error.
     */
    @SerializedName("Error")
    private Error error;
    @SerializedName("TotalServices")
    private Integer totalServices;

    @SerializedName("Services")
    public List<Service> getServices() {
        return services;
    }

    @SerializedName("Services")
    public void setServices(List<Service> services) {
        this.services = services;
    }

    @SerializedName("Packages")
    public List<Package> getPackages() {
        return packages;
    }

    @SerializedName("Packages")
    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    @SerializedName("TotalServices")
    public Integer getTotalServices() {
        return totalServices;
    }

    @SerializedName("TotalServices")
    public void setTotalServices(Integer totalServices) {
        this.totalServices = totalServices;
    }

}
