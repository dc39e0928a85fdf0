/*
 * Holds one payment option record, made of an id, an integer payment mode, a payment name and a
 * card number. Gson reads it from JSON through its capitalised keys, and it travels between
 * Android components as a Parcelable.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOption implements Parcelable {
    @Expose
    @SerializedName("Id")
    private String id;

    /**
     * Kept as the integer from JSON; nothing in this class interprets the value.
     */
    @Expose
    @SerializedName("PaymentMode")
    private int paymentMode;

    @Expose
    @SerializedName("PaymentName")
    private String paymentName;

    @Expose
    @SerializedName("CardNumber")
    private String cardNumber;


    public PaymentOption() {
    }
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Reads in the same order writeToParcel writes: id, paymentMode, paymentName, cardNumber.
     * Inserting a field in one method but not the other shifts every later value, for example
     * putting a string where the int is expected.
     */
    protected PaymentOption(Parcel in) {
        id = in.readString();
        paymentMode = in.readInt();
        paymentName = in.readString();
        cardNumber = in.readString();
    }

    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel in) {
            return new PaymentOption(in);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeInt(paymentMode);
        parcel.writeString(paymentName);
        parcel.writeString(cardNumber);
    }
}
