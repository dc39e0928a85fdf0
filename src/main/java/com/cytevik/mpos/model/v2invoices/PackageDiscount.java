/*
 * Describes a discount action on a package for one invoice item, holding the package id, amount,
 * action string and item id. Gson maps it from JSON and it is sent between Android components as a
 * Parcelable, with getters only for the action and package id.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageDiscount implements Parcelable {

    @Expose
    @SerializedName("PackageId")
    private String packageId;

    /**
     * Primitive double, so it is 0.0 when the JSON omits it, and it is written to the parcel as a
     * raw double with no null marker.
     */
    @Expose
    @SerializedName("DiscountAmount")
    private double discountAmount;

    @Expose
    @SerializedName("Action")
    private String action;

    @Expose
    @SerializedName("InvoiceItemId")
    private String invoiceItemId;


    public PackageDiscount() {
    }


    public String getAction() {
        return action;
    }

    public String getPackageId() {
        return packageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageId);
        dest.writeDouble(this.discountAmount);
        dest.writeString(this.action);
        dest.writeString(this.invoiceItemId);
    }

    /**
     * Field order here mirrors writeToParcel, so a new field must be added at the same position in
     * both methods.
     */
    protected PackageDiscount(Parcel in) {
        this.packageId = in.readString();
        this.discountAmount = in.readDouble();
        this.action = in.readString();
        this.invoiceItemId = in.readString();
    }

    public static final Creator<PackageDiscount> CREATOR = new Creator<PackageDiscount>() {
        @Override
        public PackageDiscount createFromParcel(Parcel source) {
            return new PackageDiscount(source);
        }

        @Override
        public PackageDiscount[] newArray(int size) {
            return new PackageDiscount[size];
        }
    };
}
