/*
 * Holds a payment token reply as Gson maps it from JSON: processor id, hosted payment URL, token
 * key, a string-to-string map of token details, and an ErrorInfo. It is not Parcelable, and it
 * exposes a getter only for the hosted payment URL.
 */
package com.cytevik.mpos.model.v2invoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import consumables.ErrorInfo;

import java.util.Map;

public class PaymentTokenResponse {

    @SerializedName("ProcessorId")
    @Expose
    private String processorId;

    @SerializedName("HostedPaymentURL")
    @Expose
    private String hostedPaymentUrl;

    @SerializedName("TokenFK")
    @Expose
    private String tokenFk;

    @SerializedName("TokenDetails")
    @Expose
    private Map<String, String> tokenDetails;

    @SerializedName("Error")
    @Expose
    private ErrorInfo error;


    public PaymentTokenResponse() {

    }


    public String getHostedPaymentUrl() {
        return this.hostedPaymentUrl;
    }
}
