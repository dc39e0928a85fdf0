/*
 * Card record that Gson fills from PascalCase JSON keys and that can also be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the six
 * fields in the same order. CREATOR is what the platform calls to rebuild instances from a Parcel.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ToppedPrepaidCard implements Parcelable {
    @SerializedName("Id")
    private String id;
    @SerializedName("Code")
    private String code;
    @SerializedName("Value")
    private double value;
    @SerializedName("ValidityDays")
    private int validityDays;
    @SerializedName("IsOneTimeUse")
    private boolean isOneTimeUse;
    @SerializedName("ExpiryDate")
    private String expiryDate;

    /**
     * Used by the Android runtime to unparcel the card. createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ToppedPrepaidCard> CREATOR = new Creator<ToppedPrepaidCard>() {
        @Override
        public ToppedPrepaidCard createFromParcel(Parcel in) {
            return new ToppedPrepaidCard(in);
        }

        @Override
        public ToppedPrepaidCard[] newArray(int size) {
            return new ToppedPrepaidCard[size];
        }
    };

    public ToppedPrepaidCard() {
    }

    /**
     * Reads must follow writeToParcel exactly (id, code, value, validityDays, one-time flag,
     * expiryDate), because a Parcel has no field names. Swapping two lines would put each later
     * value into the wrong field.
     */
    protected ToppedPrepaidCard(Parcel in) {
        id = in.readString();
        code = in.readString();
        value = in.readDouble();
        validityDays = in.readInt();
        // The flag is stored as one byte: any nonzero byte becomes true, so the 1 written for true
        // and the 0 written for false round-trip.
        isOneTimeUse = in.readByte() != 0;
        expiryDate = in.readString();
    }

    /**
     * Gson reads and writes the fields directly, so the JSON key comes from the field annotation.
     * These method annotations mirror the same names.
     */
    @SerializedName("Id")
    public String getId() {
        return id;
    }

    @SerializedName("Id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("Code")
    public String getCode() {
        return code;
    }

    @SerializedName("Code")
    public void setCode(String code) {
        this.code = code;
    }

    @SerializedName("Value")
    public double getValue() {
        return value;
    }

    @SerializedName("Value")
    public void setValue(double value) {
        this.value = value;
    }

    @SerializedName("ValidityDays")
    public int getValidityDays() {
        return validityDays;
    }

    @SerializedName("ValidityDays")
    public void setValidityDays(int validityDays) {
        this.validityDays = validityDays;
    }

    @SerializedName("IsOneTimeUse")
    public boolean isIsOneTimeUse() {
        return isOneTimeUse;
    }

    @SerializedName("IsOneTimeUse")
    public void setIsOneTimeUse(boolean isOneTimeUse) {
        this.isOneTimeUse = isOneTimeUse;
    }

    @SerializedName("ExpiryDate")
    public String getExpiryDate() {
        return expiryDate;
    }

    @SerializedName("ExpiryDate")
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeDouble(value);
        dest.writeInt(validityDays);
        // A boolean is packed as a byte, 1 for true and 0 for false, to match the != 0 test in the
        // constructor.
        dest.writeByte((byte) (isOneTimeUse ? 1 : 0));
        dest.writeString(expiryDate);
    }
}
