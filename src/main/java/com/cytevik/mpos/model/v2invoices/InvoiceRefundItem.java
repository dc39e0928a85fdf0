/*
 * One refunded line of an invoice: which invoice item and item id, how many units and what amount,
 * plus the refund date as the server sent it. Gson fills it from JSON, and setters let code build
 * one for a refund. Parcel reading and writing share one fixed field order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceRefundItem implements Parcelable {

    public static final Creator<InvoiceRefundItem> CREATOR = new Creator<InvoiceRefundItem>() {
        @Override
        public InvoiceRefundItem createFromParcel(Parcel in) {
            return new InvoiceRefundItem(in);
        }

        @Override
        public InvoiceRefundItem[] newArray(int size) {
            return new InvoiceRefundItem[size];
        }
    };
    @Expose
    @SerializedName("InvoiceItemId")
    private String invoiceItemId;

    @Expose
    @SerializedName("ItemId")
    private String itemId;

    @Expose
    @SerializedName("Quantity")
    private int quantity;

    @Expose
    @SerializedName("RefundAmount")
    private double refundAmount;

    /**
     * Kept as the raw string, with no date parsing in this class. It has no setter, so it changes
     * only through JSON or a parcel.
     */
    @Expose
    @SerializedName("RefundDate")
    private String refundDate;

    public InvoiceRefundItem() {
    }

    /**
     * Reads two strings, an int, a double and a string, in writeToParcel's order.
     */
    protected InvoiceRefundItem(Parcel in) {
        invoiceItemId = in.readString();
        itemId = in.readString();
        quantity = in.readInt();
        refundAmount = in.readDouble();
        refundDate = in.readString();
    }

    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    public String getItemId() {
        return itemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Writes invoiceItemId, itemId, quantity, refundAmount and refundDate; the parcel constructor
     * expects exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(invoiceItemId);
        parcel.writeString(itemId);
        parcel.writeInt(quantity);
        parcel.writeDouble(refundAmount);
        parcel.writeString(refundDate);
    }

    /**
     * Stored as given, with no sign or range check, and written to JSON and the parcel unchanged.
     */
    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }
}
