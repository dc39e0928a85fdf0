/*
 * Wraps a server reply that Gson fills from JSON: a single Invoice, a group flag with an
 * InvoiceSummary and an int group type, and a ServiceError. It moves these through a Parcel. Only
 * the single invoice and the error have getters.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ServiceError;

public class GroupInvoiceResult implements Parcelable {
    @Expose
    @SerializedName("Invoice")
    private Invoice appointmentDetails;

    @SerializedName("Error")
    @Expose
    private ServiceError error;

    @Expose
    @SerializedName("IsGroupInvoice")
    private boolean isGroupInvoice;

    @Expose
    @SerializedName("GroupInvoice")
    private InvoiceSummary groupAppointmentDetails;

    @Expose
    @SerializedName("GroupType")
    private int groupType;

    /**
     * The empty constructor leaves every field at its default, null, false or 0, until Gson or the
     * Parcel constructor fills it.
     */
    public GroupInvoiceResult() {

    }

    public Invoice getAppointmentDetails() {
        return appointmentDetails;
    }

    public ServiceError getError() {
        return error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order is flag, invoice, group summary, group type, error, which differs from the
     * field declaration order. The Parcel constructor must follow this sequence, not the
     * declarations.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isGroupInvoice ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.appointmentDetails, flags);
        dest.writeParcelable(this.groupAppointmentDetails, flags);
        dest.writeInt(this.groupType);
        dest.writeParcelable(this.error, flags);
    }

    protected GroupInvoiceResult(Parcel in) {
        this.isGroupInvoice = in.readByte() != 0;
        this.appointmentDetails = in.readParcelable(Invoice.class.getClassLoader());
        this.groupAppointmentDetails = in.readParcelable(InvoiceSummary.class.getClassLoader());
        this.groupType = in.readInt();
        this.error = in.readParcelable(ServiceError.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupInvoiceResult> CREATOR = new Parcelable.Creator<GroupInvoiceResult>() {
        @Override
        public GroupInvoiceResult createFromParcel(Parcel source) {
            return new GroupInvoiceResult(source);
        }

        @Override
        public GroupInvoiceResult[] newArray(int size) {
            return new GroupInvoiceResult[size];
        }
    };
}
