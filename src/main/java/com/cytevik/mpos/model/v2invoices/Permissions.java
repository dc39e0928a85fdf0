/*
 * Holds view and edit rights as two booleans. Gson reads them from CanView and CanEdit, and they
 * are passed between Android components as a Parcelable.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permissions implements Parcelable {

    @Expose
    @SerializedName("CanView")
    private boolean canView;

    @Expose
    @SerializedName("CanEdit")
    private boolean canEdit;

    /**
     * Both rights start false until Gson or a parcel fills them.
     */
    public Permissions() {
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isCanView() {
        return canView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each right goes out as one byte, canView first. The Parcel constructor reads them back in
     * that order and treats any nonzero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.canView ? 1 : 0));
        dest.writeByte((byte) (this.canEdit ? 1 : 0));
    }

    protected Permissions(Parcel in) {
        this.canView = in.readByte() != 0;
        this.canEdit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Permissions> CREATOR = new Parcelable.Creator<Permissions>() {
        @Override
        public Permissions createFromParcel(Parcel source) {
            return new Permissions(source);
        }

        @Override
        public Permissions[] newArray(int size) {
            return new Permissions[size];
        }
    };
}
