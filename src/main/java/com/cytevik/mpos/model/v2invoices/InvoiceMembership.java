/*
 * Carries one membership entry of an invoice together with the membership, package and discount
 * applied to it. Gson fills it from JSON by the @SerializedName keys, and Android can pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must visit the four
 * fields in the same order, because a Parcel is read back by position. CREATOR is the hook Android
 * calls to rebuild an instance from a Parcel.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceMembership implements Parcelable {

    @Expose
    @SerializedName("AppointmentMembership")
    private AppointmentMembership appointmentMembership;

    @Expose
    @SerializedName("AppliedMembership")
    private AppliedMembership appliedMembership;

    @Expose
    @SerializedName("AppliedPackage")
    private AppliedPackage appliedPackage;

    @Expose
    @SerializedName("AppliedDiscount")
    private AppliedDiscount appliedDiscount;

    public AppointmentMembership getAppointmentMembership() {
        return appointmentMembership;
    }

    public void setAppointmentMembership(AppointmentMembership appointmentMembership) {
        this.appointmentMembership = appointmentMembership;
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
        // writeParcelable stores each object's class name ahead of its data, or a null marker when
        // the field is null, so any of these four fields may be left unset and comes back as null.
        dest.writeParcelable(this.appointmentMembership, flags);
        dest.writeParcelable(this.appliedMembership, flags);
        dest.writeParcelable(this.appliedPackage, flags);
        dest.writeParcelable(this.appliedDiscount, flags);
    }

    public InvoiceMembership() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping two lines would hand one field
     * another type's bytes. Each class loader lets the Parcel find the nested class from the name
     * it stored.
     */
    protected InvoiceMembership(Parcel in) {
        this.appointmentMembership = in.readParcelable(AppointmentMembership.class.getClassLoader());
        this.appliedMembership = in.readParcelable(AppliedMembership.class.getClassLoader());
        this.appliedPackage = in.readParcelable(AppliedPackage.class.getClassLoader());
        this.appliedDiscount = in.readParcelable(AppliedDiscount.class.getClassLoader());
    }

    public static final Parcelable.Creator<InvoiceMembership> CREATOR = new Parcelable.Creator<InvoiceMembership>() {
        @Override
        public InvoiceMembership createFromParcel(Parcel source) {
            return new InvoiceMembership(source);
        }

        @Override
        public InvoiceMembership[] newArray(int size) {
            return new InvoiceMembership[size];
        }
    };
}
