/*
 * Response holding one service's details and an error object. getServiceDetail returns null when
 * the ServiceDetail key is missing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ServiceDetailResponse {

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("ServiceDetail")
    private ServiceInfo serviceDetail;

    @SerializedName("ServiceDetail")
    public ServiceInfo getServiceDetail() {
        return serviceDetail;
    }
}
