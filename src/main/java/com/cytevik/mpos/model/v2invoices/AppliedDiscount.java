/*
 * Holds one discount applied to an invoice line and carries it between Android components as a
 * Parcelable. Gson fills the fields under JSON keys such as "DiscountId" and "InvoiceItemId",
 * starting from the no-argument constructor. writeToParcel and the protected Parcel constructor
 * move the same seven fields in one fixed order, and both sides must keep that order. The getters
 * and setters expose each field with no checks.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class to represent applied discount.
 */

public class AppliedDiscount implements Parcelable
{

    @SerializedName("DiscountId")
    @Expose
    private String discountId;
    @SerializedName("CampaignId")
    @Expose
    private String campaignId;
    /**
     * Unlike the two string ids above it, the coupon id is an int, so a JSON object without it
     * leaves 0 here and the parcel carries it with writeInt.
     */
    @SerializedName("CouponId")
    @Expose
    private int couponId;
    @SerializedName("Action")
    @Expose
    private String action;
    @SerializedName("Type")
    @Expose
    private int type;
    /**
     * Stored as a double, so amounts carry binary floating-point rounding; for example 0.1 plus
     * 0.2 is not exactly 0.3.
     */
    @SerializedName("DiscountAmount")
    @Expose
    private double discountAmount;
    @SerializedName("InvoiceItemId")
    @Expose
    private String invoiceItemId;

    /**
     * No args constructor for use in serialization
     */
    public AppliedDiscount() {
    }

    /**
     * @return The discountId
     */
    public String getDiscountId() {
        return discountId;
    }

    /**
     * @param discountId The DiscountId
     */
    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }


    /**
     * @return The campaignId
     */
    public String getCampaignId() {
        return campaignId;
    }

    /**
     * @param campaignId The campaignId
     */
    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }


    /**
     * @return The couponId
     */
    public int getCouponId() {
        return couponId;
    }

    /**
     * @param couponId The couponId
     */
    public void setCouponId(int couponId) {
        this.couponId = couponId;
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
     * @return The type
     */

    public int getType() {
        return type;
    }

    /**
     * @param type The Type
     */
    public void setType(int type) {
        this.type = type;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, and the Parcel constructor must read them back in
     * exactly this order and with the same types; otherwise every later field is misread.
     */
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
     * Rebuilds an instance from data written by writeToParcel, reading string, string, int,
     * string, int, double, string in that sequence.
     */
    protected AppliedDiscount(Parcel in) {
        this.discountId = in.readString();
        this.campaignId = in.readString();
        this.couponId = in.readInt();
        this.action = in.readString();
        this.type = in.readInt();
        this.discountAmount = in.readDouble();
        this.invoiceItemId = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances, and arrays of them, from a parcel;
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Creator<AppliedDiscount> CREATOR = new Creator<AppliedDiscount>() {
        @Override
        public AppliedDiscount createFromParcel(Parcel source) {
            return new AppliedDiscount(source);
        }

        @Override
        public AppliedDiscount[] newArray(int size) {
            // Returns an array of the given size whose slots are all null until the caller fills
            // them.
            return new AppliedDiscount[size];
        }
    };
}
