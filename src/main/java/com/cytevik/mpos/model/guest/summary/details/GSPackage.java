package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The package that a guest's package details answer is about; parcelled with it. No field of it is read yet.
 */
public class GSPackage implements Parcelable {

    public GSPackage() {
    }

    protected GSPackage(Parcel in) {
    }

    public static final Creator<GSPackage> CREATOR = new Creator<GSPackage>() {
        @Override
        public GSPackage createFromParcel(Parcel in) {
            return new GSPackage(in);
        }

        @Override
        public GSPackage[] newArray(int size) {
            return new GSPackage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
