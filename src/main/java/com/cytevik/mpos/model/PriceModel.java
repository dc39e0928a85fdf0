/*
 * Holds a price breakdown from JSON and makes it Parcelable: sales, tax, final, discount, tip,
 * SSG, discounted and pre-tax amounts as floats, plus a currency id. Each value is boxed and
 * written with writeValue, which stores a type tag before the value, and is read back with
 * readValue and a cast. The order starts with currencyId, not the first declared field, and both
 * sides must keep it.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceModel implements Parcelable {
	@Expose
	@SerializedName(value = "Sales")
	private float sales;
	@Expose
	@SerializedName(value = "Tax")
	private float tax;
	@Expose
	@SerializedName(value = "Final")
	private float finalPrice;
	@Expose
	@SerializedName(value = "Discount")
	private float discount;
	@Expose
	@SerializedName(value = "Tip")
	private float tip;
	@Expose
	@SerializedName(value = "SSG")
	private float ssg;
	@Expose
	@SerializedName(value = "CurrencyId")
	private int currencyId;
	@Expose
	@SerializedName(value = "DiscountedPrice")
	private float discountedPrice;
	@Expose
	@SerializedName(value = "PriceWithOutTax")
	private float priceWithOutTax;


	public static final Creator<PriceModel> CREATOR = new Creator<PriceModel>() {
		@Override
		public PriceModel createFromParcel(Parcel in) {
			return new PriceModel(in);
		}

		@Override
		public PriceModel[] newArray(int size) {
			return new PriceModel[size];
		}
	};

	protected PriceModel(Parcel in) {
		// Example: writing currencyId 2 and then sales 10.5 stores an Integer tag with 2 and then
		// a Float tag with 10.5, so these casts must follow the same order to unbox each value
		// into the right field.
		currencyId = (Integer) in.readValue(Integer.class.getClassLoader());
		sales = (Float) in.readValue(Float.class.getClassLoader());
		tax = (Float) in.readValue(Float.class.getClassLoader());
		finalPrice = (Float) in.readValue(Float.class.getClassLoader());
		discount = (Float) in.readValue(Float.class.getClassLoader());
		tip = (Float) in.readValue(Float.class.getClassLoader());
		ssg = (Float) in.readValue(Float.class.getClassLoader());
		discountedPrice = (Float) in.readValue(Float.class.getClassLoader());
		priceWithOutTax = (Float) in.readValue(Float.class.getClassLoader());
	}

	/**
	 * Empty constructor; every amount and the currency id start at 0.
	 */
	public PriceModel() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(currencyId);
		dest.writeValue(sales);
		dest.writeValue(tax);
		dest.writeValue(finalPrice);
		dest.writeValue(discount);
		dest.writeValue(tip);
		dest.writeValue(ssg);
		dest.writeValue(discountedPrice);
		dest.writeValue(priceWithOutTax);

	}
}
