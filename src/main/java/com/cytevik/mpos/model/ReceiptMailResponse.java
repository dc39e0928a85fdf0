/*
 * Response body that Gson fills from JSON holding a ServiceError under Error and an
 * IsReceiptMailSent flag, which reads false when the key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ReceiptMailResponse {
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("IsReceiptMailSent")
    private boolean isReceiptMailSent;

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("IsReceiptMailSent")
    public boolean isReceiptMailSent() {
        return isReceiptMailSent;
    }
}
