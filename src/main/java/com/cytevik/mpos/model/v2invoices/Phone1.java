/*
 * Holds a phone number in stored and display forms along with a country id, mapped from JSON by
 * Gson and carried as a Parcelable.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Phone1  implements Parcelable {
    @Expose
    @SerializedName("Number")
    private String number;

    @Expose
    @SerializedName("DisplayNumber")
    private String displayNumber;

    @Expose
    @SerializedName("CountryId")
    private int countryId;

    public Phone1() {
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    /**
     * countryId is read first because writeToParcel writes it first, ahead of the two strings,
     * even though it is declared last. Both methods must keep this order, or the int would be read
     * from string data.
     */
    protected Phone1(Parcel in) {
        countryId = in.readInt();
        number = in.readString();
        displayNumber = in.readString();
    }

    public static final Creator<Phone1> CREATOR = new Creator<Phone1>() {
        @Override
        public Phone1 createFromParcel(Parcel in) {
            return new Phone1(in);
        }

        @Override
        public Phone1[] newArray(int size) {
            return new Phone1[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(countryId);
        parcel.writeString(number);
        parcel.writeString(displayNumber);
    }
}
