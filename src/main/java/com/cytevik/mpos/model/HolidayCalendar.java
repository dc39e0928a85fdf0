/*
 * Wraps the list of holidays that Gson parses from the holidays key and passes it between Android
 * components as a Parcelable.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HolidayCalendar implements Parcelable {
    @Expose
    @SerializedName("holidays")
    private List<Holiday> holidays = null;

    /**
     * Starts from a fresh list and fills it with readList; a null list that was written comes back
     * empty, so null and empty cannot be told apart after parcelling.
     */
    protected HolidayCalendar(Parcel in) {
        holidays = new ArrayList<>();
        in.readList(holidays, Holiday.class.getClassLoader());
    }


    public List<Holiday> getHolidays() {
        return holidays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each Holiday with writeValue, so the element type must be one that
        // Parcel can write.
        dest.writeList(holidays);
    }

    public HolidayCalendar() {
    }

    public static final Creator<HolidayCalendar> CREATOR = new Creator<HolidayCalendar>() {
        @Override
        public HolidayCalendar createFromParcel(Parcel in) {
            return new HolidayCalendar(in);
        }

        @Override
        public HolidayCalendar[] newArray(int size) {
            return new HolidayCalendar[size];
        }
    };
}
