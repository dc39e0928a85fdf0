/*
 * Coupon discount record with snake_case JSON keys and Parcelable support. It exposes no
 * accessors, so its values move only through Gson reflection and parcels.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountCoupon implements Parcelable {

    public static final Creator<DiscountCoupon> CREATOR = new Creator<DiscountCoupon>() {
        @Override
        public DiscountCoupon createFromParcel(Parcel in) {
            return new DiscountCoupon(in);
        }

        @Override
        public DiscountCoupon[] newArray(int size) {
            return new DiscountCoupon[size];
        }
    };

    //region data class

    @Expose
    @SerializedName("discount_id")
    private String discountId;

    @Expose
    @SerializedName("campaign_id")
    private String campaignId;

    /**
     * coupon_id is an int while the other ids are strings, so Gson fails to parse a non-numeric
     * value under this key.
     */
    @Expose
    @SerializedName("coupon_id")
    private int couponId;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("amount")
    private double amount;
    //endregion


    public DiscountCoupon() {

    }


    /**
     * The field order here mirrors writeToParcel: two strings, int, string, int, double. Changing
     * a type or position on one side only corrupts every later field.
     */
    protected DiscountCoupon(Parcel in) {
        discountId = in.readString();
        campaignId = in.readString();
        couponId = in.readInt();
        action = in.readString();
        type = in.readInt();
        amount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(discountId);
        parcel.writeString(campaignId);
        parcel.writeInt(couponId);
        parcel.writeString(action);
        parcel.writeInt(type);
        parcel.writeDouble(amount);
    }
}
