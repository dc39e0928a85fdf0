/*
 * Response that Gson fills with a list of packages and an error object, each from the key named in
 * its annotation.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetPackagesResponseModel {
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;
    @SerializedName("Packages")
    private List<com.cytevik.mpos.model.v2invoices.Package> packages = new ArrayList<com.cytevik.mpos.model.v2invoices.Package>();

    @SerializedName("Error")
    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

    @SerializedName("Packages")
    public List<com.cytevik.mpos.model.v2invoices.Package> getPackages() {
        return packages;
    }

    @SerializedName("Packages")
    public void setPackages(List<com.cytevik.mpos.model.v2invoices.Package> packages) {
        this.packages = packages;
    }

}
