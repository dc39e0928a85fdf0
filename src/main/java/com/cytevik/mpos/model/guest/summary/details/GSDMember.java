package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member of a guest's membership, as the membership details answer lists it; parcelled with it. No field of it is read yet.
 */
public class GSDMember implements Parcelable {

    public GSDMember() {
    }

    protected GSDMember(Parcel in) {
    }

    public static final Creator<GSDMember> CREATOR = new Creator<GSDMember>() {
        @Override
        public GSDMember createFromParcel(Parcel in) {
            return new GSDMember(in);
        }

        @Override
        public GSDMember[] newArray(int size) {
            return new GSDMember[size];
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
