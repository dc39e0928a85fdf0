/*
 * A small guest record with an id, first and last names, a mobile phone and the GuestFlag*
 * strings. Gson fills it, and it moves between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor follow one shared order, which starts with the flags instead of
 * following the field declarations. CREATOR sends unparcelling through that constructor.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuestSummary implements Parcelable {

    /**
     * There are no getters. The fields are set by Gson and copied only by the parcel methods
     * below.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("GuestFName")
    private String guestFName;
    @SerializedName("GuestLName")
    private String guestLName;
    @SerializedName("GuestFlagFT")
    private String guestFlagFT;
    @SerializedName("GuestFlagNS")
    private String guestFlagNS;
    @SerializedName("GuestFlagMB")
    private String guestFlagMB;
    @SerializedName("GuestFlagLF")
    private String guestFlagLF;
    @SerializedName("GuestFlagRC")
    private String guestFlagRC;
    @SerializedName("GuestFlagHS")
    private String guestFlagHS;
    @SerializedName("GuestFlagReg")
    private String guestFlagReg;
    @SerializedName("MobilePhone")
    private String mobilePhone;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guestFlagFT);
        dest.writeString(this.guestFlagHS);
        dest.writeString(this.guestFlagLF);
        dest.writeString(this.guestFlagMB);
        dest.writeString(this.guestFlagNS);
        dest.writeString(this.guestFlagRC);
        dest.writeString(this.guestFlagReg);
        dest.writeString(this.guestFName);
        dest.writeString(this.guestLName);
        dest.writeString(this.id);
        dest.writeString(this.mobilePhone);
    }

    /**
     * Mirrors writeToParcel string by string; readString gives null wherever null was written.
     */
    protected GuestSummary(Parcel in) {
        this.guestFlagFT = in.readString();
        this.guestFlagHS = in.readString();
        this.guestFlagLF = in.readString();
        this.guestFlagMB = in.readString();
        this.guestFlagNS = in.readString();
        this.guestFlagRC = in.readString();
        this.guestFlagReg = in.readString();
        this.guestFName = in.readString();
        this.guestLName = in.readString();
        this.id = in.readString();
        this.mobilePhone = in.readString();
    }

    /**
     * Android finds this static CREATOR by name. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of the given size.
     */
    public static final Parcelable.Creator<GuestSummary> CREATOR = new Parcelable.Creator<GuestSummary>() {
        @Override
        public GuestSummary createFromParcel(Parcel source) {
            return new GuestSummary(source);
        }

        @Override
        public GuestSummary[] newArray(int size) {
            return new GuestSummary[size];
        }
    };
}
