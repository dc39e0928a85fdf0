/*
 * Models a prepaid card as Gson reads it from JSON. It holds ids and a code, a value and a
 * purchase price, validity days, two flags, an expiry date, notes, and nested Price, Guest and
 * Services objects. Android can flatten it into a Parcel and rebuild it. writeToParcel and the
 * protected Parcel constructor must walk the thirteen fields in the same order, because a parcel
 * carries no field names. The nested objects go through their own Parcelable code rather than
 * being expanded here.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrepaidCard implements Parcelable {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Value")
    @Expose
    private double value;
    @SerializedName("PurchasePrice")
    @Expose
    private double purchasePrice;
    @SerializedName("ValidityDays")
    @Expose
    private int validityDays;
    @SerializedName("IsOneTimeUse")
    @Expose
    private boolean isOneTimeUse;
    /**
     * Kept as the raw JSON string; no date parsing or expiry check happens in this class.
     */
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;
    @SerializedName("Notes")
    @Expose
    private String notes;
    @SerializedName("GiftTypeId")
    @Expose
    private String giftTypeId;
    @SerializedName("SendEmailToRecipient")
    @Expose
    private boolean sendEmailToRecipient;
    /**
     * Gson leaves this null when the JSON has no Price key, and it is then parceled as null. The
     * same holds for recipient and services.
     */
    @SerializedName("Price")
    @Expose
    private Price price;
    @SerializedName("Recipient")
    @Expose
    private Guest recipient;
    @SerializedName("Services")
    @Expose
    private Services services;

    /**
     * No args constructor for use in serialization
     * 
     */
    public PrepaidCard() {
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }

    /**
     * 
     * @param code
     *     The Code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @return
     *     The value
     */
    public double getValue() {
        return value;
    }

    /**
     * 
     * @param value
     *     The Value
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * 
     * @return
     *     The purchasePrice
     */
    public double getPurchasePrice() {
        return purchasePrice;
    }

    /**
     * 
     * @param purchasePrice
     *     The PurchasePrice
     */
    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    /**
     * 
     * @return
     *     The validityDays
     */
    public int getValidityDays() {
        return validityDays;
    }

    /**
     * 
     * @param validityDays
     *     The ValidityDays
     */
    public void setValidityDays(int validityDays) {
        this.validityDays = validityDays;
    }

    /**
     * 
     * @return
     *     The isOneTimeUse
     */
    public boolean getIsOneTimeUse() {
        return isOneTimeUse;
    }

    /**
     * 
     * @param isOneTimeUse
     *     The IsOneTimeUse
     */
    public void setIsOneTimeUse(boolean isOneTimeUse) {
        this.isOneTimeUse = isOneTimeUse;
    }

    /**
     * 
     * @return
     *     The expiryDate
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * 
     * @param expiryDate
     *     The ExpiryDate
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * 
     * @return
     *     The notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * 
     * @param notes
     *     The Notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * 
     * @return
     *     The giftTypeId
     */
    public String getGiftTypeId() {
        return giftTypeId;
    }

    /**
     * 
     * @param giftTypeId
     *     The GiftTypeId
     */
    public void setGiftTypeId(String giftTypeId) {
        this.giftTypeId = giftTypeId;
    }

    /**
     * 
     * @return
     *     The sendEmailToRecipient
     */
    public boolean getSendEmailToRecipient() {
        return sendEmailToRecipient;
    }

    /**
     * 
     * @param sendEmailToRecipient
     *     The SendEmailToRecipient
     */
    public void setSendEmailToRecipient(boolean sendEmailToRecipient) {
        this.sendEmailToRecipient = sendEmailToRecipient;
    }

    /**
     * 
     * @return
     *     The price
     */
    public Price getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The Price
     */
    public void setPrice(Price price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The recipient
     */
    public Guest getRecipient() {
        return recipient;
    }

    /**
     * 
     * @param recipient
     *     The Recipient
     */
    public void setRecipient(Guest recipient) {
        this.recipient = recipient;
    }

    /**
     * 
     * @return
     *     The services
     */
    public Services getServices() {
        return services;
    }

    /**
     * 
     * @param services
     *     The Services
     */
    public void setServices(Services services) {
        this.services = services;
    }


    /**
     * Rebuilds a card in writeToParcel's order: three strings, two doubles, an int, one byte,
     * three strings, one byte, then three nested objects.
     */
    protected PrepaidCard(Parcel in) {
        id = in.readString();
        code = in.readString();
        value = in.readDouble();
        purchasePrice = in.readDouble();
        validityDays = in.readInt();
        // A boolean travels as a single byte compared with zero. writeToParcel writes 0x01 for
        // true, which reads back as true because 0x01 != 0x00, and 0x00 for false.
        isOneTimeUse = in.readByte() != 0x00;
        expiryDate = in.readString();
        notes = in.readString();
        giftTypeId = in.readString();
        sendEmailToRecipient = in.readByte() != 0x00;
        // Each nested object is read with its own class's loader so Android can find that class's
        // CREATOR. A null written by writeParcelable is read back as null.
        price = in.readParcelable(Price.class.getClassLoader());
        recipient = in.readParcelable(Guest.class.getClassLoader());
        services = in.readParcelable(Services.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling single cards or arrays
     * of them.
     */
    public static final Creator<PrepaidCard> CREATOR = new Creator<PrepaidCard>() {
        @Override
        public PrepaidCard createFromParcel(Parcel in) {
            return new PrepaidCard(in);
        }

        @Override
        public PrepaidCard[] newArray(int size) {
            return new PrepaidCard[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, so this returns zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the read order of the Parcel constructor. A new field must go in
        // at the same position on both sides, or every later read picks up bytes of the wrong
        // type.
        parcel.writeString(id);
        parcel.writeString(code);
        parcel.writeDouble(value);
        parcel.writeDouble(purchasePrice);
        parcel.writeInt(validityDays);
        parcel.writeByte((byte) (isOneTimeUse ? 0x01 : 0x00));
        parcel.writeString(expiryDate);
        parcel.writeString(notes);
        parcel.writeString(giftTypeId);
        parcel.writeByte((byte) (sendEmailToRecipient ? 0x01 : 0x00));
        // The flags argument is passed down unchanged so the nested objects write under the same
        // context.
        parcel.writeParcelable(price, i);
        parcel.writeParcelable(recipient, i);
        parcel.writeParcelable(services, i);
    }
}
