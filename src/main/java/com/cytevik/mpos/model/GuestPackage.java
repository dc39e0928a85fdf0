/*
 * Describes one guest package, with its name and start and end dates as strings, and makes it
 * Parcelable. Fields are parcelled as guestId, id, end date, name, start date. Both writeToParcel
 * and the Parcel constructor depend on that order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuestPackage implements Parcelable {

	@SerializedName("PackageEndD")
	private String packageEndD;

	@SerializedName("PackageName")
	private String packageName;

	/**
	 * Uses the snake_case key guest_id, unlike the capitalised package keys.
	 */
	@SerializedName("guest_id")
	private String guestId;

	@SerializedName("PackageStartD")
	private String packageStartD;

	@SerializedName("id")
	private String id;

	@SerializedName("PackageEndD")
	public String getPackageEndD() {
		return packageEndD;
	}

	@SerializedName("PackageName")
	public String getPackageName() {
		return packageName;
	}

	@SerializedName("PackageStartD")
	public String getPackageStartD() {
		return packageStartD;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.guestId);
		dest.writeString(this.id);
		dest.writeString(this.packageEndD);
		dest.writeString(this.packageName);
		dest.writeString(this.packageStartD);
	}

	public GuestPackage() {
	}

	/**
	 * Reads the five strings back in write order; a string written as null is read back as null.
	 */
	protected GuestPackage(Parcel in) {
		this.guestId = in.readString();
		this.id = in.readString();
		this.packageEndD = in.readString();
		this.packageName = in.readString();
		this.packageStartD = in.readString();
	}

	public static final Parcelable.Creator<GuestPackage> CREATOR = new Parcelable.Creator<GuestPackage>() {
		@Override
		public GuestPackage createFromParcel(Parcel source) {
			return new GuestPackage(source);
		}

		@Override
		public GuestPackage[] newArray(int size) {
			return new GuestPackage[size];
		}
	};
}
