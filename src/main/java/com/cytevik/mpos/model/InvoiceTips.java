/*
 * Holds the tips on one invoice, a per-employee list plus tip and total amounts, currency and
 * payment mode, parsed from JSON and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the six fields in the same order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceTips implements Parcelable {

  @SerializedName("InvoiceId")
  private String invoiceId;

  @SerializedName("EmployeeTips")
  private List<EmployeeAmount> employeeTips;

  @SerializedName("Tip")
  private double tip;

  @SerializedName("CurrencyId")
  private int currencyId;

  @SerializedName("PaymentMode")
  private int PaymentMode;

  @SerializedName("TotalAmount")
  private double totalAmount;


  public InvoiceTips() {
  }

  public String getInvoiceId() {
    return invoiceId;
  }

  public double getTip() {
    return tip;
  }

  public double getTotalAmount() {
    return totalAmount;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.invoiceId);
    // The list is written element by element through EmployeeAmount's own parcel code;
    // createTypedArrayList in the constructor reads it back, and a null list comes back null.
    dest.writeTypedList(this.employeeTips);
    dest.writeDouble(this.tip);
    dest.writeInt(this.currencyId);
    dest.writeInt(this.PaymentMode);
    dest.writeDouble(this.totalAmount);
  }

  protected InvoiceTips(Parcel in) {
    // Read order must mirror writeToParcel exactly, or every later value shifts.
    this.invoiceId = in.readString();
    this.employeeTips = in.createTypedArrayList(EmployeeAmount.CREATOR);
    this.tip = in.readDouble();
    this.currencyId = in.readInt();
    this.PaymentMode = in.readInt();
    this.totalAmount = in.readDouble();
  }

  public static final Parcelable.Creator<InvoiceTips> CREATOR = new Parcelable.Creator<InvoiceTips>() {
    @Override
    public InvoiceTips createFromParcel(Parcel source) {
      return new InvoiceTips(source);
    }

    @Override
    public InvoiceTips[] newArray(int size) {
      return new InvoiceTips[size];
    }
  };
}
