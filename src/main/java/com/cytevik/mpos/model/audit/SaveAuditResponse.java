/*
 * Holds the server's reply to saving an audit, a saved flag and an ApiError, which Gson fills from
 * the keys is_audit_saved and error. As a Parcelable, writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.cytevik.mpos.model.audit;

import app.audit.model.ApiError;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.audit.model.ApiError;

public class SaveAuditResponse implements Parcelable{
    @SerializedName("is_audit_saved")
    @Expose
    private boolean isAuditSaved;
    @SerializedName("error")
    @Expose
    private ApiError error;

    public boolean getIsAuditSaved() {
        return isAuditSaved;
    }

    public void setIsAuditSaved(boolean isAuditSaved) {
        this.isAuditSaved = isAuditSaved;
    }

    public ApiError getError() {
        return error;
    }

    public void setError(ApiError error) {
        this.error = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 or 0; the reading constructor treats any nonzero
        // byte as true.
        dest.writeByte(this.isAuditSaved ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.error, flags);
    }

    public SaveAuditResponse() {
    }

    protected SaveAuditResponse(Parcel in) {
        this.isAuditSaved = in.readByte() != 0;
        // ApiError's class loader lets the nested Parcelable be rebuilt; a null error written by
        // writeParcelable reads back as null.
        this.error = in.readParcelable(ApiError.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<SaveAuditResponse> CREATOR = new Parcelable.Creator<SaveAuditResponse>() {
        @Override
        public SaveAuditResponse createFromParcel(Parcel source) {
            return new SaveAuditResponse(source);
        }

        @Override
        public SaveAuditResponse[] newArray(int size) {
            return new SaveAuditResponse[size];
        }
    };
}
