/*
 * Groups up to four nested objects that Gson maps from JSON: the gift card, membership, package
 * and plain discount applied to an invoice. Each object parcels itself through its own Parcelable
 * code. writeToParcel and the protected Parcel constructor handle the four in one fixed order, so
 * a change to either side must be matched in the other. Only the gift card has a setter.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceAppliedDiscounts implements Parcelable {
    @Expose
    @SerializedName("AppointmentGiftCard")
    private GiftCardInvoiceItem appointmentGiftCard;
    @Expose
    @SerializedName("AppliedMembership")
    private ChangeMembershipDiscount appliedMembership;
    @Expose
    @SerializedName("AppliedPackage")
    private PackageDiscount appliedPackage;
    @Expose
    @SerializedName("AppliedDiscount")
    private Discount appliedDiscount;

    public GiftCardInvoiceItem getAppointmentGiftCard() {
        return appointmentGiftCard;
    }

    public void setAppointmentGiftCard(GiftCardInvoiceItem appointmentGiftCard) {
        this.appointmentGiftCard = appointmentGiftCard;
    }

    public ChangeMembershipDiscount getAppliedMembership() {
        return appliedMembership;
    }

    public PackageDiscount getAppliedPackage() {
        return appliedPackage;
    }

    public Discount getAppliedDiscount() {
        return appliedDiscount;
    }

    public InvoiceAppliedDiscounts() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the four may be null. writeParcelable records a null marker for it, and
        // readParcelable returns null, so absent discounts come back as null rather than empty
        // objects.
        dest.writeParcelable(this.appointmentGiftCard, flags);
        dest.writeParcelable(this.appliedMembership, flags);
        dest.writeParcelable(this.appliedPackage, flags);
        dest.writeParcelable(this.appliedDiscount, flags);
    }

    protected InvoiceAppliedDiscounts(Parcel in) {
        // Each read uses the expected nested class's loader so its CREATOR can be found, in the
        // same order the four were written.
        this.appointmentGiftCard = in.readParcelable(GiftCardInvoiceItem.class.getClassLoader());
        this.appliedMembership = in.readParcelable(ChangeMembershipDiscount.class.getClassLoader());
        this.appliedPackage = in.readParcelable(PackageDiscount.class.getClassLoader());
        this.appliedDiscount = in.readParcelable(Discount.class.getClassLoader());
    }

    public static final Parcelable.Creator<InvoiceAppliedDiscounts> CREATOR = new Parcelable.Creator<InvoiceAppliedDiscounts>() {
        @Override
        public InvoiceAppliedDiscounts createFromParcel(Parcel source) {
            return new InvoiceAppliedDiscounts(source);
        }

        @Override
        public InvoiceAppliedDiscounts[] newArray(int size) {
            return new InvoiceAppliedDiscounts[size];
        }
    };

    /**
     * Returns the same gift-card field as getAppointmentGiftCard, so a setAppointmentGiftCard call
     * changes both results.
     */
    public GiftCardInvoiceItem getItem() {
        return appointmentGiftCard;
    }
}
