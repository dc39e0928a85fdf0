/*
 * Wraps an Invoice together with its id, as sent under the InvoiceId and Invoice JSON keys, and
 * parcels both. The nested Invoice goes through writeParcelable and is read back with Invoice's
 * class loader.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class HubMirrorInvoiceModel implements Parcelable {
    /**
     * This field has a setter but no getter, so it is read only by Gson and the Parcel
     * constructor.
     */
    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("Invoice")
    private Invoice invoice;

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the id and then the invoice, matching this order.
        dest.writeString(this.invoiceId);
        dest.writeParcelable(this.invoice, flags);
    }

    public HubMirrorInvoiceModel() {
    }

    protected HubMirrorInvoiceModel(Parcel in) {
        this.invoiceId = in.readString();
        this.invoice = in.readParcelable(Invoice.class.getClassLoader());
    }

    public static final Creator<HubMirrorInvoiceModel> CREATOR = new Creator<HubMirrorInvoiceModel>() {
        @Override
        public HubMirrorInvoiceModel createFromParcel(Parcel source) {
            return new HubMirrorInvoiceModel(source);
        }

        @Override
        public HubMirrorInvoiceModel[] newArray(int size) {
            return new HubMirrorInvoiceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
