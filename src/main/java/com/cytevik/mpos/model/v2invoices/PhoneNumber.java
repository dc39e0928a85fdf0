/*
 * Holds a phone number as an int country id, the stored number and a display form. Gson fills it
 * from the serialized names, and it is passed between Android components as a Parcelable.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumber implements Parcelable {

    @Expose
    @SerializedName("CountryId")
    private int countryId;

    @Expose
    @SerializedName("Number")
    private String number;

    @Expose
    @SerializedName("DisplayNumber")
    private String displayNumber;

    public PhoneNumber() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the country id as an int and then the two strings. The Parcel constructor reads them
     * back in the same order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countryId);
        dest.writeString(this.number);
        dest.writeString(this.displayNumber);
    }

    protected PhoneNumber(Parcel in) {
        this.countryId = in.readInt();
        this.number = in.readString();
        this.displayNumber = in.readString();
    }

    public static final Parcelable.Creator<PhoneNumber> CREATOR = new Parcelable.Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel source) {
            return new PhoneNumber(source);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };
}
