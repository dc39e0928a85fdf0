/*
 * Carries a changed item id, an invoice id and an Invoice read from JSON, and passes them between
 * Android components as a Parcelable.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class InvoiceItemChange implements Parcelable {

    @SerializedName("Invoice")
    private Invoice invoice;

    @SerializedName("InvoiceId")
    private String invoiceId;

    public String getChangedInvoiceItemId() {
        return changedInvoiceItemId;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    /**
     * The JSON key ItemId fills this field, so the getter name and the key differ.
     */
    @SerializedName("ItemId")
    private String changedInvoiceItemId;
    /**
     * Reads the invoice id, then the invoice, then the item id, the same order writeToParcel
     * writes them; Invoice is itself Parcelable and is rebuilt through its class loader.
     */
    protected InvoiceItemChange(Parcel in) {
        invoiceId = in.readString();
        invoice=in.readParcelable(Invoice.class.getClassLoader());
        changedInvoiceItemId=in.readString();
    }

    public static final Creator<InvoiceItemChange> CREATOR = new Creator<InvoiceItemChange>() {
        @Override
        public InvoiceItemChange createFromParcel(Parcel in) {
            return new InvoiceItemChange(in);
        }

        @Override
        public InvoiceItemChange[] newArray(int size) {
            return new InvoiceItemChange[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(invoiceId);
        parcel.writeParcelable(invoice,i);
        parcel.writeString(changedInvoiceItemId);
    }
}
