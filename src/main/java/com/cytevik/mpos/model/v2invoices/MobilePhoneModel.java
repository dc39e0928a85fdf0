/*
 * Holds a phone number as it arrives in JSON: a numeric country id, the number string and a
 * separate display form. Gson fills the fields through their @SerializedName keys. The Parcelable
 * pair writeToParcel and the Parcel constructor copy the three fields in one fixed order for
 * passing between Android components.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobilePhoneModel implements Parcelable {


    /**
     * A primitive int, so a missing or null CountryId in the JSON leaves 0 rather than null.
     */
    @Expose
    @SerializedName("CountryId")
    private int CountryId;


    @Expose
    @SerializedName("Number")
    private String Number;

    @Expose
    @SerializedName("DisplayNumber")
    private String DisplayNumber;


    public int getCountryId() {
        return CountryId;
    }

    public void setCountryId(int countryId) {
        CountryId = countryId;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getDisplayNumber() {
        return DisplayNumber;
    }

    public void setDisplayNumber(String displayNumber) {
        DisplayNumber = displayNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written first and then the two strings. The constructor reads back in exactly
        // this order, and a null string round-trips as null.
        dest.writeInt(this.CountryId);
        dest.writeString(this.Number);
        dest.writeString(this.DisplayNumber);
    }

    public MobilePhoneModel() {
    }

    protected MobilePhoneModel(Parcel in) {
        this.CountryId = in.readInt();
        this.Number = in.readString();
        this.DisplayNumber = in.readString();
    }

    public static final Parcelable.Creator<MobilePhoneModel> CREATOR = new Parcelable.Creator<MobilePhoneModel>() {
        @Override
        public MobilePhoneModel createFromParcel(Parcel source) {
            return new MobilePhoneModel(source);
        }

        @Override
        public MobilePhoneModel[] newArray(int size) {
            return new MobilePhoneModel[size];
        }
    };
}
