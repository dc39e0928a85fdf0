/*
 * Models a gift or prepaid card as Gson maps it from capitalised JSON keys, and flattens it into a
 * Parcel and back so it can pass between Android components. Scalars go as strings, doubles, an
 * int and 1/0 bytes, while Price, Guest and ServiceList go as nested Parcelables. The writer and
 * the Parcel constructor form one fixed sequence of thirteen values that must stay in step.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCard2 implements Parcelable {
    @Expose
    @SerializedName("Id")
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

    /**
     * The empty no-argument constructor lets Gson or callers start from defaults: null objects, 0
     * for numbers and false for flags.
     */
    public GiftCard2() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeDouble(this.value);
        dest.writeDouble(this.purchasePrice);
        dest.writeInt(this.validityDays);
        // Each boolean goes as one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isOneTimeUse ? (byte) 1 : (byte) 0);
        dest.writeString(this.expiryDate);
        dest.writeString(this.notes);
        dest.writeString(this.giftTypeId);
        dest.writeByte(this.sendEmailToRecipient ? (byte) 1 : (byte) 0);
        // Nested objects are written with writeParcelable, which records their class name so a
        // null or concrete type can be rebuilt. The flags argument is passed on unchanged.
        dest.writeParcelable(this.price, flags);
        dest.writeParcelable(this.recipient, flags);
        dest.writeParcelable(this.services, flags);
    }

    protected GiftCard2(Parcel in) {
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

        // Each nested read needs a class loader that can find the class, taken here from the
        // expected type. A null written earlier comes back as null.
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.recipient = in.readParcelable(Guest.class.getClassLoader());
        this.services = in.readParcelable(ServiceList.class.getClassLoader());
    }

    public static final Creator<GiftCard2> CREATOR = new Creator<GiftCard2>() {
        @Override
        public GiftCard2 createFromParcel(Parcel source) {
            return new GiftCard2(source);
        }

        @Override
        public GiftCard2[] newArray(int size) {
            return new GiftCard2[size];
        }
    };
}
