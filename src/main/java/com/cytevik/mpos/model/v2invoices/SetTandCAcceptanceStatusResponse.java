package com.cytevik.mpos.model.v2invoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Error;

/**
 * The server's answer to the employee accepting the terms and conditions.
 */
public class SetTandCAcceptanceStatusResponse {
    @SerializedName("Error")
    @Expose
    private Error error;
    @SerializedName("Success")
    @Expose
    private boolean success;

    public Error getError() {
        return error;
    }

    public Boolean getSuccess() {
        return success;
    }
}
