/*
 * Reply to adding or updating a service, carrying the service details and prices, separate added
 * and updated flags, and an error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceUpdateResponse {

    @SerializedName("ServiceDetails")
    private ServiceInfo serviceDetails;
    @SerializedName("ServicePrices")
    private List<ServicePrice> servicePrices = new ArrayList<ServicePrice>();
    /**
     * Two independent primitive flags, each false when its key is missing; of all the fields, only
     * these two have getters here.
     */
    @SerializedName("IsServiceAdded")
    private boolean isServiceAdded;
    @SerializedName("IsServiceUpdated")
    private boolean isServiceUpdated;
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("IsServiceAdded")
    public boolean isServiceAdded() {
        return isServiceAdded;
    }

    @SerializedName("IsServiceUpdated")
    public boolean isServiceUpdated() {
        return isServiceUpdated;
    }
}
