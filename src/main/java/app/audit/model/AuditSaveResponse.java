/*
 * Holds the server's answer to an audit save: a saved flag and an optional ApiError, both filled
 * by Gson from JSON. For parceling, the boolean is packed into one byte. The error is written with
 * writeParcelable, which records its class so that readParcelable can rebuild it, or null, using
 * ApiError's class loader.
 */
package app.audit.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AuditSaveResponse implements Parcelable {

    @Expose
    @SerializedName("is_audit_saved")
    private boolean isAuditSaved;
    @Expose
    @SerializedName("error")
    private ApiError error;

    /**
     *
     * @return
     * The isAuditSaved
     */
    public boolean isAuditSaved() {
        return isAuditSaved;
    }


    /**
     *
     * @return
     * The error
     */
    public ApiError getError() {
        return error;
    }


    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isAuditSaved ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.error, flags);
    }

    public AuditSaveResponse() {
    }

    protected AuditSaveResponse(Parcel in) {
        this.isAuditSaved = in.readByte() != 0;
        this.error = in.readParcelable(ApiError.class.getClassLoader());
    }

    public static final Parcelable.Creator<AuditSaveResponse> CREATOR = new Parcelable.Creator<AuditSaveResponse>() {
        @Override public AuditSaveResponse createFromParcel(Parcel source) {
            return new AuditSaveResponse(source);
        }

        @Override public AuditSaveResponse[] newArray(int size) {
            return new AuditSaveResponse[size];
        }
    };
}
