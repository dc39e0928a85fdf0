/*
 * Carries a checkout state both as JSON through Gson and between Android components through
 * Parcel: four flags, an Error, an Invoice and a list of payment options. writeToParcel and the
 * Parcel constructor must name the seven fields in the same order, since a Parcel holds no field
 * names and any shift misreads every later value.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.PaymentOption;

import java.util.ArrayList;
import java.util.List;

public class CheckoutModel implements Parcelable {

	@SerializedName("IsDiscountApplied")
	private boolean isDiscountApplied;

	@SerializedName("IsPaymentAdded")
	private boolean isPaymentAdded;

	@SerializedName("IsCouponApplied")
	private boolean isCouponApplied;

	@SerializedName("IsCashPaymentAdded")
	private boolean isCashPaymentAdded;

	@SerializedName("Error")
	private Error error;

	@SerializedName("Invoice")
	private Invoice invoice;

	/**
	 * Starts as an empty list, so a new instance returns an empty list rather than null until a
	 * setter replaces it.
	 */
	@SerializedName("PaymentOptions")
	private List<PaymentOption> PaymentOptions = new ArrayList<>();

	@SerializedName("IsDiscountApplied")
	public boolean getIsDiscountApplied() {
		return isDiscountApplied;
	}

	@SerializedName("IsDiscountApplied")
	public void setIsDiscountApplied(boolean isDiscountApplied) {
		this.isDiscountApplied = isDiscountApplied;
	}

	@SerializedName("IsPaymentAdded")
	public boolean getIsPaymentAdded() {
		return isPaymentAdded;
	}

	@SerializedName("IsPaymentAdded")
	public void setIsPaymentAdded(boolean isPaymentAdded) {
		this.isPaymentAdded = isPaymentAdded;
	}

	@SerializedName("IsCouponApplied")
	public boolean getIsCouponApplied() {
		return isCouponApplied;
	}

	@SerializedName("IsCouponApplied")
	public void setIsCouponApplied(boolean isCouponApplied) {
		this.isCouponApplied = isCouponApplied;
	}

	@SerializedName("IsCashPaymentAdded")
	public boolean isIsCashPaymentAdded() {
		return isCashPaymentAdded;
	}

	@SerializedName("IsCashPaymentAdded")
	public void setIsCashPaymentAdded(boolean isCashPaymentAdded) {
		this.isCashPaymentAdded = isCashPaymentAdded;
	}

	@SerializedName("Error")
	public Error getError() {
		return error;
	}

	@SerializedName("Error")
	public void setError(Error error) {
		this.error = error;
	}

	@SerializedName("Invoice")
	public Invoice getInvoice() {
		return invoice;
	}

	@SerializedName("Invoice")
	public void setInvoice(Invoice invoice) {
		this.invoice = invoice;
	}

	@SerializedName("PaymentOptions")
	public List<PaymentOption> getPaymentOptions() {
		return PaymentOptions;
	}

	@SerializedName("PaymentOptions")
	public void setPaymentOptions(List<PaymentOption> PaymentOptions) {
		this.PaymentOptions = PaymentOptions;
	}


	/**
	 * Reads in the order writeToParcel wrote: four bytes, where any nonzero byte means true, then
	 * the two nested Parcelables, then the list.
	 */
	protected CheckoutModel(Parcel in) {
		isDiscountApplied = in.readByte() != 0;
		isPaymentAdded = in.readByte() != 0;
		isCouponApplied = in.readByte() != 0;
		isCashPaymentAdded = in.readByte() != 0;
		error = in.readParcelable(Error.class.getClassLoader());
		invoice = in.readParcelable(Invoice.class.getClassLoader());
		// If null was written for the list, createTypedArrayList returns null here instead of the
		// empty default.
		PaymentOptions = in.createTypedArrayList(PaymentOption.CREATOR);
	}

	/**
	 * Android's Parcelable contract needs this CREATOR; createFromParcel rebuilds an instance
	 * through the protected constructor.
	 */
	public static final Creator<CheckoutModel> CREATOR = new Creator<CheckoutModel>() {
		@Override
		public CheckoutModel createFromParcel(Parcel in) {
			return new CheckoutModel(in);
		}

		@Override
		public CheckoutModel[] newArray(int size) {
			return new CheckoutModel[size];
		}
	};

	public CheckoutModel() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each boolean is written as byte 1 or 0, which the constructor maps back with a nonzero
		// test.
		dest.writeByte((byte) (isDiscountApplied ? 1 : 0));
		dest.writeByte((byte) (isPaymentAdded ? 1 : 0));
		dest.writeByte((byte) (isCouponApplied ? 1 : 0));
		dest.writeByte((byte) (isCashPaymentAdded ? 1 : 0));
		// writeParcelable records the class name, so readParcelable can rebuild Error and Invoice
		// through the given class loaders.
		dest.writeParcelable(error, flags);
		dest.writeParcelable(invoice, flags);
		dest.writeTypedList(PaymentOptions);
	}

}
