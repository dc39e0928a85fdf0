package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The therapist of a service redemption; parcelled with it. No field of it is read yet.
 */
public class GSDTherapist implements Parcelable {

    public GSDTherapist() {
    }

    protected GSDTherapist(Parcel in) {
    }

    public static final Creator<GSDTherapist> CREATOR = new Creator<GSDTherapist>() {
        @Override
        public GSDTherapist createFromParcel(Parcel in) {
            return new GSDTherapist(in);
        }

        @Override
        public GSDTherapist[] newArray(int size) {
            return new GSDTherapist[size];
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
