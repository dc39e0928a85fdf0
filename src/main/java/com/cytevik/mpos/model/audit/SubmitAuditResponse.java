/*
 * Carries the server's answer to submitting an audit, whether it was submitted plus an ApiError,
 * which Gson reads from is_audit_submitted and error. For parceling, writeToParcel writes a flag
 * byte then the error, and the protected Parcel constructor, reached through CREATOR, reads them
 * in that order.
 */
package com.cytevik.mpos.model.audit;

import app.audit.model.ApiError;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.audit.model.ApiError;

public class SubmitAuditResponse implements Parcelable {
    @SerializedName("is_audit_submitted")
    @Expose
    private boolean isAuditSubmitted;
    @SerializedName("error")
    @Expose
    private ApiError error;

    public boolean getIsAuditSubmitted() {
        return isAuditSubmitted;
    }

    public void setIsAuditSubmitted(boolean isAuditSubmitted) {
        this.isAuditSubmitted = isAuditSubmitted;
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
        // Writes 1 for true and 0 for false; on reading, any nonzero byte becomes true.
        dest.writeByte(this.isAuditSubmitted ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.error, flags);
    }

    public SubmitAuditResponse() {
    }

    protected SubmitAuditResponse(Parcel in) {
        this.isAuditSubmitted = in.readByte() != 0;
        // readParcelable needs a class loader that can find ApiError; a null error comes back as
        // null.
        this.error = in.readParcelable(ApiError.class.getClassLoader());
    }

    public static final Parcelable.Creator<SubmitAuditResponse> CREATOR = new Parcelable.Creator<SubmitAuditResponse>() {
        @Override
        public SubmitAuditResponse createFromParcel(Parcel source) {
            return new SubmitAuditResponse(source);
        }

        @Override
        public SubmitAuditResponse[] newArray(int size) {
            return new SubmitAuditResponse[size];
        }
    };
}
