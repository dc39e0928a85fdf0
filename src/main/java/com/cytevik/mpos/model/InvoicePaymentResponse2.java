/*
 * Reply to adding a payment, discount, coupon or cash payment to an invoice, read by Gson and
 * passed between Android components as a Parcelable. It carries four result flags, the updated
 * invoice, a service error and the payment options. writeToParcel and the Parcel constructor move
 * the same seven fields in one fixed order, and CREATOR rebuilds the object through that
 * constructor.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.PaymentInfo;

import java.util.ArrayList;
import java.util.List;

public class InvoicePaymentResponse2 implements Parcelable {

    public InvoicePaymentResponse2() {
    }

    @SerializedName("Invoice")
    private Invoice invoice;
    @SerializedName("Error")
    private ServiceError error;
    @SerializedName("IsPaymentAdded")
    private boolean isPaymentAdded;
    @SerializedName("IsDiscountApplied")
    private boolean isDiscountApplied;
    @SerializedName("IsCouponApplied")
    private boolean isCouponApplied;
    @SerializedName("IsCashPaymentAdded")
    private boolean isCashPaymentAdded;
    /**
     * Starts empty, so a reply without PaymentOptions gives an empty list. The Parcel constructor
     * replaces it with whatever list was written.
     */
    @SerializedName("PaymentOptions")
    private List<PaymentInfo> PaymentOptions = new ArrayList<>();

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("Invoice")
    public Invoice getInvoice() {
        return invoice;
    }

    @SerializedName("IsCouponApplied")
    public boolean isCouponApplied() {
        return isCouponApplied;
    }

    @SerializedName("IsDiscountApplied")
    public boolean isDiscountApplied() {
        return isDiscountApplied;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("IsPaymentAdded")
    public boolean isPaymentAdded() {
        return isPaymentAdded;
    }

    @SerializedName("PaymentOptions")
    public List<PaymentInfo> getPaymentOptions() {
        return PaymentOptions;
    }

    @SerializedName("IsCashPaymentAdded")
    public boolean isCashPaymentAdded() {
        return isCashPaymentAdded;
    }

    @SerializedName("Invoice")
    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    /**
     * Each boolean goes out as one byte, 1 or 0, and must be read back in the same order. Swapping
     * two writes would swap, for example, the discount and payment flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isDiscountApplied ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPaymentAdded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCouponApplied ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCashPaymentAdded ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.error, flags);
        dest.writeParcelable(this.invoice, flags);
        // writeTypedList writes each PaymentInfo without a class name, so the reader must supply
        // PaymentInfo.CREATOR. A null list is written as a count of -1 and is read back as null.
        dest.writeTypedList(this.PaymentOptions);
    }

    /**
     * readByte() != 0 turns each stored byte back into a boolean, so 1 gives true and 0 gives
     * false.
     */
    protected InvoicePaymentResponse2(Parcel in) {
        this.isDiscountApplied = in.readByte() != 0;
        this.isPaymentAdded = in.readByte() != 0;
        this.isCouponApplied = in.readByte() != 0;
        this.isCashPaymentAdded = in.readByte() != 0;
        this.error = in.readParcelable(ServiceError.class.getClassLoader());
        this.invoice = in.readParcelable(Invoice.class.getClassLoader());
        this.PaymentOptions = in.createTypedArrayList(PaymentInfo.CREATOR);
    }

    public static final Creator<InvoicePaymentResponse2> CREATOR = new Creator<InvoicePaymentResponse2>() {
        @Override
        public InvoicePaymentResponse2 createFromParcel(Parcel source) {
            return new InvoicePaymentResponse2(source);
        }

        @Override
        public InvoicePaymentResponse2[] newArray(int size) {
            return new InvoicePaymentResponse2[size];
        }
    };
}
