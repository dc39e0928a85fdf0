/*
 * Gson model of a notes call reply that carries only an error block under the Error key.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.screens.consumables.ApiResponseError;

public class NotesResponse {

    /**
     * Package-private, so classes in this package can read the field directly as well as through
     * getError.
     */
    @SerializedName("Error")
    @Expose
    ApiResponseError error;

    public ApiResponseError getError() {
        return error;
    }

    public void setError(ApiResponseError error) {
        this.error = error;
    }
}
