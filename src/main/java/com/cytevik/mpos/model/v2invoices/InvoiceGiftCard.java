/*
 * Holds the gift card, membership, package and discount applied to an invoice, read from JSON
 * under the Expose and SerializedName keys, and passes them between Android components as a
 * Parcelable. writeToParcel writes the four objects in a fixed order, and the Parcel constructor
 * reads them back in that same order, so the two must change together. Any of the four may be
 * null.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceGiftCard implements Parcelable {


    @Expose
    @SerializedName("AppointmentGiftCard")
    private AppointmentGiftCard appointmentGiftCard;
    @Expose
    @SerializedName("AppliedMembership")
    private AppliedMembership appliedMembership;
    @Expose
    @SerializedName("AppliedPackage")
    private AppliedPackage appliedPackage;
    @Expose
    @SerializedName("AppliedDiscount")
    private AppliedDiscount appliedDiscount;

    /**
     * Leaves every field null until the setters or a JSON mapper fill it.
     */
    public InvoiceGiftCard() {
    }


    public AppointmentGiftCard getAppointmentGiftCard() {
        return appointmentGiftCard;
    }

    public void setAppointmentGiftCard(AppointmentGiftCard appointmentGiftCard) {
        this.appointmentGiftCard = appointmentGiftCard;
    }

    public AppliedMembership getAppliedMembership() {
        return appliedMembership;
    }

    public void setAppliedMembership(AppliedMembership appliedMembership) {
        this.appliedMembership = appliedMembership;
    }

    public AppliedPackage getAppliedPackage() {
        return appliedPackage;
    }

    public void setAppliedPackage(AppliedPackage appliedPackage) {
        this.appliedPackage = appliedPackage;
    }

    public AppliedDiscount getAppliedDiscount() {
        return appliedDiscount;
    }

    public void setAppliedDiscount(AppliedDiscount appliedDiscount) {
        this.appliedDiscount = appliedDiscount;
    }

    public static final Creator<InvoiceGiftCard> CREATOR = new Creator<InvoiceGiftCard>() {
        @Override
        public InvoiceGiftCard createFromParcel(Parcel in) {
            return new InvoiceGiftCard(in);
        }

        @Override
        public InvoiceGiftCard[] newArray(int size) {
            return new InvoiceGiftCard[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor. writeParcelable also records
        // each object's class name, and writes a null field as a null marker that reads back as
        // null.
        dest.writeParcelable(appointmentGiftCard, flags);
        dest.writeParcelable(appliedMembership, flags);
        dest.writeParcelable(appliedPackage, flags);
        dest.writeParcelable(appliedDiscount, flags);
    }

    protected InvoiceGiftCard(Parcel in) {
        // Each read passes the class loader of the expected type so that the parcelled object's
        // class can be found when it is rebuilt.
        appointmentGiftCard = in.readParcelable(AppointmentGiftCard.class.getClassLoader());
        appliedMembership = in.readParcelable(AppliedMembership.class.getClassLoader());
        appliedPackage = in.readParcelable(AppliedPackage.class.getClassLoader());
        appliedDiscount = in.readParcelable(AppliedDiscount.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero reports no special contents, such as file descriptors, for this object.
        return 0;
    }


}
