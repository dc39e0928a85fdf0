/*
 * Holds an error message and integer code that Gson fills from the error_message and code JSON
 * keys, and lets the pair travel between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, message then code,
 * so a field added to one must go at the same position in the other.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiError implements Parcelable {

    public static final Parcelable.Creator<ApiError> CREATOR = new Parcelable.Creator<ApiError>() {

        @Override
        public ApiError createFromParcel(Parcel in) {
            return new ApiError(in);
        }

        @Override
        public ApiError[] newArray(int size) {
            return (new ApiError[size]);
        }

    };
    @SerializedName("error_message")
    @Expose
    private String errorMessage;
    @SerializedName("code")
    @Expose
    private int code;

    protected ApiError(Parcel in) {
        this.errorMessage = (String) in.readValue((String.class.getClassLoader()));
        // The int was written boxed as an Integer, so this cast unboxes it.
        this.code = (int) in.readValue((int.class.getClassLoader()));
    }

    public ApiError() {
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(errorMessage);
        dest.writeValue(code);
    }

}
