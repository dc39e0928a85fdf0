/*
 * Holds one package applied to an invoice line: its id, a discount amount, an action string and
 * the invoice item it belongs to. Gson maps the fields to JSON keys through their annotations and
 * the no-argument constructor. The Parcelable methods copy the same four fields through a Parcel
 * in one fixed order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class to represent the applied package.
 */

public class AppliedPackage implements Parcelable
{

    @SerializedName("PackageId")
    @Expose
    private String packageId;
    /**
     * Kept as a double; a JSON object without "DiscountAmount" leaves it at 0.0.
     */
    @SerializedName("DiscountAmount")
    @Expose
    private double discountAmount;
    @SerializedName("Action")
    @Expose
    private String action;
    @SerializedName("InvoiceItemId")
    @Expose
    private String invoiceItemId;

    /**
     * No args constructor for use in serialization
     */
    public AppliedPackage() {
    }

    /**
     * @return The packageId
     */
    public String getPackageId() {
        return packageId;
    }

    /**
     * @param packageId The PackageId
     */
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }


    /**
     * @return The discountAmount
     */
    public double getDiscountAmount() {
        return discountAmount;
    }

    /**
     * @param discountAmount The DiscountAmount
     */
    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }


    /**
     * @return The action
     */
    public String getAction() {
        return action;
    }

    /**
     * @param action The Action
     */
    public void setAction(String action) {
        this.action = action;
    }


    /**
     * @return The invoiceItemId
     */
    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    /**
     * @param invoiceItemId The InvoiceItemId
     */
    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order string, double, string, string is the contract the Parcel constructor reads back;
     * reordering one side alone shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageId);
        dest.writeDouble(this.discountAmount);
        dest.writeString(this.action);
        dest.writeString(this.invoiceItemId);
    }

    /**
     * Called by CREATOR below, it expects the parcel to be positioned at data written by
     * writeToParcel.
     */
    protected AppliedPackage(Parcel in) {
        this.packageId = in.readString();
        this.discountAmount = in.readDouble();
        this.action = in.readString();
        this.invoiceItemId = in.readString();
    }

    /**
     * Static CREATOR that Android looks up to rebuild instances, and arrays of them, from a
     * parcel.
     */
    public static final Creator<AppliedPackage> CREATOR = new Creator<AppliedPackage>() {
        @Override
        public AppliedPackage createFromParcel(Parcel source) {
            return new AppliedPackage(source);
        }

        @Override
        public AppliedPackage[] newArray(int size) {
            return new AppliedPackage[size];
        }
    };
}
