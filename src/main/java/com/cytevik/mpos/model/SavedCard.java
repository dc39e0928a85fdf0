/*
 * Represents a stored payment card that Gson reads from capitalized JSON keys and that Android can
 * pass between components as a Parcelable. writeToParcel writes the nine instance fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so adding or moving a field means changing both. isSelected has no SerializedName, so
 * Gson maps it under its own field name, and it is carried through parcelling like the rest.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SavedCard implements Parcelable {

    /**
     * Static, so Gson skips it; Android calls it to rebuild cards, either one at a time or as a
     * typed array.
     */
    public static final Parcelable.Creator<SavedCard> CREATOR = new Parcelable.Creator<SavedCard>() {
        @Override
        public SavedCard createFromParcel(Parcel source) {
            return new SavedCard(source);
        }

        @Override
        public SavedCard[] newArray(int size) {
            return new SavedCard[size];
        }
    };
    @SerializedName("Id")
    private String id;
    /**
     * Brand and type are kept as int codes; this class only stores them and gives them no meaning.
     */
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
    /**
     * False both on new cards and on Gson-built cards whose JSON has no isSelected key.
     */
    private boolean isSelected;

    public SavedCard() {
    }

    /**
     * Reads in the exact order writeToParcel writes: a string, two ints, a string, two ints, a
     * string, then two bytes. Any mismatch would shift every value that follows.
     */
    protected SavedCard(Parcel in) {
        this.id = in.readString();
        this.cardBrand = in.readInt();
        this.cardType = in.readInt();
        this.lastFour = in.readString();
        this.expirationMonth = in.readInt();
        this.expirationYear = in.readInt();
        this.extParams = in.readString();
        // Booleans travel as bytes, and any nonzero byte reads as true, which matches the 1
        // written for true.
        this.isSupportedCardType = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
    }

    @SerializedName("Id")
    public String getId() {
        return id;
    }

    @SerializedName("Id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("CardBrand")
    public int getCardBrand() {
        return cardBrand;
    }

    @SerializedName("CardBrand")
    public void setCardBrand(int cardBrand) {
        this.cardBrand = cardBrand;
    }

    @SerializedName("CardType")
    public int getCardType() {
        return cardType;
    }

    @SerializedName("CardType")
    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    @SerializedName("LastFour")
    public String getLastFour() {
        return lastFour;
    }

    @SerializedName("LastFour")
    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    @SerializedName("ExpirationMonth")
    public int getExpirationMonth() {
        return expirationMonth;
    }

    @SerializedName("ExpirationMonth")
    public void setExpirationMonth(int expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    @SerializedName("ExpirationYear")
    public int getExpirationYear() {
        return expirationYear;
    }

    @SerializedName("ExpirationYear")
    public void setExpirationYear(int expirationYear) {
        this.expirationYear = expirationYear;
    }

    @SerializedName("ExtParams")
    public String getExtParams() {
        return extParams;
    }

    @SerializedName("ExtParams")
    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }

    /**
     * The accessor drops the Is prefix, as does setSupportedCardType, but Gson still uses the
     * field's IsSupportedCardType key.
     */
    public boolean isSupportedCardType() {
        return this.isSupportedCardType;
    }

    public void setSupportedCardType(boolean supportedCardType) {
        this.isSupportedCardType = supportedCardType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.cardBrand);
        dest.writeInt(this.cardType);
        dest.writeString(this.lastFour);
        dest.writeInt(this.expirationMonth);
        dest.writeInt(this.expirationYear);
        dest.writeString(this.extParams);
        // Writes 1 for true and 0 for false, which the Parcel constructor turns back into
        // booleans.
        dest.writeByte(this.isSupportedCardType ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }
}
