package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The error part of a response (code and message), the same as app.network.ApiError.
 * Parcelled with the answers that carry it: code, then message.
 */
public class ApiError extends app.network.ApiError implements Parcelable {

    public ApiError() {
    }

    protected ApiError(Parcel in) {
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

    public static final Creator<ApiError> CREATOR = new Creator<ApiError>() {
        @Override
        public ApiError createFromParcel(Parcel in) {
            return new ApiError(in);
        }

        @Override
        public ApiError[] newArray(int size) {
            return new ApiError[size];
        }
    };
}
