/*
 * Holds one permission entry from JSON: an object name, a bitmask that may be absent, and view and
 * edit flags, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor keep the same four-step order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Permission implements Parcelable {
    @SerializedName("ObjectName")
    private String objectName;
    /**
     * Boxed Integer so a missing PermissionBitMask stays null instead of becoming 0.
     */
    @SerializedName("PermissionBitMask")
    private Integer permissionBitMask;
    @SerializedName("CanView")
    private boolean canView;
    @SerializedName("CanEdit")
    private boolean canEdit;

    @SerializedName("ObjectName")
    public String getObjectName() {
        return objectName;
    }

    @SerializedName("PermissionBitMask")
    public Integer getPermissionBitMask() {
        return permissionBitMask;
    }

    public static final Creator<Permission> CREATOR = new Creator<Permission>() {
        @Override
        public Permission createFromParcel(Parcel in) {
            return new Permission(in);
        }

        @Override
        public Permission[] newArray(int size) {
            return new Permission[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Debug text only; a mask absent from the JSON prints as null.
     */
    @Override
    public String toString() {
        return "Permission{" +
                "ObjectName='" + objectName + '\'' +
                ", PermissionBitMask=" + permissionBitMask +
                ", canView=" + canView +
                ", canEdit=" + canEdit +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objectName);
        // writeValue tags the value with its type, so a null mask is written as null and readValue
        // returns null for it; writeInt could not carry null.
        dest.writeValue(permissionBitMask);
        dest.writeByte((byte) (canView ? 1 : 0));
        dest.writeByte((byte) (canEdit ? 1 : 0));
    }

    public Permission() {
    }

    protected Permission(Parcel in) {
        objectName = in.readString();
        permissionBitMask = (Integer) in.readValue(Integer.class.getClassLoader());
        canView = in.readByte() != 0;
        canEdit = in.readByte() != 0;
    }
}
