/*
 * Holds one dated group of a sales drill-down: an invoice count, a total, the date as a raw string
 * and a list of InvoiceDrilDown entries. Gson fills it from JSON, and SalesDrillDownModel parcels
 * lists of it through writeList and readList.
 */
package com.cytevik.mpos.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SalesDrillDown implements Parcelable {

    /**
     * Stays null if the key is missing from the JSON, but after a parcel round trip it is never
     * null, because the Parcel constructor always assigns a new ArrayList.
     */
    @SerializedName("InvoiceDrillDown")
    @Expose
    private List<InvoiceDrilDown> invoiceDrilDown = null;
    @SerializedName("InvoiceCount")
    @Expose
    private Integer invoiceCount;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("TotalSales")
    @Expose
    private Double totalSales;

    public SalesDrillDown() {
    }

    public Integer getInvoiceCount() {
        return invoiceCount;
    }

    public void setInvoiceCount(Integer invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(Double totalSales) {
        this.totalSales = totalSales;
    }

    public List<InvoiceDrilDown> getInvoiceDrilDown() {
        return invoiceDrilDown;
    }

    public void setInvoiceDrilDown(List<InvoiceDrilDown> invoiceDrilDown) {
        this.invoiceDrilDown = invoiceDrilDown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is count, date, total, list, which differs from the field order. The
        // Parcel constructor reads in this same order, so the two must change together.
        dest.writeValue(this.invoiceCount);
        dest.writeString(this.date);
        dest.writeValue(this.totalSales);
        // writeList stores the size and writes each element with writeValue, which tags its type.
        // A null list is written as -1, and readList then adds nothing, so a null list arrives as
        // an empty one.
        dest.writeList(this.invoiceDrilDown);
    }

    protected SalesDrillDown(Parcel in) {
        this.invoiceCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.date = in.readString();
        this.totalSales = (Double) in.readValue(Double.class.getClassLoader());
        this.invoiceDrilDown = new ArrayList<InvoiceDrilDown>();
        in.readList(this.invoiceDrilDown, InvoiceDrilDown.class.getClassLoader());
    }

    public static final Parcelable.Creator<SalesDrillDown> CREATOR = new Parcelable.Creator<SalesDrillDown>() {
        @Override
        public SalesDrillDown createFromParcel(Parcel source) {
            return new SalesDrillDown(source);
        }

        @Override
        public SalesDrillDown[] newArray(int size) {
            return new SalesDrillDown[size];
        }
    };
}
