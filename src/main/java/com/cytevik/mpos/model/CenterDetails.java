/*
 * Gson target for a reply that carries one Center under the key Center and an Error under Error;
 * either stays null when its key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CenterDetails {

    @SerializedName("Error")
    private Error error;
    @SerializedName("Center")
    private Center center;

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

}
