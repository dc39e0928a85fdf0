/*
 * Holds a phone entry made of a country id, a raw number and a display form. The fields are mapped
 * from the JSON keys in the annotations and passed between Android components as a Parcelable. Its
 * write and read methods must keep the same field order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomePhoneModel implements Parcelable {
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
     * Leaves countryId 0 and both strings null until they are set.
     */
    public HomePhoneModel() {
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

    public static final Parcelable.Creator<HomePhoneModel> CREATOR = new Parcelable.Creator<HomePhoneModel>() {
        @Override
        public HomePhoneModel createFromParcel(Parcel in) {
            return new HomePhoneModel(in);
        }

        @Override
        public HomePhoneModel[] newArray(int size) {
            return new HomePhoneModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes countryId, number and displayNumber in that order. writeString accepts null, so an
     * unset number comes back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(countryId);
        dest.writeString(number);
        dest.writeString(displayNumber);
    }


    /**
     * Mirrors the order used in writeToParcel. Both strings share a type, so swapping the two
     * readString calls would silently exchange number and displayNumber without raising any error.
     */
    protected HomePhoneModel(Parcel in) {
        countryId = in.readInt();
        number = in.readString();
        displayNumber = in.readString();
    }


}
