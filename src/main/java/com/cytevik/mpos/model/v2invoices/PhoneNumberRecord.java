/*
 * Stores a phone number mapped by Gson from CountryId, Number and DisplayNumber, and writes and
 * reads it through a Parcel as one int followed by two strings.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumberRecord implements Parcelable {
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
     * The empty constructor starts with countryId 0 and both strings null, so Gson or callers must
     * supply real values.
     */
    public PhoneNumberRecord() {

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
     * Mirrors writeToParcel step for step. Any field added there must be read here at the same
     * position, or later reads shift.
     */
    protected PhoneNumberRecord(Parcel in) {
        this.countryId = in.readInt();
        this.number = in.readString();
        this.displayNumber = in.readString();
    }

    public static final Creator<PhoneNumberRecord> CREATOR = new Creator<PhoneNumberRecord>() {
        @Override
        public PhoneNumberRecord createFromParcel(Parcel source) {
            return new PhoneNumberRecord(source);
        }

        @Override
        public PhoneNumberRecord[] newArray(int size) {
            return new PhoneNumberRecord[size];
        }
    };
}
