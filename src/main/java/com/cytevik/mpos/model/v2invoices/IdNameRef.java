/*
 * Pairs an id with a name, both strings read from the lowercase JSON keys id and name through
 * Gson, and passes them through a Parcel, with only the name exposed through a getter. The Parcel
 * constructor reads id before name, matching writeToParcel.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdNameRef implements Parcelable{

	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("name")
	private String name;

	public String getName() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
	}

	public IdNameRef() {
	}

	protected IdNameRef(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
	}

	public static final Parcelable.Creator<IdNameRef> CREATOR = new Parcelable.Creator<IdNameRef>() {
		@Override
		public IdNameRef createFromParcel(Parcel source) {
			return new IdNameRef(source);
		}

		@Override
		public IdNameRef[] newArray(int size) {
			return new IdNameRef[size];
		}
	};
}
