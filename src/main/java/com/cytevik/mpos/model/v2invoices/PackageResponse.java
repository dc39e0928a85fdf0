/*
 * Gson envelope pairing a service package from the "Package" key with an error object from
 * "Error". Either key may be missing, and its field then reads as null.
 */
package com.cytevik.mpos.model.v2invoices;

import com.cytevik.mpos.model.ServiceError;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageResponse {

    @Expose
    @SerializedName("Package")
    private ServicePackage dayPackage;

    @Expose
    @SerializedName("Error")
    private ServiceError error;


    public ServicePackage getDayPackage() {
        return dayPackage;
    }

    public ServiceError getError() {
        return error;
    }

    public PackageResponse() {

    }
}
