/*
 * Holds one invoice id, filled by Gson from the JSON key "InvoiceId" and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must read and write fields
 * in the same order, which here is a single string.
 */
package com.example.signalr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HubMirrorInvoiceModel implements Parcelable {
    @SerializedName("InvoiceId")
    private String invoiceId;

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceId);
    }
    /**
     * Android uses this static field to rebuild instances, through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<HubMirrorInvoiceModel> CREATOR = new Parcelable.Creator<HubMirrorInvoiceModel>() {
        @Override
        public HubMirrorInvoiceModel createFromParcel(Parcel source) {
            return new HubMirrorInvoiceModel(source);
        }
        @Override
        public HubMirrorInvoiceModel[] newArray(int size) {
            return new HubMirrorInvoiceModel[size];
        }
    };

    /**
     * Used by Gson and by callers that set the id afterwards.
     */
    public HubMirrorInvoiceModel() {    }
    protected HubMirrorInvoiceModel(Parcel in) {
        this.invoiceId = in.readString();
    }
}
