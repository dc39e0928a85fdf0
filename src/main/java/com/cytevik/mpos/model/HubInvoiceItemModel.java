/*
 * Bundles an invoice id, a full Invoice object and the id of one invoice item, taken from the
 * InvoiceId, Invoice and ItemId JSON keys. For Parcel transport, the nested Invoice is written
 * with writeParcelable, which records its class name before its contents. It is read back with
 * Invoice's class loader so that class can be resolved.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class HubInvoiceItemModel implements Parcelable {
    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("Invoice")
    private Invoice invoice;

    /**
     * The JSON key is ItemId while the field and its accessors say changedInvoiceItemId, so a
     * rename must keep the annotation value unchanged.
     */
    @SerializedName("ItemId")
    private String changedInvoiceItemId;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public String getChangedInvoiceItemId() {
        return changedInvoiceItemId;
    }

    public void setChangedInvoiceItemId(String changedInvoiceItemId) {
        this.changedInvoiceItemId = changedInvoiceItemId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceId);
        // The flags are passed through to the nested Invoice. A null invoice is written as a null
        // marker and reads back as null.
        dest.writeParcelable(this.invoice, flags);
        dest.writeString(this.changedInvoiceItemId);
    }

    public HubInvoiceItemModel() {
    }

    protected HubInvoiceItemModel(Parcel in) {
        this.invoiceId = in.readString();
        this.invoice = in.readParcelable(Invoice.class.getClassLoader());
        this.changedInvoiceItemId = in.readString();
    }

    public static final Creator<HubInvoiceItemModel> CREATOR = new Creator<HubInvoiceItemModel>() {
        @Override
        public HubInvoiceItemModel createFromParcel(Parcel source) {
            return new HubInvoiceItemModel(source);
        }

        @Override
        public HubInvoiceItemModel[] newArray(int size) {
            return new HubInvoiceItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
