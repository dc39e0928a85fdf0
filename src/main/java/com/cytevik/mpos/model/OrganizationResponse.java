/*
 * Gson response whose Organization key is read into a PaymentMerchant object, alongside a
 * ServiceError under Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class OrganizationResponse {

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Organization")
    private PaymentMerchant organization;

    /**
     * Gson can build instances through this no-argument constructor.
     */
    public OrganizationResponse() {
    }

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("Organization")
    public PaymentMerchant getOrganization() {
        return organization;
    }
}
