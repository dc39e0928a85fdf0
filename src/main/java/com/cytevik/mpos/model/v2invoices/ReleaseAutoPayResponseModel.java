/*
 * Holds a reply that Gson parses: a success flag, the token_fk it concerns and an optional error
 * object.
 */
package com.cytevik.mpos.model.v2invoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.network.APIError;

public class ReleaseAutoPayResponseModel {
    /**
     * If the JSON has no "success" key, the primitive keeps false, so such a reply reads as
     * failure.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("token_fk")
    @Expose
    private String tokenFk;

    /**
     * The key is "Error" with a capital E, unlike the lower-case keys above. Gson matches names
     * exactly, and the field stays null when the key is absent.
     */
    @SerializedName("Error")
    @Expose
    private APIError error;

    /**
     * @return The tokenFk
     */
    public String getTokenFk() {
        return tokenFk;
    }

    /**
     * @param tokenFk The token_fk
     */
    public void setTokenFk(String tokenFk) {
        this.tokenFk = tokenFk;
    }

    /**
     * @return The success
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public APIError getError() {
        return error;
    }

    public void setError(APIError error) {
        this.error = error;
    }
}
