/*
 * Gson response holding the service products, the BOM version id, and an Error object read from
 * the "Error" key. PresenterImpl copies the BOM version onto every product and also passes it to
 * the view.
 */
package com.cytevik.mpos.screens.consumables;

import com.cytevik.mpos.model.modelnew.Error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceProductsResponse {

    @SerializedName("service_products")
    @Expose
    private List<ServiceProducts> serviceProducts = null;
    @SerializedName("bom_version_id")
    @Expose
    private String bomVersionId;
    @SerializedName("Error")
    @Expose
    private Error error;

    public String getBomVersionId() {
        return bomVersionId;
    }

    public List<ServiceProducts> getServiceProducts() {
        return serviceProducts;
    }

    public Error getError() {
        return error;
    }
}
