/*
 * Groups a UserInfo, an ApiConfig and an ErrorDetail parsed by Gson, and serves as the userInfo
 * nested inside AuthResult. As a Parcelable it writes each of the three as a nested parcelable.
 * The Parcel constructor reads them back in the same order, using each class's own loader.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;
import app.loyalty.ErrorDetail;
import com.google.gson.annotations.SerializedName;

public class UserResponse implements Parcelable {

    @SerializedName("user")
    private UserInfo user;

    @SerializedName("additional_info")
    private ApiConfig additionalInfo;

    @SerializedName("error")
    private ErrorDetail error;

    public UserResponse() {
    }

    public ApiConfig getAdditionalInfo() {
        return additionalInfo;
    }

    public UserInfo getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the class name, or a null marker, before the contents, so any of
        // the three may be null and comes back as null.
        parcel.writeParcelable(this.user, i);
        parcel.writeParcelable(this.additionalInfo, i);
        parcel.writeParcelable(this.error, i);
    }

    protected UserResponse(Parcel in) {
        this.user = in.readParcelable(UserInfo.class.getClassLoader());
        this.additionalInfo = in.readParcelable(ApiConfig.class.getClassLoader());
        this.error = in.readParcelable(ErrorDetail.class.getClassLoader());
    }

    public static final Creator<UserResponse> CREATOR = new Creator<UserResponse>() {
        @Override
        public UserResponse createFromParcel(Parcel source) {
            return new UserResponse(source);
        }

        @Override
        public UserResponse[] newArray(int size) {
            return new UserResponse[size];
        }
    };
}
