/*
 * Holds a work phone entry parsed by Gson: a numeric country id, the raw number and a display form
 * of it. It passes between Android components as a Parcelable. The int is written and read first,
 * then the two strings, so writeToParcel and the Parcel constructor must keep that order in step.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkPhoneModel implements Parcelable {

	/**
	 * Defaults to 0 when the JSON has no "CountryId", since it is a primitive.
	 */
	@Expose
	@SerializedName("CountryId")
	private int countryId;

	@Expose
	@SerializedName("Number")
	private String number;

	@Expose
	@SerializedName("DisplayNumber")
	private String displayNumber;

	public WorkPhoneModel() {
	}

	public int getCountryId() {
		return countryId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getDisplayNumber() {
		return displayNumber;
	}

	public void setDisplayNumber(String displayNumber) {
		this.displayNumber = displayNumber;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(countryId);
		dest.writeString(number);
		dest.writeString(displayNumber);
	}

	protected WorkPhoneModel(Parcel in) {
		countryId = in.readInt();
		number = in.readString();
		displayNumber = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<WorkPhoneModel> CREATOR = new Creator<WorkPhoneModel>() {
		@Override
		public WorkPhoneModel createFromParcel(Parcel in) {
			return new WorkPhoneModel(in);
		}

		@Override
		public WorkPhoneModel[] newArray(int size) {
			return new WorkPhoneModel[size];
		}
	};
}
