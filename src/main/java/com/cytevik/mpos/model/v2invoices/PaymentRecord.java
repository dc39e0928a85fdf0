/*
 * Records one payment from JSON: its amount, form option, payment date string, points and
 * transaction id. The parcel layout is option, amount, transaction id, date, points, and the
 * Parcel constructor reads in that same order; only amount and option have getters.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRecord implements Parcelable {

	@SerializedName("Amount")
	@Expose
	private double amount;
	@SerializedName("Option")
	@Expose
	private FormOption option;
	@SerializedName("PaymentDate")
	@Expose
	private String paymentDate;
	@SerializedName("Points")
	@Expose
	private double points;
	@SerializedName("TransactionId")
	@Expose
	private String transactionId;


    public double getAmount() {
        return amount;
    }

    public FormOption getOption() {
        return option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The option goes first as a nested Parcelable, and a null option writes a null marker
        // that is read back as null.
        dest.writeParcelable(this.option, flags);
        dest.writeDouble(this.amount);
        dest.writeString(this.transactionId);
        dest.writeString(this.paymentDate);
        dest.writeDouble(this.points);
    }

    public PaymentRecord() {
    }

    /**
     * Doubles are read back bit for bit, so amount and points keep their exact values; for
     * example, 12.5 stays 12.5.
     */
    protected PaymentRecord(Parcel in) {
        this.option = in.readParcelable(FormOption.class.getClassLoader());
        this.amount = in.readDouble();
        this.transactionId = in.readString();
        this.paymentDate = in.readString();
        this.points = in.readDouble();
    }

    public static final Creator<PaymentRecord> CREATOR = new Creator<PaymentRecord>() {
        @Override
        public PaymentRecord createFromParcel(Parcel source) {
            return new PaymentRecord(source);
        }

        @Override
        public PaymentRecord[] newArray(int size) {
            return new PaymentRecord[size];
        }
    };
}
