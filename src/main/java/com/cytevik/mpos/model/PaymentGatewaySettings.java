/*
 * Gson target for a gateway's merchant fields and fee values; the two Double fields stay null when
 * their keys are absent, so no fee value is assumed.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PaymentGatewaySettings {

    @SerializedName("MerchantIdentifier")
    private String merchantIdentifier;
    @SerializedName("MerchantSecretKey")
    private String merchantSecretKey;
    @SerializedName("ApplicationFeePercent")
    private Double applicationFeePercent;
    @SerializedName("PerTransactionCharge")
    private Double perTransactionCharge;

}
