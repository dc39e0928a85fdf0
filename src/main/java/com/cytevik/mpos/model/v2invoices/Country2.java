/*
 * Maps a country record from JSON through Gson, with an id, code, name, phone code and
 * nationality, and passes it through a Parcel. The no-argument constructor gives Gson a way to
 * build it, and the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country2 implements Parcelable{

	@Expose
	@SerializedName("Id")
	private int id;

	@Expose
	@SerializedName("Code")
	private String code;

	@Expose
	@SerializedName("Name")
	private String name;

	@Expose
	@SerializedName("PhoneCode")
	private int phoneCode;

	@Expose
	@SerializedName("Nationality")
	private String nationality;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// id and phoneCode are primitive ints, so a JSON object without those keys leaves them at
		// 0, and that 0 is what travels through the Parcel.
		dest.writeInt(this.id);
		dest.writeString(this.code);
		dest.writeString(this.name);
		dest.writeInt(this.phoneCode);
		dest.writeString(this.nationality);
	}

	public Country2() {
	}

	protected Country2(Parcel in) {
		this.id = in.readInt();
		this.code = in.readString();
		this.name = in.readString();
		this.phoneCode = in.readInt();
		this.nationality = in.readString();
	}

	public static final Parcelable.Creator<Country2> CREATOR = new Parcelable.Creator<Country2>() {
		@Override
		public Country2 createFromParcel(Parcel source) {
			return new Country2(source);
		}

		@Override
		public Country2[] newArray(int size) {
			return new Country2[size];
		}
	};
}
