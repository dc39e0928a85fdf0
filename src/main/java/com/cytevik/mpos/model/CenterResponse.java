/*
 * Gson target for a response holding a Center and an error object, of which only the Center has a
 * getter.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CenterResponse {

    @SerializedName("Center")
    private Center center;

    @SerializedName("Error")
    private ApiError error;

    public Center getCenter() {
        return center;
    }
}
