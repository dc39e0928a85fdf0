/*
 * Pairs a day-package line, held as a ServiceInvoiceItem, with the Discount applied to it. Gson
 * fills it from JSON, and writeToParcel and the Parcel constructor carry both fields in the same
 * order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceDayPackage implements Parcelable {

    @SerializedName("AppointmentDayPackage")
    @Expose
    private ServiceInvoiceItem appointmentDayPackage;
    /**
     * This class has no accessor for this field, so the discount reaches the object only through
     * Gson or the Parcel constructor.
     */
    @SerializedName("AppliedDiscount")
    @Expose
    private Discount appliedDiscount;

    public InvoiceDayPackage() {
    }

    public ServiceInvoiceItem getAppointmentDayPackage() {
        return appointmentDayPackage;
    }

    public void setAppointmentDayPackage(ServiceInvoiceItem appointmentDayPackage) {
        this.appointmentDayPackage = appointmentDayPackage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either value may be null, because writeParcelable records null and readParcelable
        // returns it.
        dest.writeParcelable(this.appointmentDayPackage, flags);
        dest.writeParcelable(this.appliedDiscount, flags);
    }

    protected InvoiceDayPackage(Parcel in) {
        // The reads must stay in the same order as the writes above, with the package first and
        // the discount second.
        this.appointmentDayPackage = in.readParcelable(ServiceInvoiceItem.class.getClassLoader());
        this.appliedDiscount = in.readParcelable(Discount.class.getClassLoader());
    }

    public static final Creator<InvoiceDayPackage> CREATOR = new Creator<InvoiceDayPackage>() {
        @Override
        public InvoiceDayPackage createFromParcel(Parcel source) {
            return new InvoiceDayPackage(source);
        }

        @Override
        public InvoiceDayPackage[] newArray(int size) {
            return new InvoiceDayPackage[size];
        }
    };
}
