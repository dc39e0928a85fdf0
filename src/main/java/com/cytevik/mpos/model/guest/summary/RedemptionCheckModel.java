/*
 * Carries two ints, an invoice status and the partial-balance setting, between Android components
 * as a Parcelable. The fields are public and also have getters and setters, so callers may use
 * either. The Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

public class RedemptionCheckModel implements Parcelable {
    /**
     * Placed before the fields, but since it is static and set up at class load, where it sits in
     * the file does not affect parceling.
     */
    public static final Parcelable.Creator<RedemptionCheckModel> CREATOR = new Parcelable.Creator<RedemptionCheckModel>() {
        @Override
        public RedemptionCheckModel createFromParcel(Parcel source) {
            return new RedemptionCheckModel(source);
        }

        @Override
        public RedemptionCheckModel[] newArray(int size) {
            return new RedemptionCheckModel[size];
        }
    };
    public int invoiceStatus;
    public int bookWithPartialBalance;

    public RedemptionCheckModel() { }

    /**
     * Each value was boxed from an int by writeToParcel, so none reads back as null and the
     * unboxing casts succeed.
     */
    public RedemptionCheckModel(Parcel in) {
        invoiceStatus = (int) in.readValue(Integer.class.getClassLoader());
        bookWithPartialBalance = (int) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(invoiceStatus);
        out.writeValue(bookWithPartialBalance);
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public int getBookWithPartialBalance() {
        return bookWithPartialBalance;
    }

    public void setBookWithPartialBalance(int bookWithPartialBalance) {
        this.bookWithPartialBalance = bookWithPartialBalance;
    }
}
