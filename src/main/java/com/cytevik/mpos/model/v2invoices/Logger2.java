/*
 * Holds a phone number as a country id, the raw number and a display form, mapped from JSON
 * through Gson and carried through a Parcel. Getters and setters expose all three fields; the
 * setters do no checks, so countryId can be any int and either string can be null.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Logger2 implements Parcelable{

	@Expose
	@SerializedName("CountryId")
	private int countryId;

	@Expose
	@SerializedName("Number")
	private String number;

	@Expose
	@SerializedName("DisplayNumber")
	private String displayNumber;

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
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is countryId, number, displayNumber, and the Parcel constructor must
		// read in that order because the Parcel holds no field names. writeString accepts null and
		// readString returns it as null.
		dest.writeInt(this.countryId);
		dest.writeString(this.number);
		dest.writeString(this.displayNumber);
	}

	public Logger2() {
	}

	protected Logger2(Parcel in) {
		this.countryId = in.readInt();
		this.number = in.readString();
		this.displayNumber = in.readString();
	}

	public static final Parcelable.Creator<Logger2> CREATOR = new Parcelable.Creator<Logger2>() {
		@Override
		public Logger2 createFromParcel(Parcel source) {
			return new Logger2(source);
		}

		@Override
		public Logger2[] newArray(int size) {
			return new Logger2[size];
		}
	};
}
