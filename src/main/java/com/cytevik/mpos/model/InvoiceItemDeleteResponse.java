/*
 * Item-delete reply that Gson fills by reflection; its keys are lowercase, and Gson matches keys
 * case-sensitively.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.network.APIError;

public class InvoiceItemDeleteResponse {

    @SerializedName("error")
    private APIError error;

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

}
