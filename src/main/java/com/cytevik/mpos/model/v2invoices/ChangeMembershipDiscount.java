/*
 * Carries a membership discount change for one invoice item as Gson maps it from JSON: membership
 * id, amount, action string, item id, a display flag and a list of equivalent amount options. It
 * passes between Android components as a Parcelable, and only the action and membership id have
 * getters. writeToParcel and the parcel constructor must keep the same field order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChangeMembershipDiscount implements Parcelable {

    @Expose
    @SerializedName("MembershipId")
    private String membershipId;

    @Expose
    @SerializedName("DiscountAmount")
    private double discountAmount;

    @Expose
    @SerializedName("Action")
    private String action;

    @Expose
    @SerializedName("InvoiceItemId")
    private String invoiceItemId;

    @Expose
    @SerializedName("ShowChangeMembership")
    private boolean showChangeMembership;

    /**
     * Starts as an empty list, and because a no-argument constructor exists Gson runs this
     * initializer, so a response without the key yields an empty list rather than null.
     */
    @Expose
    @SerializedName("EquivalenceOptions")
    private List<Double> equivalenceOptions = new ArrayList<>();

    public ChangeMembershipDiscount() {
    }

    public String getAction() {
        return action;
    }


    public String getMembershipId() {
        return membershipId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.membershipId);
        dest.writeDouble(this.discountAmount);
        dest.writeString(this.action);
        dest.writeString(this.invoiceItemId);
        // The boolean goes as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.showChangeMembership ? (byte) 1 : (byte) 0);
        dest.writeList(this.equivalenceOptions);
    }

    protected ChangeMembershipDiscount(Parcel in) {
        this.membershipId = in.readString();
        this.discountAmount = in.readDouble();
        this.action = in.readString();
        this.invoiceItemId = in.readString();
        this.showChangeMembership = in.readByte() != 0;
        // readList appends into a list it is given instead of returning one, so a fresh list must
        // exist before the read.
        this.equivalenceOptions = new ArrayList<>();
        in.readList(this.equivalenceOptions, Double.class.getClassLoader());
    }

    public static final Creator<ChangeMembershipDiscount> CREATOR = new Creator<ChangeMembershipDiscount>() {
        @Override
        public ChangeMembershipDiscount createFromParcel(Parcel source) {
            return new ChangeMembershipDiscount(source);
        }

        @Override
        public ChangeMembershipDiscount[] newArray(int size) {
            return new ChangeMembershipDiscount[size];
        }
    };
}
