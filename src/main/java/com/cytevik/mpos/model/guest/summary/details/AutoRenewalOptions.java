/*
 * Pairs a membership id with a float price, mapped from the membership_id and price JSON keys by
 * Gson and copied across Android components as a Parcelable. The Parcel constructor reads the id
 * and then the price, matching the order writeToParcel writes them. Swapping either side would
 * cast the wrong value and fail at runtime.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoRenewalOptions implements Parcelable {

    @SerializedName("membership_id")
    @Expose
    private String membershipId;

    @SerializedName("price")
    @Expose
    private float price;

    /**
     * No-argument constructor for Gson and callers; membershipId starts null and price 0.
     */
    public AutoRenewalOptions() {
    }

    /**
     * 
     * @return
     *     The membershipId
     */
    public String getMembershipId() {
        return membershipId;
    }

    /**
     * 
     * @param membershipId
     *     The membership_id
     */
    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    /**
     * 
     * @return
     *     The price
     */
    public float getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(float price) {
        this.price = price;
    }

    protected AutoRenewalOptions(Parcel in) {
        this.membershipId = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxed the price as a Float, and the cast unboxes it. float.class has a null
        // class loader, which readValue accepts for boxed primitives.
        this.price = (float) in.readValue(float.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(membershipId);
        dest.writeValue(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     *
     * Creator to deconstruct Parcel.
     *
     */
    public static final Creator<AutoRenewalOptions> CREATOR = new Creator<AutoRenewalOptions>() {
        @Override
        public AutoRenewalOptions createFromParcel(Parcel in) {
            return new AutoRenewalOptions(in);
        }

        @Override
        public AutoRenewalOptions[] newArray(int size) {
            return new AutoRenewalOptions[size];
        }
    };
}
