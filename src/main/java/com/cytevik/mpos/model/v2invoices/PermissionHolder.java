/*
 * Wraps a single Permission object under the JSON key Permission and passes it through a Parcel.
 * writeParcelable records the object's class name ahead of its fields, readParcelable reads it
 * back, and a null permission comes back as null.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Permission;

public class PermissionHolder implements Parcelable{

	@Expose
	@SerializedName("Permission")
	private Permission permission;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.permission, flags);
	}

	public PermissionHolder() {
	}

	protected PermissionHolder(Parcel in) {
		this.permission = in.readParcelable(Permissions.class.getClassLoader());
	}

	public static final Parcelable.Creator<PermissionHolder> CREATOR = new Parcelable.Creator<PermissionHolder>() {
		@Override
		public PermissionHolder createFromParcel(Parcel source) {
			return new PermissionHolder(source);
		}

		@Override
		public PermissionHolder[] newArray(int size) {
			return new PermissionHolder[size];
		}
	};
}
