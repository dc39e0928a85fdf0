/*
 * Represents one series-package entry of an invoice, pairing it with the membership, package and
 * discount applied to it. Gson populates the fields from JSON through the @SerializedName keys.
 * Android can also copy the object across components, because writeToParcel and the protected
 * Parcel constructor serialize the four fields in one fixed order that both sides must share.
 * CREATOR exposes that constructor to the framework, and newArray only allocates an array of
 * nulls.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceSeriesPackage implements Parcelable {

    /**
     * Only this first field and its key differ from the sibling Invoice* classes. The applied
     * membership, package and discount slots are identical across them.
     */
    @Expose
    @SerializedName("AppointmentSeriesPackage")
    private AppointmentSeriesPackage appointmentSeriesPackage;

    @Expose
    @SerializedName("AppliedMembership")
    private AppliedMembership appliedMembership;

    @Expose
    @SerializedName("AppliedPackage")
    private AppliedPackage appliedPackage;

    @Expose
    @SerializedName("AppliedDiscount")
    private AppliedDiscount appliedDiscount;

    public AppointmentSeriesPackage getAppointmentSeriesPackage() {
        return appointmentSeriesPackage;
    }

    public void setAppointmentSeriesPackage(AppointmentSeriesPackage appointmentSeriesPackage) {
        this.appointmentSeriesPackage = appointmentSeriesPackage;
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
        // The order written here is a contract with the Parcel constructor. For example,
        // reordering appliedPackage before appliedMembership here alone would make the reader try
        // to load a membership from package bytes.
        dest.writeParcelable(this.appointmentSeriesPackage, flags);
        dest.writeParcelable(this.appliedMembership, flags);
        dest.writeParcelable(this.appliedPackage, flags);
        dest.writeParcelable(this.appliedDiscount, flags);
    }

    public InvoiceSeriesPackage() {
    }

    /**
     * Each readParcelable gets the nested type's class loader, so the stored class name can be
     * resolved. A null written by writeToParcel yields null here.
     */
    protected InvoiceSeriesPackage(Parcel in) {
        this.appointmentSeriesPackage = in.readParcelable(AppointmentSeriesPackage.class.getClassLoader());
        this.appliedMembership = in.readParcelable(AppliedMembership.class.getClassLoader());
        this.appliedPackage = in.readParcelable(AppliedPackage.class.getClassLoader());
        this.appliedDiscount = in.readParcelable(AppliedDiscount.class.getClassLoader());
    }

    public static final Parcelable.Creator<InvoiceSeriesPackage> CREATOR = new Parcelable.Creator<InvoiceSeriesPackage>() {
        @Override
        public InvoiceSeriesPackage createFromParcel(Parcel source) {
            return new InvoiceSeriesPackage(source);
        }

        @Override
        public InvoiceSeriesPackage[] newArray(int size) {
            return new InvoiceSeriesPackage[size];
        }
    };
}
