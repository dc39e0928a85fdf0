/*
 * Holds four nested benefit objects (an appointment membership, a membership change, a package and
 * a discount) that Gson fills from the matching JSON keys, and carries them between Android
 * components as a Parcelable. The Parcel constructor must read the four objects in exactly the
 * order writeToParcel writes them, so a new field has to be added at the same position in both.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppliedBenefits implements Parcelable {

    @Expose
    @SerializedName("AppointmentMembership")
    private MembershipInvoiceItem appointmentMembership;

    @Expose
    @SerializedName("AppliedMembership")
    private ChangeMembershipDiscount appliedMembership;

    @Expose
    @SerializedName("AppliedPackage")
    private PackageDiscount appliedPackage;

    @Expose
    @SerializedName("AppliedDiscount")
    private Discount appliedDiscount;

    public Discount getAppliedDiscount() {
        return this.appliedDiscount;
    }

    public ChangeMembershipDiscount getAppliedMembership() {
        return this.appliedMembership;
    }

    public PackageDiscount getAppliedPackage() {
        return this.appliedPackage;
    }

    public MembershipInvoiceItem getAppointmentMembership() {
        return this.appointmentMembership;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the appointment membership can be replaced after construction; the other three come
     * only from JSON or from a Parcel.
     */
    public void setAppointmentMembership(MembershipInvoiceItem appointmentMembership) {
        this.appointmentMembership = appointmentMembership;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each object's class name with its contents, so a null field is
        // written as null and reads back as null.
        dest.writeParcelable(this.appointmentMembership, flags);
        dest.writeParcelable(this.appliedMembership, flags);
        dest.writeParcelable(this.appliedPackage, flags);
        dest.writeParcelable(this.appliedDiscount, flags);
    }

    public AppliedBenefits() {

    }

    protected AppliedBenefits(Parcel in) {
        this.appointmentMembership = in.readParcelable(MembershipInvoiceItem.class.getClassLoader());
        this.appliedMembership = in.readParcelable(ChangeMembershipDiscount.class.getClassLoader());
        this.appliedPackage = in.readParcelable(PackageDiscount.class.getClassLoader());
        this.appliedDiscount = in.readParcelable(Discount.class.getClassLoader());
    }

    public static final Creator<AppliedBenefits> CREATOR = new Creator<AppliedBenefits>() {
        @Override
        public AppliedBenefits createFromParcel(Parcel source) {
            return new AppliedBenefits(source);
        }

        @Override
        public AppliedBenefits[] newArray(int size) {
            return new AppliedBenefits[size];
        }
    };

    /**
     * Returns the same object as getAppointmentMembership.
     */
    public MembershipInvoiceItem getItem() {
        return appointmentMembership;
    }
}
