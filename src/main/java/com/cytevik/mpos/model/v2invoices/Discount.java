/*
 * Carries one discount entry that Gson reads from the PascalCase JSON keys shown, and moves it
 * between Android components as a Parcelable. A Parcel stores no field names. writeToParcel and
 * the Parcel constructor must therefore handle the seven fields in the same order and with
 * matching types. CREATOR is the hook Android uses to rebuild instances from a parcel.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Discount implements Parcelable {

    /**
     * The no-arg constructor is for Gson and callers; every field keeps its Java default (null, 0
     * or 0.0) until it is filled.
     */
    public Discount() {
    }

    @Expose
    @SerializedName("DiscountId")
    private String discountId;
    @Expose
    @SerializedName("CampaignId")
    private String campaignId;
    @Expose
    @SerializedName("CouponId")
    private int couponId;
    @Expose
    @SerializedName("Action")
    private String action;
    @Expose
    @SerializedName("Type")
    private int type;
    @Expose
    @SerializedName("DiscountAmount")
    private double discountAmount;
    @Expose
    @SerializedName("InvoiceItemId")
    private String invoiceItemId;

    public String getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.discountId);
        dest.writeString(this.campaignId);
        dest.writeInt(this.couponId);
        dest.writeString(this.action);
        dest.writeInt(this.type);
        dest.writeDouble(this.discountAmount);
        dest.writeString(this.invoiceItemId);
    }

    /**
     * Reads back in exactly the write order: string, string, int, string, int, double, string. A
     * field added to one method must sit at the same position in the other, or every later read is
     * shifted.
     */
    protected Discount(Parcel in) {
        this.discountId = in.readString();
        this.campaignId = in.readString();
        this.couponId = in.readInt();
        this.action = in.readString();
        this.type = in.readInt();
        this.discountAmount = in.readDouble();
        this.invoiceItemId = in.readString();
    }

    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel source) {
            return new Discount(source);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };
}
