/*
 * Holds a phone entry (country id, number and display form) that Gson fills from the JSON keys
 * CountryId, Number and DisplayNumber. Android can also pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor move the three fields in one fixed order,
 * an int and then two strings, so both sides must change together.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Phone2 implements Parcelable {

    @SerializedName("CountryId")
    @Expose
    private int countryId;
    @SerializedName("Number")
    @Expose
    private String number;
    @SerializedName("DisplayNumber")
    @Expose
    private String displayNumber;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Phone2() {
    }

    /**
     * 
     * @return
     *     The countryId
     */
    public int getCountryId() {
        return countryId;
    }

    /**
     * 
     * @param countryId
     *     The CountryId
     */
    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    /**
     * 
     * @return
     *     The number
     */
    public String getNumber() {
        return number;
    }

    /**
     * 
     * @param number
     *     The Number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * 
     * @return
     *     The displayNumber
     */
    public String getDisplayNumber() {
        return displayNumber;
    }

    /**
     * 
     * @param displayNumber
     *     The DisplayNumber
     */
    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string written there
     * comes back as null here.
     */
    protected Phone2(Parcel in) {
        countryId = in.readInt();
        number = in.readString();
        displayNumber = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild Phone2 objects and arrays
     * from a parcel.
     */
    public static final Creator<Phone2> CREATOR = new Creator<Phone2>() {
        @Override
        public Phone2 createFromParcel(Parcel in) {
            return new Phone2(in);
        }

        @Override
        public Phone2[] newArray(int size) {
            return new Phone2[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(countryId);
        parcel.writeString(number);
        parcel.writeString(displayNumber);
    }
}
