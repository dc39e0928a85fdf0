/*
 * Holds one advertisement URL that Gson reads from the key AdvertisementUrl, and can be passed
 * between Android components as a Parcelable by writing and reading that single string.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdvertisementResponse implements Parcelable {

    @SerializedName("AdvertisementUrl")
    private String AdvertisementUrl;

    public String getAdvertisementUrl() {
        return AdvertisementUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value the Parcel constructor reads back, so any new field must be
        // written here and read there at the same position.
        dest.writeString(this.AdvertisementUrl);
    }

    public static final Creator<AdvertisementResponse> CREATOR = new Creator<AdvertisementResponse>() {
        @Override
        public AdvertisementResponse createFromParcel(Parcel in) {
            return new AdvertisementResponse(in);
        }

        @Override
        public AdvertisementResponse[] newArray(int size) {
            return new AdvertisementResponse[size];
        }
    };

    protected AdvertisementResponse(Parcel in) {
        this.AdvertisementUrl = in.readString();
    }
}
