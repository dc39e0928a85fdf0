/*
 * Records one payment against an invoice. It holds the payment option, the total and component
 * amounts (paid, tip, sSGAmount, fee, cash back), a transaction id, a date and a cash register id.
 * Gson fills it from JSON, and it travels between Android components as a Parcelable. The nested
 * payment option goes through writeParcelable, and every other field goes as a primitive double or
 * a string.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment implements Parcelable {

    @Expose
    @SerializedName("PaymentOption")
    private PaymentInfo paymentOption;

    /**
     * Amounts are primitive doubles, so any amount missing from the JSON defaults to 0.0 rather
     * than null.
     */
    @Expose
    @SerializedName("TotalAmountPaid")
    private double totalAmountPaid;

    @Expose
    @SerializedName("AmountPaid")
    private double amountPaid;

    @Expose
    @SerializedName("TipAmount")
    private double tipAmount;

    @Expose
    @SerializedName("SSGAmount")
    private double sSGAmount;

    @Expose
    @SerializedName("FeeAmount")
    private double feeAmount;

    @Expose
    @SerializedName("CashBackAmount")
    private double cashBackAmount;


    @Expose
    @SerializedName("TransactionId")
    private String transactionId;



    /**
     * Kept as the raw string from JSON, and no date parsing happens in this class.
     */
    @Expose
    @SerializedName("PaymentDate")
    private String paymentDate;


    @Expose
    @SerializedName("CashRegisterId")
    private String cashRegisterId;









    public Payment() {
    }


    public double getAmountPaid() {
        return amountPaid;
    }


    public double getFeeAmount() {
        return feeAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public PaymentInfo getPaymentOption() {
        return paymentOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getSSGAmount() {
        return sSGAmount;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public double getTotalAmountPaid() {
        return totalAmountPaid;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The payment option goes first and is rebuilt by readParcelable with PaymentInfo's class
        // loader, and a null option round-trips as null.
        dest.writeParcelable(this.paymentOption, flags);
        dest.writeDouble(this.totalAmountPaid);
        dest.writeDouble(this.amountPaid);
        dest.writeDouble(this.tipAmount);
        dest.writeDouble(this.sSGAmount);
        dest.writeDouble(this.feeAmount);
        dest.writeDouble(this.cashBackAmount);
        dest.writeString(this.transactionId);
        dest.writeString(this.paymentDate);
        dest.writeString(this.cashRegisterId);
    }

    /**
     * Mirrors writeToParcel field by field. The six doubles are positional, so reordering either
     * side would silently shift the amounts; for example, if the tip and amount-paid writes were
     * swapped, the tip would be read back as the amount paid.
     */
    protected Payment(Parcel in) {
        this.paymentOption = in.readParcelable(PaymentInfo.class.getClassLoader());
        this.totalAmountPaid = in.readDouble();
        this.amountPaid = in.readDouble();
        this.tipAmount = in.readDouble();
        this.sSGAmount = in.readDouble();
        this.feeAmount = in.readDouble();
        this.cashBackAmount = in.readDouble();
        this.transactionId = in.readString();
        this.paymentDate = in.readString();
        this.cashRegisterId = in.readString();
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel source) {
            return new Payment(source);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
