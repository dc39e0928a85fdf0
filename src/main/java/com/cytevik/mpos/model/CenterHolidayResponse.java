/*
 * Wraps the holidays list from a JSON reply and lets it travel as a Parcelable, for example in an
 * Intent or Bundle. Gson fills the list through the field. writeToParcel and the Parcel
 * constructor copy the list out and back in, and Android calls CREATOR to rebuild an instance from
 * a parcel.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterHolidayResponse implements Parcelable {

    public CenterHolidayResponse() {
    }

    @SerializedName("holidays")
    @Expose
    private List<Holiday> holidays = null;

    public List<Holiday> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<Holiday> holidays) {
        this.holidays = holidays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.holidays);
    }

    protected CenterHolidayResponse(Parcel in) {
        // Uses Holiday's class loader so each element that writeList wrote can be rebuilt as a
        // Holiday; a list written as null is read back as null.
        this.holidays = in.readArrayList(Holiday.class.getClassLoader());
    }

    public static final Parcelable.Creator<CenterHolidayResponse> CREATOR = new Parcelable.Creator<CenterHolidayResponse>() {
        @Override
        public CenterHolidayResponse createFromParcel(Parcel source) {
            return new CenterHolidayResponse(source);
        }

        @Override
        public CenterHolidayResponse[] newArray(int size) {
            return new CenterHolidayResponse[size];
        }
    };
}
