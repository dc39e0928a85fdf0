/*
 * Response that Gson fills with a services count and a list of services.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Service;

import java.util.ArrayList;
import java.util.List;

public class ServicesResponseModel {
    @SerializedName("ServicesCount")
    private Integer ServicesCount;
    @SerializedName("Services")
    private List<Service> Services = new ArrayList<Service>();

    @SerializedName("ServicesCount")
    public Integer getServicesCount() {
        return ServicesCount;
    }

    @SerializedName("ServicesCount")
    public void setServicesCount(Integer servicesCount) {
        ServicesCount = servicesCount;
    }

    @SerializedName("Services")
    public List<Service> getServices() {
        return Services;
    }

    @SerializedName("Services")
    public void setServices(List<Service> services) {
        this.Services = services;
    }
}
