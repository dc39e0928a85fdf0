/*
 * Describes one invoice in a report drill-down: guest, number, id, date, total and a list of
 * InvoiceItemDrilDown lines. Gson fills it from capitalised keys, and it implements Parcelable so
 * it can be passed between Android components. The item list is parcelled as a typed list through
 * InvoiceItemDrilDown.CREATOR. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.cytevik.mpos.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceDrilDown implements Parcelable {

    @SerializedName("GuestName")
    @Expose
    private String guestName;
    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("InvoiceId")
    @Expose
    private String invoiceId;
    @SerializedName("InvoiceDate")
    @Expose
    private String invoiceDate;
    @SerializedName("InvoiceTotal")
    @Expose
    private Double invoiceTotal;
    @SerializedName("InvoiceItemDrillDown")
    @Expose
    private List<InvoiceItemDrilDown> invoiceItemDrillDown = null;

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Double getInvoiceTotal() {
        return invoiceTotal;
    }

    public void setInvoiceTotal(Double invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    public List<InvoiceItemDrilDown> getInvoiceItemDrillDown() {
        return invoiceItemDrillDown;
    }

    public void setInvoiceItemDrillDown(List<InvoiceItemDrilDown> invoiceItemDrillDown) {
        this.invoiceItemDrillDown = invoiceItemDrillDown;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guestName);
        dest.writeString(this.invoiceNo);
        dest.writeString(this.invoiceId);
        dest.writeString(this.invoiceDate);
        // writeValue keeps a null total distinct from 0.0 across the parcel.
        dest.writeValue(this.invoiceTotal);
        // writeTypedList writes no class name per element. This requires InvoiceItemDrilDown to be
        // Parcelable, and reading back needs its CREATOR. A null list is written as a count of -1.
        dest.writeTypedList(this.invoiceItemDrillDown);
    }

    /**
     * No-argument constructor for Gson and for callers. It leaves every field null.
     */
    public InvoiceDrilDown() {
    }

    /**
     * Must read in the same order writeToParcel wrote: four strings, the boxed total, then the
     * typed list.
     */
    protected InvoiceDrilDown(Parcel in) {
        this.guestName = in.readString();
        this.invoiceNo = in.readString();
        this.invoiceId = in.readString();
        this.invoiceDate = in.readString();
        this.invoiceTotal = (Double) in.readValue(Double.class.getClassLoader());
        // createTypedArrayList returns null for a list written as null. Unlike readList, it keeps
        // null distinct from empty.
        this.invoiceItemDrillDown = in.createTypedArrayList(InvoiceItemDrilDown.CREATOR);
    }

    /**
     * Android reads this static CREATOR field by name when it rebuilds InvoiceDrilDown objects or
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<InvoiceDrilDown> CREATOR = new Parcelable.Creator<InvoiceDrilDown>() {
        @Override
        public InvoiceDrilDown createFromParcel(Parcel source) {
            return new InvoiceDrilDown(source);
        }

        @Override
        public InvoiceDrilDown[] newArray(int size) {
            return new InvoiceDrilDown[size];
        }
    };
}
