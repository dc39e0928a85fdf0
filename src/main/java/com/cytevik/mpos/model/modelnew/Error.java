/*
 * Both fields travel as JSON through Gson and through a Parcel, where writeToParcel and the Parcel
 * constructor keep the order status code first, then message. Inside this package the bare name
 * Error means this class rather than java.lang.Error, so the other models have to spell out
 * com.cytevik.mpos.model.Error to reach that type.
 */
package com.cytevik.mpos.model.modelnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Error with a status code and message. The response models in this package reference
 * com.cytevik.mpos.model.Error, not this class.
 */
public class Error implements Parcelable {
    @SerializedName("StatusCode")
    private int statusCode;
    @SerializedName("Message")
    private String message;

    public Error() {
    }

    protected Error(Parcel in) {
        // Must read in the same order that writeToParcel writes.
        statusCode = in.readInt();
        message = in.readString();
    }

    @SerializedName("StatusCode")
    public int getStatusCode() {
        return statusCode;
    }

    @SerializedName("StatusCode")
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @SerializedName("Message")
    public String getMessage() {
        return message;
    }

    @SerializedName("Message")
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(message);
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

    @Override
    public String toString() {
        // For status 404 and message "Not found" this gives Error{statusCode=404, message='Not
        // found'}, and a null message prints as 'null'.
        return "Error{" +
                "statusCode=" + statusCode +
                ", message='" + message + '\'' +
                '}';
    }
}
