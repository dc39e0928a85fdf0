/*
 * Holds a user name and password that Gson maps to the JSON keys UserName and Password, and that
 * Android can pass between components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the two strings in the same order, user name then password, or the values come back
 * swapped.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmployeeCredentials implements Parcelable {

    /**
     * Gson's reflective mapping takes the JSON key from this field annotation, so the matching
     * annotations on the accessors do not change it.
     */
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Password")
    private String password;

    @SerializedName("UserName")
    public String getUserName() {
        return userName;
    }

    @SerializedName("UserName")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @SerializedName("Password")
    public String getPassword() {
        return password;
    }

    @SerializedName("Password")
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.password);
    }

    public EmployeeCredentials() {
    }

    protected EmployeeCredentials(Parcel in) {
        this.userName = in.readString();
        this.password = in.readString();
    }

    public static final Parcelable.Creator<EmployeeCredentials> CREATOR = new Parcelable.Creator<EmployeeCredentials>() {
        @Override
        public EmployeeCredentials createFromParcel(Parcel source) {
            return new EmployeeCredentials(source);
        }

        @Override
        public EmployeeCredentials[] newArray(int size) {
            return new EmployeeCredentials[size];
        }
    };
}
