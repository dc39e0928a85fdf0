/*
 * Holds a phone number from the JSON keys CountryId, Number and DisplayNumber as an int and two
 * strings, and moves it through a Parcel with the int first and the strings after.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumberInfo implements Parcelable {
    @Expose
    @SerializedName("CountryId")
    private int countryId;

    @Expose
    @SerializedName("Number")
    private String number;

    @Expose
    @SerializedName("DisplayNumber")
    private String displayNumber;

    /**
     * The empty constructor leaves countryId at 0 and number and displayNumber at null until Gson
     * sets them.
     */
    public PhoneNumberInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countryId);
        dest.writeString(this.number);
        dest.writeString(this.displayNumber);
    }

    /**
     * The read order must mirror writeToParcel: int, then number, then display number. Swapping
     * the two strings would not fail, it would just exchange their values.
     */
    protected PhoneNumberInfo(Parcel in) {
        this.countryId = in.readInt();
        this.number = in.readString();
        this.displayNumber = in.readString();
    }

    public static final Parcelable.Creator<PhoneNumberInfo> CREATOR = new Parcelable.Creator<PhoneNumberInfo>() {
        @Override
        public PhoneNumberInfo createFromParcel(Parcel source) {
            return new PhoneNumberInfo(source);
        }

        @Override
        public PhoneNumberInfo[] newArray(int size) {
            return new PhoneNumberInfo[size];
        }
    };
}
