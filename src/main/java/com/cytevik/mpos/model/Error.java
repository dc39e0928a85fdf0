package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The error part of a response (code and message), the same as app.network.ApiError.
 * Parcelled with the answers that carry it: code, then message.
 */
public class Error extends app.network.ApiError implements Parcelable {

    public Error() {
    }

    /** The status code, as the screens that show server errors read it. */
    public int getStatusCode() {
        return getCode();
    }

    protected Error(Parcel in) {
        setCode(in.readInt());
        setMessage(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getCode());
        dest.writeString(getMessage());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Error> CREATOR = new Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel in) {
            return new Error(in);
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };
}
