/*
 * Describes one payment option entry as Gson reads it from JSON, with each field bound to a
 * PascalCase key. Identifiers and type names are kept as strings, while two fields are Integers.
 * Every accessor simply passes its value through, so any field may be null when its key is
 * missing.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgPaymentOption {

    /**
     * Identifiers are strings, so comparisons need equals rather than ==.
     */
    @SerializedName("PaymentOptionId")
    @Expose
    private String paymentOptionId;
    @SerializedName("PaymentOptionType")
    @Expose
    private String paymentOptionType;
    @SerializedName("PaymentType")
    @Expose
    private String paymentType;
    /**
     * Boxed Integer: an absent key leaves null, so unboxing it for arithmetic or a switch throws
     * NullPointerException.
     */
    @SerializedName("PaymentOptionAssigned")
    @Expose
    private Integer paymentOptionAssigned;
    @SerializedName("TypeOfPayment")
    @Expose
    private Integer typeOfPayment;
    @SerializedName("OrgPaymentOptionId")
    @Expose
    private String orgPaymentOptionId;
    /**
     * Bound to its own key, separate from PaymentOptionType; the two are set independently and
     * nothing here keeps them in step.
     */
    @SerializedName("PaymentOptionType2")
    @Expose
    private String paymentOptionType2;
    @SerializedName("CustomPaymentName")
    @Expose
    private String customPaymentName;

    /**
     * Gson can create instances through this public no-arg constructor; every field starts null
     * until a matching key fills it.
     */
    public OrgPaymentOption() {
    }

    public String getPaymentOptionId() {
        return paymentOptionId;
    }

    public void setPaymentOptionId(String paymentOptionId) {
        this.paymentOptionId = paymentOptionId;
    }

    public String getPaymentOptionType() {
        return paymentOptionType;
    }

    public void setPaymentOptionType(String paymentOptionType) {
        this.paymentOptionType = paymentOptionType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getPaymentOptionAssigned() {
        return paymentOptionAssigned;
    }

    public void setPaymentOptionAssigned(Integer paymentOptionAssigned) {
        this.paymentOptionAssigned = paymentOptionAssigned;
    }

    public Integer getTypeOfPayment() {
        return typeOfPayment;
    }

    public void setTypeOfPayment(Integer typeOfPayment) {
        this.typeOfPayment = typeOfPayment;
    }

    public String getOrgPaymentOptionId() {
        return orgPaymentOptionId;
    }

    public void setOrgPaymentOptionId(String orgPaymentOptionId) {
        this.orgPaymentOptionId = orgPaymentOptionId;
    }

    public String getPaymentOptionType2() {
        return paymentOptionType2;
    }

    public void setPaymentOptionType2(String paymentOptionType2) {
        this.paymentOptionType2 = paymentOptionType2;
    }
    public String getCustomPaymentName() {
        return customPaymentName;
    }

    public void setCustomPaymentName(String customPaymentName) {
        this.customPaymentName = customPaymentName;
    }

}
