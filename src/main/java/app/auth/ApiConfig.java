/*
 * Holds three strings, a URL, a SignalR URL and a SignalR token, that Gson fills from the JSON
 * keys on each field. It can also travel between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor move the same three strings in the same order, and CREATOR rebuilds
 * instances through that constructor. UserResponse nests it as its additional_info.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ApiConfig implements Parcelable {

    @SerializedName("api_url")
    private String apiUrl;

    @SerializedName("signalr_url")
    private String signalrUrl;

    @SerializedName("signalr_token")
    private String signalrToken;

    public ApiConfig() {
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getSignalrToken() {
        return signalrToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // These writes must stay in the same order as the reads in the Parcel constructor; a null
        // string is written as null and read back as null.
        parcel.writeString(this.apiUrl);
        parcel.writeString(this.signalrUrl);
        parcel.writeString(this.signalrToken);
    }

    protected ApiConfig(Parcel in) {
        this.apiUrl = in.readString();
        this.signalrUrl = in.readString();
        this.signalrToken = in.readString();
    }

    public static final Creator<ApiConfig> CREATOR = new Creator<ApiConfig>() {
        @Override
        public ApiConfig createFromParcel(Parcel source) {
            return new ApiConfig(source);
        }

        @Override
        public ApiConfig[] newArray(int size) {
            return new ApiConfig[size];
        }
    };
}
