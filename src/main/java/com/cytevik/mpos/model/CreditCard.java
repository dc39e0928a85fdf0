/*
 * Stored payment card read from JSON: id, brand and type codes, last four digits, expiry month and
 * year, extra parameters and a support flag. It also carries a local isSelected flag, and it
 * travels between Android components as a Parcelable whose read order mirrors its write order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class CreditCard implements Parcelable {

    @SerializedName("Id")
    private String id;

    @SerializedName("CardBrand")
    private int cardBrand;

    @SerializedName("CardType")
    private int cardType;

    @SerializedName("LastFour")
    private String lastFour;

    @SerializedName("ExpirationMonth")
    private int expirationMonth;

    @SerializedName("ExpirationYear")
    private int expirationYear;

    @SerializedName("ExtParams")
    private String extParams;

    @SerializedName("IsSupportedCardType")
    private boolean isSupportedCardType;

    private boolean isSelected;

    public CreditCard() {
    }

    @SerializedName("CardBrand")
    public int getCardBrand() {
        return this.cardBrand;
    }

    @SerializedName("Id")
    public String getId() {
        return this.id;
    }

    @SerializedName("LastFour")
    public String getLastFour() {
        return this.lastFour;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public int describeContents() {
        return 0;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Writes nine values in a fixed order, and the Parcel constructor reads them back in the same
     * sequence, so a new field must be added to both at the same position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.cardBrand);
        dest.writeInt(this.cardType);
        dest.writeString(this.lastFour);
        dest.writeInt(this.expirationMonth);
        dest.writeInt(this.expirationYear);
        dest.writeString(this.extParams);
        dest.writeByte(this.isSupportedCardType ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected CreditCard(Parcel in) {
        this.id = in.readString();
        this.cardBrand = in.readInt();
        this.cardType = in.readInt();
        this.lastFour = in.readString();
        this.expirationMonth = in.readInt();
        this.expirationYear = in.readInt();
        this.extParams = in.readString();
        // A byte of 1 becomes true and 0 becomes false; any nonzero byte counts as true.
        this.isSupportedCardType = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Rebuilds a card through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CreditCard> CREATOR = new Parcelable.Creator<CreditCard>() {
        public CreditCard createFromParcel(Parcel source) {
            return new CreditCard(source);
        }

        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };
}
