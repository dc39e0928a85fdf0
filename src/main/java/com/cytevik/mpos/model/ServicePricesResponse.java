/*
 * Wraps the list of service prices read from JSON, together with an error object.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response holding the service prices
 */
public class ServicePricesResponse {

    @SerializedName("Error")
    private ServiceError error;

    /**
     * Starts empty, so a missing key yields an empty list, but an explicit JSON null replaces the
     * list with null.
     */
    @SerializedName("ServicePrices")
    private List<ServicePrice> servicePrices = new ArrayList<ServicePrice>();

    /**
     * To get Service prices
     */
    @SerializedName("ServicePrices")
    public List<ServicePrice> getServicePrices() {
        return servicePrices;
    }

}
