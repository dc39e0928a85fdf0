/*
 * Warning counterpart of the error model: Gson fills a message from warning_message and an integer
 * from code, and the Parcelable methods copy both so the pair can move between components. Neither
 * field has a getter.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiWarning implements Parcelable {

    public static final Parcelable.Creator<ApiWarning> CREATOR = new Parcelable.Creator<ApiWarning>() {

        @Override
        public ApiWarning createFromParcel(Parcel in) {
            return new ApiWarning(in);
        }

        @Override
        public ApiWarning[] newArray(int size) {
            return (new ApiWarning[size]);
        }

    };
    @SerializedName("warning_message")
    @Expose
    private String warningMessage;
    @SerializedName("code")
    @Expose
    private int code;

    /**
     * Reads in the order writeToParcel writes: message first, then the boxed code.
     */
    protected ApiWarning(Parcel in) {
        this.warningMessage = (String) in.readValue((String.class.getClassLoader()));
        this.code = (int) in.readValue((int.class.getClassLoader()));
    }

    public ApiWarning() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(warningMessage);
        dest.writeValue(code);
    }

}
