/*
 * Carries a service-details reply: one ServiceDetails object under ServiceDetail and an error
 * object under Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GetServiceDetailsResponseModel {
    @SerializedName("Error")
    private Error error;
    @SerializedName("ServiceDetail")
    private ServiceDetails serviceDetail;

    @SerializedName("ServiceDetail")
    public ServiceDetails getServiceDetail() {
        return serviceDetail;
    }

    @SerializedName("ServiceDetail")
    public void setServiceDetail(ServiceDetails serviceDetail) {
        this.serviceDetail = serviceDetail;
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
