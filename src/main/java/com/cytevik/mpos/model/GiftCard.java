/*
 * Gift card record read from JSON by Gson and passed between Android components as a Parcelable;
 * only the code has a getter. writeToParcel and the Parcel constructor, reached through CREATOR,
 * move the six fields in one fixed order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class GiftCard implements Parcelable {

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

    public GiftCard() {
    }

    @SerializedName("Code")
    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, code, value, validityDays, the one-time flag as a byte, then expiryDate; the
     * Parcel constructor must read exactly this sequence, including the byte in the middle.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeDouble(this.value);
        dest.writeInt(this.validityDays);
        dest.writeByte(this.isOneTimeUse ? (byte) 1 : (byte) 0);
        dest.writeString(this.expiryDate);
    }

    protected GiftCard(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.value = in.readDouble();
        this.validityDays = in.readInt();
        // Reads the byte written for isOneTimeUse: 1 gives true, 0 gives false.
        this.isOneTimeUse = in.readByte() != 0;
        this.expiryDate = in.readString();
    }

    public static final Creator<GiftCard> CREATOR = new Creator<GiftCard>() {
        @Override
        public GiftCard createFromParcel(Parcel source) {
            return new GiftCard(source);
        }

        @Override
        public GiftCard[] newArray(int size) {
            return new GiftCard[size];
        }
    };
}
