package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The option of a payment redemption, parcelled with it. No field of it is read yet.
 */
public class Option implements Parcelable {

    public Option() {
    }

    protected Option(Parcel in) {
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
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
