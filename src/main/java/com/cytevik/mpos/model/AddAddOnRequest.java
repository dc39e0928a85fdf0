/*
 * Request body naming one service, sent under the key ServiceId, to add as an add-on.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AddAddOnRequest {
    @SerializedName("ServiceId")
    private String serviceId;

    @SerializedName("ServiceId")
    public String getServiceId() {
        return serviceId;
    }

    @SerializedName("ServiceId")
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

}
