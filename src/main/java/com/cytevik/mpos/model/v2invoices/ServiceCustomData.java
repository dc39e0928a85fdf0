/*
 * Wraps one Permission object so that it can be read from JSON under the key Permission and passed
 * through a Parcel. writeToParcel stores the permission as a single nested parcelable and the
 * Parcel constructor reads it back in one step, with null written and restored as null.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Permission;

public class ServiceCustomData implements Parcelable {

    @Expose
    @SerializedName("Permission")
    private Permission permission;

    public ServiceCustomData() {
    }

    /**
     * 
     * @return
     *     The permission
     */
    @SerializedName("Permission")
    public Permission getPermission() {
        return permission;
    }

    /**
     * 
     * @param permission
     *     The Permission
     */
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
        dest.writeParcelable(this.permission, flags);
    }

    /**
     * Reads back the one nested parcelable that writeToParcel wrote, using the class loader passed
     * to readParcelable to locate its class.
     */
    protected ServiceCustomData(Parcel in) {
        this.permission = in.readParcelable(Permissions.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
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
