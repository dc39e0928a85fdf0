package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.SerializedName;

/**
 * The error of a loyalty points answer; the interactors show its message. The virtual-link and
 * reminder interactors' onApiFailed report it too.
 */
public class ErrorMessage {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
