/*
 * Gson wrapper that reads only the "Error" key of a reply into an ErrorInfo. The value is null
 * when the key is absent.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import consumables.ErrorInfo;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ErrorHolder {
    public ErrorInfo getError() {
        return error;
    }

    @Expose
    @SerializedName("Error")
    ErrorInfo error;

}
