/*
 * Pairs an invoice id with a nested Invoice, which Gson parses from the InvoiceId and Invoice
 * keys, and passes the pair between Android components as a Parcelable. Only the Invoice has a
 * getter; the id is still parceled, so it survives the trip.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class InvoiceInfo implements Parcelable {

    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("Invoice")
    private Invoice invoice;

    public Invoice getInvoice() {
        return invoice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceId);
        // writeParcelable records the Invoice's class name, so the reader needs Invoice's class
        // loader; a null invoice comes back null.
        dest.writeParcelable(this.invoice, flags);
    }

    /**
     * Reads the id and then the invoice, the same order writeToParcel writes them.
     */
    protected InvoiceInfo(Parcel in) {
        this.invoiceId = in.readString();
        this.invoice = in.readParcelable(Invoice.class.getClassLoader());
    }

    public static final Parcelable.Creator<InvoiceInfo> CREATOR = new Parcelable.Creator<InvoiceInfo>() {
        @Override
        public InvoiceInfo createFromParcel(Parcel source) {
            return new InvoiceInfo(source);
        }

        @Override
        public InvoiceInfo[] newArray(int size) {
            return new InvoiceInfo[size];
        }
    };
}
