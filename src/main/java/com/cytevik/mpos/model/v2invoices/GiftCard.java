/*
 * Models a gift card with its code, value, purchase price, validity, expiry, notes, type and
 * delivery flags, plus a nested Price, recipient Guest and ServiceList. Gson deserialises it, and
 * Android components pass it along as a Parcelable. Callers mostly fill it through setters; only
 * value and code have getters here. writeToParcel and the Parcel constructor share one fixed field
 * order, and the three nested objects come last.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCard implements Parcelable {

    @Expose
    @SerializedName(value = "Id")
    private String id;
    @Expose
    @SerializedName("Code")
    private String code;
    @Expose
    @SerializedName("Value")
    private double value;
    @Expose
    @SerializedName("PurchasePrice")
    private double purchasePrice;
    @Expose
    @SerializedName("ValidityDays")
    private int validityDays;
    @Expose
    @SerializedName("IsOneTimeUse")
    private boolean isOneTimeUse;
    /**
     * Kept as the raw JSON string; nothing in this class parses or checks it as a date.
     */
    @Expose
    @SerializedName("ExpiryDate")
    private String expiryDate;
    @Expose
    @SerializedName("Notes")
    private String notes;
    @Expose
    @SerializedName("GiftTypeId")
    private String giftTypeId;
    @Expose
    @SerializedName("SendEmailToRecipient")
    private boolean sendEmailToRecipient;
    @Expose
    @SerializedName("Price")
    private Price price;
    @Expose
    @SerializedName("Recipient")
    private Guest recipient;
    @Expose
    @SerializedName("Services")
    private ServiceList services;

    public void setValidityDays(int validityDays) {
        this.validityDays = validityDays;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * The empty constructor leaves strings and nested objects null, so setters or Gson must fill
     * whatever later code reads.
     */
    public GiftCard() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGiftTypeId(String giftTypeId) {
        this.giftTypeId = giftTypeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The setter drops the "is" prefix of the field it assigns; the JSON key stays "IsOneTimeUse".
     */
    public void setOneTimeUse(boolean oneTimeUse) {
        isOneTimeUse = oneTimeUse;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setRecipient(Guest recipient) {
        this.recipient = recipient;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeDouble(this.value);
        dest.writeDouble(this.purchasePrice);
        dest.writeInt(this.validityDays);
        // Each boolean goes into the parcel as one byte, 1 or 0. The constructor maps any non-zero
        // byte back to true.
        dest.writeByte(this.isOneTimeUse ? (byte) 1 : (byte) 0);
        dest.writeString(this.expiryDate);
        dest.writeString(this.notes);
        dest.writeString(this.giftTypeId);
        dest.writeByte(this.sendEmailToRecipient ? (byte) 1 : (byte) 0);
        // writeParcelable records each object's class before its data, so a null price, recipient
        // or services is allowed and reads back as null.
        dest.writeParcelable(this.price, flags);
        dest.writeParcelable(this.recipient, flags);
        dest.writeParcelable(this.services, flags);
    }

    public void setSendEmailToRecipient(boolean sendEmailToRecipient) {
        this.sendEmailToRecipient = sendEmailToRecipient;
    }

    /**
     * Must mirror writeToParcel: two strings, two doubles, an int, a byte, three strings, a byte,
     * then three parcelables. The class loaders passed here let readParcelable find Price, Guest
     * and ServiceList.
     */
    protected GiftCard(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.value = in.readDouble();
        this.purchasePrice = in.readDouble();
        this.validityDays = in.readInt();
        this.isOneTimeUse = in.readByte() != 0;
        this.expiryDate = in.readString();
        this.notes = in.readString();
        this.giftTypeId = in.readString();
        this.sendEmailToRecipient = in.readByte() != 0;
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.recipient = in.readParcelable(Guest.class.getClassLoader());
        this.services = in.readParcelable(ServiceList.class.getClassLoader());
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
