/*
 * Gson target for an error body under the lowercase key error, holding one ApiError returned by
 * getError.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.network.ApiError;

public class ErrorResponse {
    @Expose
    @SerializedName("error")
    private ApiError error;

    public ApiError getError() {
        return error;
    }
}
