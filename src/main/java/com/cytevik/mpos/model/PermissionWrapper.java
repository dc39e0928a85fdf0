/*
 * Wraps a single Permission parsed from the JSON key Permission and passes it between Android
 * components by nesting it in this parcel.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PermissionWrapper implements Parcelable {
    @SerializedName("Permission")
    private Permission permission;


    public PermissionWrapper() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the Permission's class name and then its own parcel data, or a
        // null marker when it is absent.
        dest.writeParcelable(this.permission, flags);
    }

    protected PermissionWrapper(Parcel in) {
        // The class loader lets Android find the Permission class to rebuild it; a null written
        // above reads back as null.
        this.permission = in.readParcelable(Permission.class.getClassLoader());
    }

    public static final Parcelable.Creator<PermissionWrapper> CREATOR = new Parcelable.Creator<PermissionWrapper>() {
        @Override
        public PermissionWrapper createFromParcel(Parcel source) {
            return new PermissionWrapper(source);
        }

        @Override
        public PermissionWrapper[] newArray(int size) {
            return new PermissionWrapper[size];
        }
    };
}
