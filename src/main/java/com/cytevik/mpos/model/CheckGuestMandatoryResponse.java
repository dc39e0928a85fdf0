/*
 * Gson target for a reply saying whether a guest's email and mobile passed the server's check,
 * along with an Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CheckGuestMandatoryResponse {

    @SerializedName("Error")
    private Error error;
    /**
     * Primitive flags, so a missing key reads as false, the same as a failed check.
     */
    @SerializedName("EmailValid")
    private boolean isEmailValid;
    @SerializedName("MobileValid")
    private boolean isMobileValid;

    public boolean isEmailValid() {
        return isEmailValid;
    }

    public void setEmailValid(boolean emailValid) {
        isEmailValid = emailValid;
    }

    public boolean isMobileValid() {
        return isMobileValid;
    }

    public void setMobileValid(boolean mobileValid) {
        isMobileValid = mobileValid;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

}
