/*
 * Gson result of email and mobile validation checks, with an error object; both flags read false
 * when their keys are missing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ValidationResponse {
    @SerializedName("Error") private ApiError error;
    @SerializedName("EmailValid") private boolean isEmailValid;
    @SerializedName("MobileValid") private boolean isMobileValid;

    public ApiError getError() {
        return error;
    }

    public boolean isEmailValid() {
        return isEmailValid;
    }
}
