/*
 * Holds one image asset as an id and a url. Gson fills it from the JSON keys "id" and "url", and
 * it travels between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.cytevik.mpos.screens.guest.guest_profile_picture;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileAsset implements Parcelable {


    @SerializedName("id")
    @Expose
    String id;

    @SerializedName("url")
    @Expose
    String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads id first and then url, the order writeToParcel writes them; changing the order on one
     * side only would swap the two values.
     */
    public ProfileAsset(Parcel in) {
        id = in.readString();
        url = in.readString();
    }

    public static final Creator<ProfileAsset> CREATOR = new Creator<ProfileAsset>() {
        @Override
        public ProfileAsset createFromParcel(Parcel in) {
            return new ProfileAsset(in);
        }

        @Override
        public ProfileAsset[] newArray(int size) {
            return new ProfileAsset[size];
        }
    };

    /**
     * Takes url before id, the reverse of the field order, so callers must pass (url, id).
     */
    public ProfileAsset(String url,String id){
        this.id = id;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
    }
}
