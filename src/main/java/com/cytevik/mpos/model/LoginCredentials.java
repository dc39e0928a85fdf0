/*
 * User name and password pair that Gson sends as "UserName" and "Password" and that Android
 * carries between components as a Parcelable. There are no setters or getters here, so values
 * enter through Gson or a Parcel.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class LoginCredentials implements Parcelable {
    @SerializedName("Password")
    private String password;

    @SerializedName("UserName")
    private String userName;

    public LoginCredentials() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes userName before password even though the fields are declared the other way round. The
     * Parcel constructor reads in this same order, and that match is what must be kept.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.password);
    }

    protected LoginCredentials(Parcel in) {
        this.userName = in.readString();
        this.password = in.readString();
    }

    public static final Parcelable.Creator<LoginCredentials> CREATOR = new Parcelable.Creator<LoginCredentials>() {
        @Override
        public LoginCredentials createFromParcel(Parcel source) {
            return new LoginCredentials(source);
        }

        @Override
        public LoginCredentials[] newArray(int size) {
            return new LoginCredentials[size];
        }
    };
}
