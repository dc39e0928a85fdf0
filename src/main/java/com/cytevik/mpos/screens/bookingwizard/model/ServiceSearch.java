package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Service;

import java.util.List;

public class ServiceSearch {

    @SerializedName("Services")
    private List<Service> services = null;
    /**
     * Package is unqualified and not imported. It resolves to a class named Package in this
     * package if one exists, otherwise java.lang.Package.
     */
    @SerializedName("Packages")
    private List<Package> packages = null;
    /**
     * Error is resolved the same way: a class named Error in this package if one exists, otherwise
     * java.lang.Error. The other models instead name com.cytevik.mpos.model.Error.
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
