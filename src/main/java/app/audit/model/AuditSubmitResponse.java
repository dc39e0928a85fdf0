/*
 * Holds the server's answer to an audit submission: a submitted flag and an optional error. Gson
 * fills it from the JSON keys named in the annotations, and it can be passed between Android
 * components as a Parcelable. The flag goes into the parcel as one byte and the error as a nested
 * parcelable, and the Parcel constructor reads them back in that same order.
 */
package app.audit.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Response returned when an audit is submitted.
 */
public class AuditSubmitResponse implements Parcelable {

    @Expose
    @SerializedName("is_audit_submitted")
    private boolean isAuditSubmitted;

    @Expose
    @SerializedName("error")
    private ApiError error;


    public ApiError getError() {
        return error;
    }

    public boolean isAuditSubmitted() {
        return isAuditSubmitted;
    }

    @SuppressWarnings("unused")
    public AuditSubmitResponse() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isAuditSubmitted ? (byte) 1 : (byte) 0);
        // A null error is allowed: writeParcelable records the null, and readParcelable then
        // returns null.
        dest.writeParcelable(this.error, flags);
    }

    protected AuditSubmitResponse(Parcel in) {
        this.isAuditSubmitted = in.readByte() != 0;
        // The ApiError class loader lets readParcelable resolve its CREATOR. The read order must
        // follow writeToParcel: flag first, then error.
        this.error = in.readParcelable(ApiError.class.getClassLoader());
    }

    public static final Creator<AuditSubmitResponse> CREATOR = new Creator<AuditSubmitResponse>() {
        @Override
        public AuditSubmitResponse createFromParcel(Parcel source) {
            return new AuditSubmitResponse(source);
        }

        @Override
        public AuditSubmitResponse[] newArray(int size) {
            return new AuditSubmitResponse[size];
        }
    };
}
