package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The membership that a guest's membership details answer is about; parcelled with it. No field of it is read yet.
 */
public class GSDMembership implements Parcelable {

    public GSDMembership() {
    }

    protected GSDMembership(Parcel in) {
    }

    public static final Creator<GSDMembership> CREATOR = new Creator<GSDMembership>() {
        @Override
        public GSDMembership createFromParcel(Parcel in) {
            return new GSDMembership(in);
        }

        @Override
        public GSDMembership[] newArray(int size) {
            return new GSDMembership[size];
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
