/*
 * Holds the reply to a request to email a receipt: a success flag and an error object, both filled
 * from JSON by Gson under the keys named in the field annotations.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SendReceiptEmailResponseModel {

    /**
     * The field is a primitive, so a reply without this key leaves it false, which reads the same
     * as a reported failure.
     */
    @SerializedName("IsReceiptMailSent")
    private boolean isReceiptMailSent;

    @SerializedName("Error")
    private Error error;

    @SerializedName("IsReceiptMailSent")
    public boolean isIsReceiptMailSent() {
        return isReceiptMailSent;
    }

    @SerializedName("IsReceiptMailSent")
    public void setIsReceiptMailSent(boolean isReceiptMailSent) {
        this.isReceiptMailSent = isReceiptMailSent;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
