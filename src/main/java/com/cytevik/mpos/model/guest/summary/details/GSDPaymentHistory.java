/*
 * Holds one payment-collection record of a guest summary. Gson fills it from JSON through the
 * @SerializedName keys, and it moves between Android components as a Parcelable. writeToParcel
 * writes the eight fields with Parcel.writeValue in a fixed order, and the Parcel constructor
 * reads them back in that same order, so the two lists must change together. CREATOR is the entry
 * point Android uses to rebuild instances, and the nested Invoice travels inside the same parcel.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.guest.summary.Invoice;

public class GSDPaymentHistory implements Parcelable {

    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("collection_date")
    @Expose
    private String collectionDate;
    @SerializedName("invoice")
    @Expose
    private Invoice invoice;
    @SerializedName("attempts")
    @Expose
    private int attempts;
    @SerializedName("amount")
    @Expose
    private float amount;
    @SerializedName("collection_status")
    @Expose
    private int collectionStatus;
    @SerializedName("next_try")
    @Expose
    private String nextTry;
    @SerializedName("collection_type")
    @Expose
    private int collectionType;


    /**
     * Reads fields by position: each readValue takes the next type-tagged value, so the order here
     * must mirror writeToParcel. Casts such as (int) unbox the Integer that writeValue boxed. If
     * two lines were swapped, for example attempts and amount, the Float read first would fail the
     * Integer cast with ClassCastException.
     */
    protected GSDPaymentHistory(Parcel in) {
        dueDate = (String) in.readValue(String.class.getClassLoader());
        collectionDate = (String) in.readValue(String.class.getClassLoader());
        invoice = (Invoice) in.readValue(Invoice.class.getClassLoader());
        attempts = (int) in.readValue(int.class.getClassLoader());
        amount = (float) in.readValue(float.class.getClassLoader());
        collectionStatus = (int) in.readValue(int.class.getClassLoader());
        nextTry = (String) in.readValue(String.class.getClassLoader());
        collectionType = (int) in.readValue(int.class.getClassLoader());
    }

    /**
     * Leaves the strings and invoice null and the numbers zero; Gson uses a no-argument
     * constructor like this one when it deserializes.
     */
    public GSDPaymentHistory() {

    }

    public static final Creator<GSDPaymentHistory> CREATOR = new Creator<GSDPaymentHistory>() {
        @Override
        public GSDPaymentHistory createFromParcel(Parcel in) {
            return new GSDPaymentHistory(in);
        }

        @Override
        public GSDPaymentHistory[] newArray(int size) {
            return new GSDPaymentHistory[size];
        }
    };

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public String getNextTry() {
        return nextTry;
    }

    public void setNextTry(String nextTry) {
        this.nextTry = nextTry;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive fields are boxed as they are written, so their slots are never null and the
        // unboxing casts in the constructor succeed; only the string and invoice slots can carry
        // null.
        dest.writeValue(dueDate);
        dest.writeValue(collectionDate);
        dest.writeValue(invoice);
        dest.writeValue(attempts);
        dest.writeValue(amount);
        dest.writeValue(collectionStatus);
        dest.writeValue(nextTry);
        dest.writeValue(collectionType);
    }
}
