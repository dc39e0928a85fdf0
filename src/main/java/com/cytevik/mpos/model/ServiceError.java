/*
 * Error block attached to service replies, read from JSON and passable between Android components
 * as a Parcelable. It accepts the text under either Message or message, and getErrorMessage
 * chooses between the two.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceError implements Parcelable {
    @Expose
    @SerializedName("Message")
    private String errorMessage;
    /**
     * Lower-case key kept apart from Message above; Gson treats the two keys as distinct fields.
     */
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("InternalMessage")
    private String internalMessage;
    /**
     * Primitive, so it reads 0 when StatusCode is absent.
     */
    @Expose
    @SerializedName("StatusCode")
    private int statusCode;

    public String getErrorMessage() {
        // Prefers the lower-case message whenever it is non-null and otherwise falls back:
        // {"Message":"A"} gives A, while {"Message":"A","message":"B"} gives B, so setMessage
        // overrides whatever Message held.
        if (message == null) {
            return errorMessage;
        } else {
            return message;
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order exactly: status code, then
        // message, then internal message, then error message.
        dest.writeInt(this.statusCode);
        dest.writeString(this.message);
        dest.writeString(this.internalMessage);
        dest.writeString(this.errorMessage);
    }

    public ServiceError() {
    }

    protected ServiceError(Parcel in) {
        this.statusCode = in.readInt();
        this.message = in.readString();
        this.internalMessage = in.readString();
        this.errorMessage = in.readString();
    }

    public static final Creator<ServiceError> CREATOR = new Creator<ServiceError>() {
        @Override
        public ServiceError createFromParcel(Parcel source) {
            return new ServiceError(source);
        }

        @Override
        public ServiceError[] newArray(int size) {
            return new ServiceError[size];
        }
    };
}
