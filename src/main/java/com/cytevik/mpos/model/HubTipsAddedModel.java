/*
 * Holds an invoice id, per-employee tip entries, a total tip and a currency id, which Gson maps
 * from the InvoiceId, EmployeeTips, Tip and CurrencyId keys. It has the same fields as
 * HubTipsAddedNotification except the cash register id, and it can also travel through a Parcel
 * using the typed-list and primitive writes below.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HubTipsAddedModel implements Parcelable {
    @SerializedName("InvoiceId")
    private String invoiceId;

    /**
     * Null if the JSON omits EmployeeTips. In that case writeTypedList writes -1, and
     * createTypedArrayList restores null.
     */
    @SerializedName("EmployeeTips")
    private List<HubEmployeeTipsModel> employeeTips;

    @SerializedName("Tip")
    private double tip;

    @SerializedName("CurrencyId")
    private int currencyId;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public List<HubEmployeeTipsModel> getEmployeeTips() {
        return employeeTips;
    }

    public void setEmployeeTips(List<HubEmployeeTipsModel> employeeTips) {
        this.employeeTips = employeeTips;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceId);
        dest.writeTypedList(this.employeeTips);
        dest.writeDouble(this.tip);
        dest.writeInt(this.currencyId);
    }

    public HubTipsAddedModel() {
    }

    protected HubTipsAddedModel(Parcel in) {
        this.invoiceId = in.readString();
        this.employeeTips = in.createTypedArrayList(HubEmployeeTipsModel.CREATOR);
        this.tip = in.readDouble();
        this.currencyId = in.readInt();
    }

    public static final Creator<HubTipsAddedModel> CREATOR = new Creator<HubTipsAddedModel>() {
        @Override
        public HubTipsAddedModel createFromParcel(Parcel source) {
            return new HubTipsAddedModel(source);
        }

        @Override
        public HubTipsAddedModel[] newArray(int size) {
            return new HubTipsAddedModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
