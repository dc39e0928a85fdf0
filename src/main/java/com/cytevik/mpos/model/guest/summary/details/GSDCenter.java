package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The center of a guest's membership, package or redemption, as the details answer nests it; parcelled with it. No field of it is read yet.
 */
public class GSDCenter implements Parcelable {

    public GSDCenter() {
    }

    protected GSDCenter(Parcel in) {
    }

    public static final Creator<GSDCenter> CREATOR = new Creator<GSDCenter>() {
        @Override
        public GSDCenter createFromParcel(Parcel in) {
            return new GSDCenter(in);
        }

        @Override
        public GSDCenter[] newArray(int size) {
            return new GSDCenter[size];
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
