/*
 * Carries an invoice id, a list of per-employee tip entries, a total tip, a currency id, a payment
 * mode and a total amount, which Gson maps from capitalized JSON keys. Every value is also written
 * to and read from a Parcel in one fixed order, and the tip list goes through
 * HubEmployeeTipsModel.CREATOR. The numeric fields are primitives, so any key missing from the
 * JSON leaves them at 0 or 0.0.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HubCollectPaymentModel implements Parcelable {
    @SerializedName("InvoiceId")
    private String invoiceId;

    /**
     * Can be null, either when the JSON has no EmployeeTips key or after unparcelling a list that
     * was written as null.
     */
    @SerializedName("EmployeeTips")
    private List<HubEmployeeTipsModel> employeeTips;

    @SerializedName("Tip")
    private double tip;

    @SerializedName("CurrencyId")
    private int currencyId;

    /**
     * Holds a plain int code, and this class does not interpret its values.
     */
    @SerializedName("PaymentMode")
    private int PaymentMode;

    @SerializedName("TotalAmount")
    private double totalAmount;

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

    public int getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        PaymentMode = paymentMode;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceId);
        dest.writeTypedList(this.employeeTips);
        dest.writeDouble(this.tip);
        dest.writeInt(this.currencyId);
        dest.writeInt(this.PaymentMode);
        dest.writeDouble(this.totalAmount);
    }

    public HubCollectPaymentModel() {
    }

    protected HubCollectPaymentModel(Parcel in) {
        this.invoiceId = in.readString();
        this.employeeTips = in.createTypedArrayList(HubEmployeeTipsModel.CREATOR);
        this.tip = in.readDouble();
        this.currencyId = in.readInt();
        this.PaymentMode = in.readInt();
        this.totalAmount = in.readDouble();
    }

    public static final Creator<HubCollectPaymentModel> CREATOR = new Creator<HubCollectPaymentModel>() {
        @Override
        public HubCollectPaymentModel createFromParcel(Parcel source) {
            return new HubCollectPaymentModel(source);
        }

        @Override
        public HubCollectPaymentModel[] newArray(int size) {
            return new HubCollectPaymentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
