/*
 * Wraps the reply to a signature removal, which carries only an ApiError under the lowercase key
 * error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.audit.model.ApiError;

@SuppressWarnings("unused")
public class RemoveSignatureResponse {
    @SerializedName("error")
    @Expose
    private ApiError error;

    public ApiError getError() {
        return error;
    }

    public void setError(ApiError error) {
        this.error = error;
    }
}
