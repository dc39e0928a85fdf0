/*
 * Mirrors the appointment-line shape for a series package: an InvoiceItem3 plus optional
 * membership, package and discount objects, keyed for Gson by the JSON names on each field. As a
 * Parcelable it writes the series package first, then membership, package discount and discount,
 * and the Parcel constructor reads them back in the same sequence. CREATOR hands that constructor
 * to Android when unparcelling single objects, and newArray builds arrays.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentSeriesItems implements Parcelable {


    @SerializedName("AppliedDiscount")
    @Expose
    private Discount appliedDiscount;
    @SerializedName("AppliedMembership")
    @Expose
    private ChangeMembershipDiscount appliedMembership;
    @SerializedName("AppliedPackage")
    @Expose
    private PackageDiscount appliedPackage;


    @SerializedName("AppointmentSeriesPackage")
    @Expose
    private InvoiceItem3 appointmentSeriesPackage;

    public AppointmentSeriesItems() {
    }

    public Discount getAppliedDiscount() {
        return appliedDiscount;
    }

    public ChangeMembershipDiscount getAppliedMembership() {
        return appliedMembership;
    }

    public PackageDiscount getAppliedPackage() {
        return appliedPackage;
    }

    public InvoiceItem3 getAppointmentSeriesPackage() {
        return appointmentSeriesPackage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces only the package item and leaves the applied membership, package and discount,
     * whether set by Gson or by the parcel, untouched.
     */
    public void setAppointmentSeriesPackage(InvoiceItem3 appointmentSeriesPackage) {
        this.appointmentSeriesPackage = appointmentSeriesPackage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appointmentSeriesPackage, flags);
        dest.writeParcelable(appliedMembership, flags);
        dest.writeParcelable(appliedPackage, flags);
        dest.writeParcelable(appliedDiscount, flags);
    }

    /**
     * These reads must stay in writeToParcel's order, because swapping two would give each field
     * the bytes that were written for another.
     */
    protected AppointmentSeriesItems(Parcel in) {
        appointmentSeriesPackage = in.readParcelable(InvoiceItem3.class.getClassLoader());
        appliedMembership = in.readParcelable(ChangeMembershipDiscount.class.getClassLoader());
        appliedPackage = in.readParcelable(PackageDiscount.class.getClassLoader());
        appliedDiscount = in.readParcelable(Discount.class.getClassLoader());
    }

    public static final Creator<AppointmentSeriesItems> CREATOR = new Creator<AppointmentSeriesItems>() {
        @Override
        public AppointmentSeriesItems createFromParcel(Parcel in) {
            return new AppointmentSeriesItems(in);
        }

        @Override
        public AppointmentSeriesItems[] newArray(int size) {
            return new AppointmentSeriesItems[size];
        }
    };

    /**
     * Alias for getAppointmentSeriesPackage that returns the same field.
     */
    public InvoiceItem3 getItem() {
        return appointmentSeriesPackage;
    }
}
