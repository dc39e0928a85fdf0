/*
 * Holds one payment method: an id, an int payment mode, a display name and a card number. Gson
 * maps it from JSON, and it is passed between Android components as a Parcelable.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentInfo implements Parcelable {

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("PaymentMode")
    private int paymentMode;

    @Expose
    @SerializedName("PaymentName")
    private String paymentName;

    /**
     * Returns the card number as deserialized or as last set through setCardNumber. It is null if
     * the JSON had no CardNumber and nothing set it.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Declared after the accessors but still parceled last, after the payment name, by both
     * writeToParcel and the Parcel constructor.
     */
    @Expose
    @SerializedName("CardNumber")
    private String cardNumber;

    public PaymentInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * The order is id, mode, name, card number, and the Parcel constructor must read the same
     * sequence with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.paymentMode);
        dest.writeString(this.paymentName);
        dest.writeString(this.cardNumber);
    }

    protected PaymentInfo(Parcel in) {
        this.id = in.readString();
        this.paymentMode = in.readInt();
        this.paymentName = in.readString();
        this.cardNumber = in.readString();
    }

    public static final Parcelable.Creator<PaymentInfo> CREATOR = new Parcelable.Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel source) {
            return new PaymentInfo(source);
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };
}
