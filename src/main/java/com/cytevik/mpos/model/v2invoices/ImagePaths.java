/*
 * Holds two strings under the JSON keys "sample string 1" and "sample string 3", parcelled as two
 * strings in that order. The Parcel constructor, reached through CREATOR, reads them back the same
 * way.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImagePaths implements Parcelable {
    @Expose
    @SerializedName("sample string 1")
    private String sampleString1;

    @Expose
    @SerializedName("sample string 3")
    private String sampleString3;

    public ImagePaths() {
    }


    public String getSampleString1() {
        return sampleString1;
    }

    public void setSampleString1(String sampleString1) {
        this.sampleString1 = sampleString1;
    }

    public String getSampleString3() {
        return sampleString3;
    }

    public void setSampleString3(String sampleString3) {
        this.sampleString3 = sampleString3;
    }


    public static final Parcelable.Creator<ImagePaths> CREATOR = new Parcelable.Creator<ImagePaths>() {
        @Override
        public ImagePaths createFromParcel(Parcel in) {
            return new ImagePaths(in);
        }

        @Override
        public ImagePaths[] newArray(int size) {
            return new ImagePaths[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sampleString1 before sampleString3. A null value is written and later read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sampleString1);
        dest.writeString(sampleString3);
    }


    /**
     * Must read in the same order as writeToParcel, because both values are strings and a swapped
     * read would exchange them without any error.
     */
    protected ImagePaths(Parcel in) {
        sampleString1 = in.readString();
        sampleString3 = in.readString();
    }


}
