/*
 * Holds one creation date string that Gson fills and Parcel carries; writeToParcel and the Parcel
 * constructor move just that one string.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Communication implements Parcelable {

    /**
     * Protected, so subclasses can read and set it directly; it is kept as text with no date
     * parsing.
     */
    @SerializedName("CreationDate")
    protected String creationDate;

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.creationDate);
    }

    public Communication() {
    }

    /**
     * A null date written by writeString comes back as null from readString.
     */
    protected Communication(Parcel in) {
        this.creationDate = in.readString();
    }

    public static final Creator<Communication> CREATOR = new Creator<Communication>() {
        @Override
        public Communication createFromParcel(Parcel source) {
            return new Communication(source);
        }

        @Override
        public Communication[] newArray(int size) {
            return new Communication[size];
        }
    };
}
