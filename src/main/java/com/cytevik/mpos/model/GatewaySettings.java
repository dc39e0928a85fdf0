/*
 * Holds four gateway settings that Gson reads from JSON: two numbers stored as boxed Double and
 * two strings. The class does not implement Parcelable, so it cannot be written to a Parcel as is,
 * and every accessor only reads or replaces one field.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GatewaySettings {

    /**
     * Uses Double rather than double, so a missing or null JSON key leaves null. Unboxing that
     * null into a double throws NullPointerException, so callers must check for null before any
     * arithmetic.
     */
    @SerializedName("ApplicationFeePercent")
    private Double applicationFeePercent;
    @SerializedName("MerchantIdentifier")
    private String merchantIdentifier;
    @SerializedName("MerchantSecretKey")
    private String merchantSecretKey;
    /**
     * Follows the same null rule as ApplicationFeePercent. A JSON integer such as 2 is read as
     * 2.0.
     */
    @SerializedName("PerTransactionCharge")
    private Double perTransactionCharge;

    /**
     * @return The applicationFeePercent
     */
    @SerializedName("ApplicationFeePercent")
    public Double getApplicationFeePercent() {
        return applicationFeePercent;
    }

    /**
     * @param applicationFeePercent The ApplicationFeePercent
     */
    @SerializedName("ApplicationFeePercent")
    public void setApplicationFeePercent(Double applicationFeePercent) {
        this.applicationFeePercent = applicationFeePercent;
    }

    /**
     * @return The merchantIdentifier
     */
    @SerializedName("MerchantIdentifier")
    public String getMerchantIdentifier() {
        return merchantIdentifier;
    }

    /**
     * @param merchantIdentifier The MerchantIdentifier
     */
    @SerializedName("MerchantIdentifier")
    public void setMerchantIdentifier(String merchantIdentifier) {
        this.merchantIdentifier = merchantIdentifier;
    }

    /**
     * @return The merchantSecretKey
     */
    @SerializedName("MerchantSecretKey")
    public String getMerchantSecretKey() {
        return merchantSecretKey;
    }

    /**
     * @param merchantSecretKey The MerchantSecretKey
     */
    @SerializedName("MerchantSecretKey")
    public void setMerchantSecretKey(String merchantSecretKey) {
        this.merchantSecretKey = merchantSecretKey;
    }

    /**
     * @return The perTransactionCharge
     */
    @SerializedName("PerTransactionCharge")
    public Double getPerTransactionCharge() {
        return perTransactionCharge;
    }

    /**
     * @param perTransactionCharge The PerTransactionCharge
     */
    @SerializedName("PerTransactionCharge")
    public void setPerTransactionCharge(Double perTransactionCharge) {
        this.perTransactionCharge = perTransactionCharge;
    }

}
