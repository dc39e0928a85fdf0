/*
 * Holds a service-prices reply: the ServicePrice list under ServicePrices and an error object
 * under Error, filled by Gson through the annotated fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetServicePricesResponseModel {
    @SerializedName("Error")
    private Error error;
    @SerializedName("ServicePrices")
    private List<ServicePrice> servicePrices = new ArrayList<>();

    @SerializedName("ServicePrices")
    public List<ServicePrice> getServicePrices() {
        return servicePrices;
    }

    @SerializedName("ServicePrices")
    public void setServicePrices(List<ServicePrice> servicePrices) {
        this.servicePrices = servicePrices;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
