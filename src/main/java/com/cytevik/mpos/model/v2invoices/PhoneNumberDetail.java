/*
 * Carries one phone number as Gson maps it from CountryId, Number and DisplayNumber (an int id
 * plus raw and display strings), and copies it through a Parcel in that same order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumberDetail implements Parcelable {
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
     * The empty constructor lets Gson or callers build an instance. countryId starts at 0 and both
     * strings start at null.
     */
    public PhoneNumberDetail() {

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
     * Reads the int first and then the two strings, matching writeToParcel. readString gives back
     * null wherever null was written.
     */
    protected PhoneNumberDetail(Parcel in) {
        this.countryId = in.readInt();
        this.number = in.readString();
        this.displayNumber = in.readString();
    }

    public static final Creator<PhoneNumberDetail> CREATOR = new Creator<PhoneNumberDetail>() {
        @Override
        public PhoneNumberDetail createFromParcel(Parcel source) {
            return new PhoneNumberDetail(source);
        }

        @Override
        public PhoneNumberDetail[] newArray(int size) {
            return new PhoneNumberDetail[size];
        }
    };
}
