package com.cytevik.mpos.model.membership;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a guest's membership signature being saved.
 */
public class AddSignatureResponse {
    @SerializedName("Success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
