/*
 * Carries an error code and message read from JSON through Gson annotations, and lets the pair
 * cross Android component boundaries as a Parcelable. Gson fills the fields by reflection after
 * the no-argument constructor runs. The parcel path writes the message and then the code, and the
 * Parcel constructor reads them back in that same order.
 */
package app.audit.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ApiError implements Parcelable{

    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     *
     * @return
     * The code
     */
    public int getCode() {
        return code;
    }


    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The reading side takes values by position, so this write order and the constructor's read
     * order must match.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(this.code);
    }

    public ApiError() {
    }

    protected ApiError(Parcel in) {
        message = in.readString();
        this.code = in.readInt();
    }

    public static final Parcelable.Creator<ApiError> CREATOR = new Parcelable.Creator<ApiError>() {
        @Override public ApiError createFromParcel(Parcel source) {
            return new ApiError(source);
        }

        @Override public ApiError[] newArray(int size) {
            return new ApiError[size];
        }
    };


}
