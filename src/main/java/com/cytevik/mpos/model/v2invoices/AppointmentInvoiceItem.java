/*
 * Holds one appointment line of an invoice: the service itself plus the membership, package and
 * general discount applied to it. Gson binds it to JSON under the serialized names, and it moves
 * between Android components as a Parcelable. The parcel constructor and writeToParcel form a pair
 * that must keep the same field order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentInvoiceItem implements Parcelable {


    /**
     * Android uses this creator to rebuild instances from a parcel and to size typed arrays.
     */
    public static final Creator<AppointmentInvoiceItem> CREATOR = new Creator<AppointmentInvoiceItem>() {
        @Override
        public AppointmentInvoiceItem createFromParcel(Parcel in) {
            return new AppointmentInvoiceItem(in);
        }

        @Override
        public AppointmentInvoiceItem[] newArray(int size) {
            return new AppointmentInvoiceItem[size];
        }
    };
    @Expose
    @SerializedName("AppointmentService")
    private InvoiceServiceItem appointmentService;
    @Expose
    @SerializedName("AppliedMembership")
    private ChangeMembershipDiscount appliedMembership;
    @Expose
    @SerializedName("AppliedPackage")
    private PackageDiscount appliedPackage;
    @Expose
    @SerializedName("AppliedDiscount")
    private Discount appliedDiscount;


    public AppointmentInvoiceItem() {

    }

    /**
     * Reads the four nested parcelables in the order writeToParcel wrote them; reordering either
     * side would hand one type's bytes to another type's creator. A field written as null comes
     * back null.
     */
    protected AppointmentInvoiceItem(Parcel in) {
        appointmentService = in.readParcelable(InvoiceServiceItem.class.getClassLoader());
        appliedMembership = in.readParcelable(ChangeMembershipDiscount.class.getClassLoader());
        appliedPackage = in.readParcelable(PackageDiscount.class.getClassLoader());
        appliedDiscount = in.readParcelable(Discount.class.getClassLoader());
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

    public InvoiceServiceItem getAppointmentService() {
        return appointmentService;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setAppointmentService(InvoiceServiceItem appointmentService) {
        this.appointmentService = appointmentService;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(appointmentService, i);
        parcel.writeParcelable(appliedMembership, i);
        parcel.writeParcelable(appliedPackage, i);
        parcel.writeParcelable(appliedDiscount, i);
    }

    /**
     * getItem and setItem are aliases for getAppointmentService and setAppointmentService; all
     * four touch the same field.
     */
    public InvoiceServiceItem getItem() {
        return appointmentService;
    }

    public void setItem(InvoiceServiceItem item) {
        this.appointmentService = item;
    }
}
