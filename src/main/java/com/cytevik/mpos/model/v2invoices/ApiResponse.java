/*
 * Holds the "success" flag and optional "error" object that Gson reads from a JSON reply; callers
 * check isSuccess and then read getError for details.
 */
package com.cytevik.mpos.model.v2invoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.audit.model.ApiError;

public class ApiResponse {

    public ApiError getError() {
        return error;
    }

    @Expose
    @SerializedName(value = "error")
    private ApiError error;
    @Expose
    @SerializedName(value = "success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
