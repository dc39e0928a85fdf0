/*
 * Records one redemption as Gson reads it from JSON: a nested Option, an amount, a transaction id,
 * a payment date kept as a string, and a points value. It can cross Android component boundaries
 * as a Parcelable. writeToParcel puts the nested Option first, then a double, two strings and
 * another double, and the protected Parcel constructor reads them back in that same order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Redemption implements Parcelable {

    @SerializedName("Option")
    @Expose
    private Option option;
    @SerializedName("Amount")
    @Expose
    private double amount;
    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    @SerializedName("PaymentDate")
    @Expose
    private String paymentDate;
    /**
     * Stays 0 when the JSON lacks Points, the same as an explicit zero; amount behaves the same
     * way.
     */
    @SerializedName("Points")
    @Expose
    private double points;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Redemption() {
    }

    /**
     * 
     * @return
     *     The option
     */
    public Option getOption() {
        return option;
    }

    /**
     * 
     * @param option
     *     The Option
     */
    public void setOption(Option option) {
        this.option = option;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public double getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The Amount
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * 
     * @param transactionId
     *     The TransactionId
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * 
     * @return
     *     The paymentDate
     */
    public String getPaymentDate() {
        return paymentDate;
    }

    /**
     * 
     * @param paymentDate
     *     The PaymentDate
     */
    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     * 
     * @return
     *     The points
     */
    public double getPoints() {
        return points;
    }

    /**
     * 
     * @param points
     *     The Points
     */
    public void setPoints(double points) {
        this.points = points;
    }

    /**
     * Option is read with its own class loader so its CREATOR can be found, and it comes back null
     * if null was written. The remaining reads follow writeToParcel's order exactly.
     */
    protected Redemption(Parcel in) {
        option = in.readParcelable(Option.class.getClassLoader());
        amount = in.readDouble();
        transactionId = in.readString();
        paymentDate = in.readString();
        points = in.readDouble();
    }

    /**
     * Static CREATOR field that Android uses to rebuild Redemption objects and arrays.
     */
    public static final Creator<Redemption> CREATOR = new Creator<Redemption>() {
        @Override
        public Redemption createFromParcel(Parcel in) {
            return new Redemption(in);
        }

        @Override
        public Redemption[] newArray(int size) {
            return new Redemption[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Option leads the parcel, so the Parcel constructor must read it before amount. Writing
        // it anywhere else would misalign every later field.
        parcel.writeParcelable(option, i);
        parcel.writeDouble(amount);
        parcel.writeString(transactionId);
        parcel.writeString(paymentDate);
        parcel.writeDouble(points);
    }
}
