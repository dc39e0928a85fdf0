/*
 * Wraps a single Permission value so Gson can read it from JSON and Android components can pass it
 * between each other as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServiceCustomData implements Parcelable {

    @SerializedName("Permission")
    private Permission permission;

    @SerializedName("Permission")
    public Permission getPermission() {
        return permission;
    }

    @SerializedName("Permission")
    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null permission is written as a null marker and read back as null.
        dest.writeParcelable(this.permission, flags);
    }

    public ServiceCustomData() {
    }

    protected ServiceCustomData(Parcel in) {
        // The Permission class loader lets the nested Parcelable be rebuilt. This read must mirror
        // the single write in writeToParcel.
        this.permission = in.readParcelable(Permission.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ServiceCustomData> CREATOR = new Parcelable.Creator<ServiceCustomData>() {
        @Override
        public ServiceCustomData createFromParcel(Parcel source) {
            return new ServiceCustomData(source);
        }

        @Override
        public ServiceCustomData[] newArray(int size) {
            return new ServiceCustomData[size];
        }
    };
}
