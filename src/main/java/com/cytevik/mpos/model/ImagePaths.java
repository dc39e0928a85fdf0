/*
 * Parcelable holder that carries no fields: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so an instance passed through a Bundle or Intent comes back as a new,
 * empty ImagePaths.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagePaths implements Parcelable {
    protected ImagePaths(Parcel in) {
    }

    public static final Creator<ImagePaths> CREATOR = new Creator<ImagePaths>() {
        @Override
        public ImagePaths createFromParcel(Parcel in) {
            return new ImagePaths(in);
        }

        @Override
        public ImagePaths[] newArray(int size) {
            return new ImagePaths[size];
        }
    };

    public ImagePaths() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
