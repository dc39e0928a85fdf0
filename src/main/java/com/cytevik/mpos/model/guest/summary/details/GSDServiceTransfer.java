/*
 * Holds one service transfer record that Gson fills from JSON, with each field bound to the key in
 * its @SerializedName, and that can be passed between Android components as a Parcelable.
 * writeToParcel flattens the six fields, and the Parcel constructor, reached through CREATOR,
 * reads them back. The reads must follow the same order as the writes, because a Parcel stores
 * bare values with no field names.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GSDServiceTransfer implements Parcelable {

    @SerializedName("transfered_date")
    @Expose
    private String transferedDate;
    @SerializedName("recipient_name")
    @Expose
    private String recipientName;
    /**
     * quantity and balance are plain ints, so they stay 0 when the JSON leaves them out.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("balance")
    @Expose
    private int balance;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("shared_by")
    @Expose
    private String sharedBy;

    /**
     * 
     * @return
     *     The transferedDate
     */
    public String getTransferedDate() {
        return transferedDate;
    }

    /**
     * 
     * @param transferedDate
     *     The transfered_date
     */
    public void setTransferedDate(String transferedDate) {
        this.transferedDate = transferedDate;
    }

    /**
     * 
     * @return
     *     The recipientName
     */
    public String getRecipientName() {
        return recipientName;
    }

    /**
     * 
     * @param recipientName
     *     The recipient_name
     */
    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    /**
     * 
     * @return
     *     The quantity
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * 
     * @param quantity
     *     The quantity
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * 
     * @return
     *     The balance
     */
    public int getBalance() {
        return balance;
    }

    /**
     * 
     * @param balance
     *     The balance
     */
    public void setBalance(int balance) {
        this.balance = balance;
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
     *     The expiry_date
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * 
     * @return
     *     The sharedBy
     */
    public String getSharedBy() {
        return sharedBy;
    }

    /**
     * 
     * @param sharedBy
     *     The shared_by
     */
    public void setSharedBy(String sharedBy) {
        this.sharedBy = sharedBy;
    }


    /**
     * Reads in exactly the order writeToParcel writes: two strings, two ints, then two strings.
     * Changing the order on one side only would put values in the wrong fields or make a cast
     * fail.
     */
    protected GSDServiceTransfer(Parcel in) {
        // A null string was written by writeValue as a null marker, so readValue gives null back
        // here and the field round-trips as null.
        transferedDate = (String) in.readValue(String.class.getClassLoader());
        recipientName = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxed the int into an Integer, so the value read back is an Integer that is
        // unboxed here. If the reads get out of step, this cast meets a String and throws
        // ClassCastException.
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        balance = (Integer) in.readValue(Integer.class.getClassLoader());
        expiryDate = (String) in.readValue(String.class.getClassLoader());
        sharedBy = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first value written must be the first one read in the Parcel constructor.
        dest.writeValue(transferedDate);
        dest.writeValue(recipientName);
        dest.writeValue(quantity);
        dest.writeValue(balance);
        dest.writeValue(expiryDate);
        dest.writeValue(sharedBy);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the values written is a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR when it rebuilds objects from a Parcel,
     * so it must stay public, static and keep that name.
     */
    public static final Parcelable.Creator<GSDServiceTransfer> CREATOR = new Parcelable.Creator<GSDServiceTransfer>() {
        @Override
        public GSDServiceTransfer createFromParcel(Parcel in) {
            return new GSDServiceTransfer(in);
        }

        @Override
        public GSDServiceTransfer[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Parcel fills when it reads
            // arrays of this type.
            return new GSDServiceTransfer[size];
        }
    };
}
