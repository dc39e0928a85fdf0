/*
 * Holds one appointment line of an invoice as Gson fills it from JSON. It carries the product item
 * plus the membership, package and discount objects applied to it, and each of these may be null
 * when its key is absent. The same four references move between Android components as a
 * Parcelable. writeToParcel emits them in a fixed order (product, membership, package, discount),
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two lists must stay aligned.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentLineItems implements Parcelable {


    @SerializedName("AppliedDiscount")
    @Expose
    private Discount appliedDiscount;
    @SerializedName("AppliedMembership")
    @Expose
    private ChangeMembershipDiscount appliedMembership;
    @SerializedName("AppliedPackage")
    @Expose
    private PackageDiscount appliedPackage;


    @SerializedName("AppointmentProduct")
    @Expose
    private InvoiceItem2 appointmentProduct;

    public AppointmentLineItems() {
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

    public InvoiceItem2 getAppointmentProduct() {
        return appointmentProduct;
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setAppointmentProduct(InvoiceItem2 appointmentProduct) {
        this.appointmentProduct = appointmentProduct;
    }

    /**
     * Each writeParcelable records the object's class name before its data, or a null marker for a
     * null field, so an absent discount comes back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appointmentProduct, flags);
        dest.writeParcelable(appliedMembership, flags);
        dest.writeParcelable(appliedPackage, flags);
        dest.writeParcelable(appliedDiscount, flags);
    }

    protected AppointmentLineItems(Parcel in) {
        appointmentProduct = in.readParcelable(InvoiceItem2.class.getClassLoader());
        appliedMembership = in.readParcelable(ChangeMembershipDiscount.class.getClassLoader());
        appliedPackage = in.readParcelable(PackageDiscount.class.getClassLoader());
        appliedDiscount = in.readParcelable(Discount.class.getClassLoader());
    }

    public static final Creator<AppointmentLineItems> CREATOR = new Creator<AppointmentLineItems>() {
        @Override
        public AppointmentLineItems createFromParcel(Parcel in) {
            return new AppointmentLineItems(in);
        }

        @Override
        public AppointmentLineItems[] newArray(int size) {
            return new AppointmentLineItems[size];
        }
    };

    /**
     * Returns the same reference as getAppointmentProduct, since both read appointmentProduct.
     */
    public InvoiceItem2 getItem() {
        return appointmentProduct;
    }
}
