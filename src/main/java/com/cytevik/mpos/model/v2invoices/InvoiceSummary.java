/*
 * Groups an invoice summary's id and Price with five lists: invoices, redemptions, payments, group
 * redemptions and group payments. Gson fills them from the JSON keys shown, and Android components
 * pass the summary along as a Parcelable. The no-arg constructor starts every list empty. Gson
 * calls it before assigning fields, so a reply that omits a list key still leaves that list
 * non-null.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InvoiceSummary implements Parcelable {

    public InvoiceSummary() {
        this.invoiceList = new ArrayList<>();
        this.redemptionList = new ArrayList<>();
        this.paymentList = new ArrayList<>();
        this.groupRedemptionList = new ArrayList<>();
        this.groupPaymentsList = new ArrayList<>();
    }

    @Expose
    @SerializedName("Invoices")
    private List<Invoice> invoiceList;

    @Expose
    @SerializedName("Redemptions")
    private List<Redemption> redemptionList;
    @Expose
    @SerializedName("Payments")
    private List<Payment> paymentList;
    @Expose
    @SerializedName("GroupRedemptions")
    private List<GroupRedemption> groupRedemptionList;
    @Expose
    @SerializedName("GroupPayments")
    private List<GroupTransaction> groupPaymentsList;

    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Price")
    private Price price;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // writeTypedList stores a count and then each element's own writeToParcel output. The
        // constructor rebuilds each list through the element type's CREATOR.
        dest.writeTypedList(this.invoiceList);
        dest.writeTypedList(this.redemptionList);
        dest.writeTypedList(this.paymentList);
        // price sits between the payments and the group redemptions in the stream, and the
        // constructor reads it at that same position; moving it in only one method corrupts the
        // later lists.
        dest.writeParcelable(this.price, flags);
        dest.writeTypedList(this.groupRedemptionList);
        dest.writeTypedList(this.groupPaymentsList);
    }

    /**
     * The lists here come from the parcel, not from the no-arg constructor, so a list written as
     * null reads back as null rather than empty.
     */
    protected InvoiceSummary(Parcel in) {
        this.id = in.readString();
        this.invoiceList = in.createTypedArrayList(Invoice.CREATOR);
        this.redemptionList = in.createTypedArrayList(Redemption.CREATOR);
        this.paymentList = in.createTypedArrayList(Payment.CREATOR);
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.groupRedemptionList = in.createTypedArrayList(GroupRedemption.CREATOR);
        this.groupPaymentsList = in.createTypedArrayList(GroupTransaction.CREATOR);
    }

    public static final Parcelable.Creator<InvoiceSummary> CREATOR = new Parcelable.Creator<InvoiceSummary>() {
        @Override
        public InvoiceSummary createFromParcel(Parcel source) {
            return new InvoiceSummary(source);
        }

        @Override
        public InvoiceSummary[] newArray(int size) {
            return new InvoiceSummary[size];
        }
    };
}
