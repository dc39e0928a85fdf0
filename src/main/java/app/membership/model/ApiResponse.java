/*
 * Holds a server reply's error message, success flag and warnings, which Gson fills from JSON
 * through the SerializedName keys, and is passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: message,
 * success, warnings.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiResponse implements Parcelable {

    @SerializedName("message")
    @Expose
    private ApiError message;
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("warnings")
    @Expose
    private List<ApiWarning> warnings = new ArrayList<ApiWarning>();

    /**
     * @return The message
     */
    public ApiError getMessage() {
        return message;
    }

    /**
     * @return The success
     */
    public boolean isSuccess() {
        return success;
    }


    public ApiResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. The success cast unboxes a Boolean
     * that cannot be null, because the primitive field is always boxed on write. readList appends
     * into the empty list already created by the field initializer.
     */
    protected ApiResponse(Parcel in) {
        message = (ApiError) in.readValue(ApiError.class.getClassLoader());
        success = (Boolean) in.readValue(boolean.class.getClassLoader());
        in.readList(this.warnings, ApiWarning.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        dest.writeValue(success);
        dest.writeList(warnings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApiResponse> CREATOR = new Creator<ApiResponse>() {
        @Override
        public ApiResponse createFromParcel(Parcel in) {
            return new ApiResponse(in);
        }

        @Override
        public ApiResponse[] newArray(int size) {
            return new ApiResponse[size];
        }
    };
}
