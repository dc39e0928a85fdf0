/*
 * Gson target for a plain success result with an error object, where the boxed Boolean success is
 * null rather than false when its key is missing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuccessResponse2 {

    @Expose
    @SerializedName("error")
    private ApiError error;
    @Expose
    @SerializedName("success")
    private Boolean success;

    public ApiError getError() {
        return error;
    }

    public Boolean getSuccess() {
        return success;
    }

}
