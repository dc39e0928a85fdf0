/*
 * Gson model of one payment option returned at checkout: a numeric payment mode, an id, a name and
 * a card number. Fields missing from the JSON stay null, and the setters store values as given.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;

public class PaymentOption {

    /**
     * Boxed Integer, so an option without PaymentMode has null here; null-check it or compare with
     * equals before unboxing.
     */
    @SerializedName("PaymentMode")
    private Integer paymentMode;
    @SerializedName("Id")
    private String id;
    /**
     * PaymentName and CardNumber are typed Object, so Gson keeps whatever JSON value arrives: a
     * String, a Double, a Map or null. Cast only after checking the type.
     */
    @SerializedName("PaymentName")
    private Object paymentName;
    @SerializedName("CardNumber")
    private Object cardNumber;

    @SerializedName("Id")
    public String getId() {
        return id;
    }

    @SerializedName("Id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("PaymentMode")
    public Integer getPaymentMode() {
        return paymentMode;
    }

    @SerializedName("PaymentMode")
    public void setPaymentMode(Integer paymentMode) {
        this.paymentMode = paymentMode;
    }

    @SerializedName("PaymentName")
    public Object getPaymentName() {
        return paymentName;
    }


    @SerializedName("PaymentName")
    public void setPaymentName(Object paymentName) {
        this.paymentName = paymentName;
    }

    @SerializedName("CardNumber")
    public Object getCardNumber() {
        return cardNumber;
    }

    @SerializedName("CardNumber")
    public void setCardNumber(Object cardNumber) {
        this.cardNumber = cardNumber;
    }

}
