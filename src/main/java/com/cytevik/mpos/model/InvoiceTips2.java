/*
 * Parcelable record of an invoice's tip total, its currency id and the per-employee tip split read
 * from JSON.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceTips2 implements Parcelable {

	@SerializedName("InvoiceId")
	private String invoiceId;

	@SerializedName("EmployeeTips")
	private List<EmployeeAmount> employeeTips;

	@SerializedName("Tip")
	private double tip;

	@SerializedName("CurrencyId")
	private int currencyId;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.invoiceId);
		// writeTypedList writes a count and then each element through its own writeToParcel; a
		// null list is recorded so that createTypedArrayList returns null again.
		dest.writeTypedList(this.employeeTips);
		dest.writeDouble(this.tip);
		dest.writeInt(this.currencyId);
	}

	/**
	 * Must read in write order: invoice id, employee list, tip, currency.
	 */
	protected InvoiceTips2(Parcel in) {
		this.invoiceId = in.readString();
		this.employeeTips = in.createTypedArrayList(EmployeeAmount.CREATOR);
		this.tip = in.readDouble();
		this.currencyId = in.readInt();
	}

	public static final Creator<InvoiceTips2> CREATOR = new Creator<InvoiceTips2>() {
		@Override
		public InvoiceTips2 createFromParcel(Parcel source) {
			return new InvoiceTips2(source);
		}

		@Override
		public InvoiceTips2[] newArray(int size) {
			return new InvoiceTips2[size];
		}
	};
}
