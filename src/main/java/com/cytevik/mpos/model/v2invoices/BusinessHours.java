/*
 * Holds one day's opening window as three strings that Gson maps from the JSON keys day_of_week,
 * start_time and end_time, and copies them through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessHours implements Parcelable {
    @Expose
    @SerializedName("day_of_week")
    private String dayOfWeek;

    @Expose
    @SerializedName("start_time")
    private String startTime;

    @Expose
    @SerializedName("end_time")
    private String endTime;

    /**
     * Reads in the order writeToParcel wrote them: day, start, end. Because all three are strings,
     * swapping two reads would give mixed-up values with no error.
     */
    protected BusinessHours(Parcel in) {
        dayOfWeek = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dayOfWeek);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    public static final Creator<BusinessHours> CREATOR = new Creator<BusinessHours>() {
        @Override
        public BusinessHours createFromParcel(Parcel in) {
            return new BusinessHours(in);
        }

        @Override
        public BusinessHours[] newArray(int size) {
            return new BusinessHours[size];
        }
    };
}
