/*
 * Holds a phone number as a country id, the raw number and a display form, read from JSON and
 * passed on as a Parcelable. The parcel layout mixes writeValue and writeString, so the reader has
 * to use the matching call at each of the three positions.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileNumber implements Parcelable {

    @SerializedName("country_id")
    @Expose
    private int countryId;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("display_number")
    @Expose
    private String displayNumber;

    protected MobileNumber(Parcel in) {
        countryId = (int) in.readValue(int.class.getClassLoader());
        // Paired with writeString below. readValue here would misread the stream, because
        // writeString stores no type tag before the text.
        number = in.readString();
        displayNumber = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<MobileNumber> CREATOR = new Creator<MobileNumber>() {
        @Override
        public MobileNumber createFromParcel(Parcel in) {
            return new MobileNumber(in);
        }

        @Override
        public MobileNumber[] newArray(int size) {
            return new MobileNumber[size];
        }
    };

    public String getDisplayNumber() {
        return displayNumber;
    }

    /**
     * Declared to return Object although the field is a String, so callers need a cast or toString
     * to treat it as text. A null number returns null.
     */
    public Object getNumber() {
        return number;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Mobile{" +
                "countryId='" + countryId + '\'' +
                ",number='" + number + '\'' +
                ",displayNumber='" + displayNumber + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is countryId, number, displayNumber, the same order the parcel constructor
        // reads.
        dest.writeValue(countryId);
        dest.writeString(number);
        dest.writeValue(displayNumber);
    }

    public MobileNumber() {}
}
