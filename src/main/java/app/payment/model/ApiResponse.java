/*
 * Gson target for a reply with a success flag and an error. Only the flag is readable, and it
 * stays false when the key is absent.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import com.cytevik.mpos.model.ServiceError;

/**
 * Simple API response with a success flag.
 */
public class ApiResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("Error")
    private ServiceError error;

    public boolean isSuccess() {
        return success;
    }
}
