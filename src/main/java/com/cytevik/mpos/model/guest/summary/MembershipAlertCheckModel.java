/*
 * Carries five values: a redemption flag, a partial-payment amount, an invoice status, the current
 * service price and a partial-balance booking setting. It has no JSON annotations, so values are
 * set through setters or read from a Parcel when the object is passed between Android components.
 * The parcel constructor reads fields in the same order writeToParcel writes them, so both must be
 * changed together.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

public class MembershipAlertCheckModel implements Parcelable {

    private boolean enableRedemptionForOpenMemberships;

    private float redeemableAmountForPartialPayment;
    private int invoiceStatus;

    private float currentServicePrice;

    /**
     * Stored as an int rather than a boolean; the class gives no meaning to its values.
     */
    private int bookWithPartialBalance;

    public MembershipAlertCheckModel() {
    }


    /**
     * Public, unlike the parcel constructors of the other models here, so other code can call it
     * directly. It must receive a Parcel positioned at data written by writeToParcel, or values
     * are misread or the casts throw.
     */
    public MembershipAlertCheckModel(Parcel in) {
        enableRedemptionForOpenMemberships = (boolean) in.readValue(boolean.class.getClassLoader());
        redeemableAmountForPartialPayment = ((float) in.readValue(float.class.getClassLoader()));
        invoiceStatus = (int) in.readValue(int.class.getClassLoader());
        currentServicePrice = ((float) in.readValue(float.class.getClassLoader()));
        bookWithPartialBalance = (int) in.readValue(int.class.getClassLoader());
    }

    /**
     * Parcel finds this field by name when rebuilding the object.
     */
    public static final Creator<MembershipAlertCheckModel> CREATOR = new Creator<MembershipAlertCheckModel>() {
        @Override
        public MembershipAlertCheckModel createFromParcel(Parcel in) {
            return new MembershipAlertCheckModel(in);
        }

        @Override
        public MembershipAlertCheckModel[] newArray(int size) {
            return new MembershipAlertCheckModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue boxes each primitive and writes it with a type tag, which readValue uses to
     * return the matching wrapper.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(enableRedemptionForOpenMemberships);
        dest.writeValue(redeemableAmountForPartialPayment);
        dest.writeValue(invoiceStatus);
        dest.writeValue(currentServicePrice);
        dest.writeValue(bookWithPartialBalance);
    }

    public boolean isEnableRedemptionForOpenMemberships() {
        return enableRedemptionForOpenMemberships;
    }

    public void setEnableRedemptionForOpenMemberships(boolean enableRedemptionForOpenMemberships) {
        this.enableRedemptionForOpenMemberships = enableRedemptionForOpenMemberships;
    }

    public float getRedeemableAmountForPartialPayment() {
        return redeemableAmountForPartialPayment;
    }

    public void setRedeemableAmountForPartialPayment(float redeemableAmountForPartialPayment) {
        this.redeemableAmountForPartialPayment = redeemableAmountForPartialPayment;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public float getCurrentServicePrice() {
        return currentServicePrice;
    }

    public void setCurrentServicePrice(float currentServicePrice) {
        this.currentServicePrice = currentServicePrice;
    }

    public int getBookWithPartialBalance() {
        return bookWithPartialBalance;
    }

    public void setBookWithPartialBalance(int bookWithPartialBalance) {
        this.bookWithPartialBalance = bookWithPartialBalance;
    }
}
