/*
 * Describes one prepaid-card entry of an invoice, bundling the card with the membership, package
 * and discount applied to it. Gson maps JSON keys onto the fields by their @SerializedName values,
 * and the Parcelable methods let the object travel between Android components. The writer and the
 * Parcel constructor form a pair that must stay in the same field order, since the Parcel holds no
 * field names. CREATOR is what Android uses to rebuild instances.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoicePrepaidCard implements Parcelable {

    /**
     * The JSON key here differs from the other Invoice* holders, while the three Applied* keys
     * below match theirs. This lets one payload shape share the applied-adjustment types.
     */
    @Expose
    @SerializedName("AppointmentPrepaidCard")
    private AppointmentPrepaidCard appointmentPrepaidCard;

    @Expose
    @SerializedName("AppliedMembership")
    private AppliedMembership appliedMembership;

    @Expose
    @SerializedName("AppliedPackage")
    private AppliedPackage appliedPackage;

    @Expose
    @SerializedName("AppliedDiscount")
    private AppliedDiscount appliedDiscount;

    public AppointmentPrepaidCard getAppointmentPrepaidCard() {
        return appointmentPrepaidCard;
    }

    public void setAppointmentPrepaidCard(AppointmentPrepaidCard appointmentPrepaidCard) {
        this.appointmentPrepaidCard = appointmentPrepaidCard;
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four nested Parcelables are written back to back. A null field writes only a null marker
        // and is read back as null, so no field has to be set before parceling.
        dest.writeParcelable(this.appointmentPrepaidCard, flags);
        dest.writeParcelable(this.appliedMembership, flags);
        dest.writeParcelable(this.appliedPackage, flags);
        dest.writeParcelable(this.appliedDiscount, flags);
    }

    public InvoicePrepaidCard() {
    }

    /**
     * Mirrors writeToParcel line for line. Adding a field means adding it at the same position in
     * both methods, or every later field reads shifted data.
     */
    protected InvoicePrepaidCard(Parcel in) {
        this.appointmentPrepaidCard = in.readParcelable(AppointmentPrepaidCard.class.getClassLoader());
        this.appliedMembership = in.readParcelable(AppliedMembership.class.getClassLoader());
        this.appliedPackage = in.readParcelable(AppliedPackage.class.getClassLoader());
        this.appliedDiscount = in.readParcelable(AppliedDiscount.class.getClassLoader());
    }

    public static final Parcelable.Creator<InvoicePrepaidCard> CREATOR = new Parcelable.Creator<InvoicePrepaidCard>() {
        @Override
        public InvoicePrepaidCard createFromParcel(Parcel source) {
            return new InvoicePrepaidCard(source);
        }

        @Override
        public InvoicePrepaidCard[] newArray(int size) {
            return new InvoicePrepaidCard[size];
        }
    };
}
