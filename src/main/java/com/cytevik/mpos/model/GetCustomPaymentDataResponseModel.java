/*
 * Holds custom payment data entries and an optional Error read from the CustomPaymentData and
 * Error keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetCustomPaymentDataResponseModel {
    @SerializedName("Error")
    private Error error;

    /**
     * @return The error
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    /**
     * @param error The Error
     */
    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Declared after the error accessors, which makes no difference to Gson. It defaults to an
     * empty list when the key is missing, but becomes null on an explicit JSON null.
     */
    @SerializedName("CustomPaymentData")
    private List<CustomPaymentDatum> CustomPaymentData = new ArrayList<>();

    /**
     * @return The CustomPaymentData
     */
    @SerializedName("CustomPaymentData")
    public List<CustomPaymentDatum> getCustomPaymentData() {
        return CustomPaymentData;
    }

    /**
     * @param CustomPaymentData The CustomPaymentData
     */
    @SerializedName("CustomPaymentData")
    public void setCustomPaymentData(List<CustomPaymentDatum> CustomPaymentData) {
        this.CustomPaymentData = CustomPaymentData;
    }
}
