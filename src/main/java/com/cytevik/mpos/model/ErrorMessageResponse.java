/*
 * Gson target for an error reply with a message, a success flag and an ApiError; the class
 * declares no accessors.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import app.network.ApiError;

public class ErrorMessageResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("success")
    private boolean success;
    @SerializedName("error")
    private ApiError error;

}
