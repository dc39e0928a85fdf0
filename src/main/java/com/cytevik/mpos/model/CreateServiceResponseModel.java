/*
 * Carries two boolean flags, one details object, a list of prices and an error object, each filled
 * by Gson from the JSON key named in its annotation. Callers read the values through the getters
 * after deserialization; nothing here checks that the flags and the error agree with each other.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreateServiceResponseModel {

    /**
     * A primitive stays false when the key is absent, so false here cannot tell a missing key from
     * a reported false.
     */
    @SerializedName("IsServiceAdded")
    private boolean isServiceAdded;

    @SerializedName("IsServiceUpdated")
    private boolean isServiceUpdated;

    @SerializedName("ServiceDetails")
    private ServiceDetails serviceDetails;

    /**
     * Starts as an empty list, so a response without this key still yields an empty list; an
     * explicit JSON null or setServicePrices(null) leaves it null.
     */
    @SerializedName("ServicePrices")
    private List<ServicePrice> servicePrices = new ArrayList<>();

    @SerializedName("Error")
    private Error error;

    /**
     * Each accessor repeats its field's key, so renaming a key means changing the field and both
     * of its accessors together.
     */
    @SerializedName("IsServiceAdded")
    public boolean isServiceAdded() {
        return isServiceAdded;
    }

    @SerializedName("IsServiceAdded")
    public void setIsServiceAdded(boolean isServiceAdded) {
        this.isServiceAdded = isServiceAdded;
    }

    @SerializedName("IsServiceUpdated")
    public boolean isServiceUpdated() {
        return isServiceUpdated;
    }

    @SerializedName("IsServiceUpdated")
    public void setIsServiceUpdated(boolean isServiceUpdated) {
        this.isServiceUpdated = isServiceUpdated;
    }

    @SerializedName("ServiceDetails")
    public ServiceDetails getServiceDetails() {
        return serviceDetails;
    }

    @SerializedName("ServiceDetails")
    public void setServiceDetails(ServiceDetails serviceDetails) {
        this.serviceDetails = serviceDetails;
    }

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
