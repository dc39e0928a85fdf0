package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One auto-renewal option of a guest's membership, parcelled with its auto-renewal block. No field of it is read yet.
 */
public class GSDOption implements Parcelable {

    public GSDOption() {
    }

    protected GSDOption(Parcel in) {
    }

    public static final Creator<GSDOption> CREATOR = new Creator<GSDOption>() {
        @Override
        public GSDOption createFromParcel(Parcel in) {
            return new GSDOption(in);
        }

        @Override
        public GSDOption[] newArray(int size) {
            return new GSDOption[size];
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
