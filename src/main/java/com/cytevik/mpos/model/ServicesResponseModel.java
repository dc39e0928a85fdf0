/*
 * Marked deprecated, it maps a reply that lists services and gives a separate count, read from
 * JSON by Gson.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Service;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ServicesResponseModel {

    /**
     * A boxed Integer is null rather than 0 when the key is absent, and nothing ties it to the
     * list's size.
     */
    @SerializedName("ServicesCount")
    private Integer ServicesCount;

    /**
     * The list starts empty, so a reply without this key still yields an empty list. An explicit
     * JSON null replaces it with null.
     */
    @SerializedName("Services")
    private ArrayList<Service> Services = new ArrayList<>();

    @SerializedName("ServicesCount")
    public Integer getServicesCount() {
        return ServicesCount;
    }

    @SerializedName("ServicesCount")
    public void setServicesCount(Integer ServicesCount) {
        this.ServicesCount = ServicesCount;
    }

    @SerializedName("Services")
    public List<Service> getServices() {
        return Services;
    }

    @SerializedName("Services")
    public void setServices(ArrayList<Service> Services) {
        this.Services = Services;
    }

}
