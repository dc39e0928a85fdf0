/*
 * Pairs one service's details with its price list; the class is write-only here, filled through
 * setters and read back through serialization.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailsPrices {

    @SerializedName("ServiceDetails")
    private ServiceInfo serviceDetails;
    @SerializedName("ServicePrices")
    private List<ServicePrice> servicePrices = new ArrayList<ServicePrice>();

    @SerializedName("ServiceDetails")
    public void setServiceDetails(ServiceInfo serviceDetails) {
        this.serviceDetails = serviceDetails;
    }

    /**
     * Stores the caller's list itself in place of the empty default; passing null leaves the field
     * null.
     */
    @SerializedName("ServicePrices")
    public void setServicePrices(List<ServicePrice> servicePrices) {
        this.servicePrices = servicePrices;
    }

}
