/*
 * Gson model for the reply to a save request. It maps the "Error", "success" and "message" keys to
 * read-only fields, which stay null or false when a key is absent.
 */
package com.cytevik.mpos.screens.consumables;

import com.cytevik.mpos.model.modelnew.Error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("Error")
    @Expose
    private Error apiResponseError;
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Error getApiResponseError() {
        return apiResponseError;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
