package com.cytevik.mpos.model.v2invoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to an invoice's basic pricing being processed.
 */
public class BasicPricingResponse {
    @SerializedName("Success")
    @Expose
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
