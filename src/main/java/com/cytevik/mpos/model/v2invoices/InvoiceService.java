/*
 * Holds one service entry of an invoice along with the membership, package and discount applied to
 * that service. Gson reads the JSON keys named in @SerializedName into the fields. As a
 * Parcelable, the object is flattened by writeToParcel and rebuilt by the Parcel constructor, and
 * those two must keep the same field order because values are matched by position only. CREATOR is
 * the factory Android looks up to perform the rebuild.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceService implements Parcelable {

    /**
     * The JSON key for the booked service. The three Applied* fields that follow use the same keys
     * as every other Invoice* holder.
     */
    @Expose
    @SerializedName("AppointmentService")
    private AppointmentService appointmentService;

    @Expose
    @SerializedName("AppliedMembership")
    private AppliedMembership appliedMembership;

    @Expose
    @SerializedName("AppliedPackage")
    private AppliedPackage appliedPackage;

    @Expose
    @SerializedName("AppliedDiscount")
    private AppliedDiscount appliedDiscount;

    public AppointmentService getAppointmentService() {
        return appointmentService;
    }

    public void setAppointmentService(AppointmentService appointmentService) {
        this.appointmentService = appointmentService;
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
        // Nested objects are written with the same flags the caller passed in, so any flag
        // handling is left to each nested type's own writeToParcel.
        dest.writeParcelable(this.appointmentService, flags);
        dest.writeParcelable(this.appliedMembership, flags);
        dest.writeParcelable(this.appliedPackage, flags);
        dest.writeParcelable(this.appliedDiscount, flags);
    }

    public InvoiceService() {
    }

    /**
     * Field-for-field reverse of writeToParcel. A field added to one method but not the other
     * shifts every later read and corrupts the result.
     */
    protected InvoiceService(Parcel in) {
        this.appointmentService = in.readParcelable(AppointmentService.class.getClassLoader());
        this.appliedMembership = in.readParcelable(AppliedMembership.class.getClassLoader());
        this.appliedPackage = in.readParcelable(AppliedPackage.class.getClassLoader());
        this.appliedDiscount = in.readParcelable(AppliedDiscount.class.getClassLoader());
    }

    public static final Parcelable.Creator<InvoiceService> CREATOR = new Parcelable.Creator<InvoiceService>() {
        @Override
        public InvoiceService createFromParcel(Parcel source) {
            return new InvoiceService(source);
        }

        @Override
        public InvoiceService[] newArray(int size) {
            return new InvoiceService[size];
        }
    };
}
