/*
 * Holds the recurrence settings of a block-out: Gson fills it from JSON through the
 * @SerializedName keys, and Parcelable lets it move between Android components. writeToParcel and
 * the Parcel constructor must handle the seven fields in the same order, since Parcel values carry
 * no names. interval and weekDays are primitives, while occurences is a boxed Integer and can stay
 * null.
 */
package com.cytevik.mpos.screens.blockout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecurringBlockOutTime implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("time_period")
    @Expose
    private String timePeriod;
    @SerializedName("interval")
    @Expose
    private int interval;
    @SerializedName("rec_start_date")
    @Expose
    private String recStartDate;
    @SerializedName("rec_end_date")
    @Expose
    private String recEndDate;
    @SerializedName("week_days")
    @Expose
    private int weekDays;
    /**
     * Boxed so that a missing or null "occurences" key stays null rather than 0; the key must
     * match the JSON exactly as written.
     */
    @SerializedName("occurences")
    @Expose
    private Integer occurences;

    /**
     * Reads values back in the order writeToParcel wrote them; swapping any two lines would put
     * values into the wrong fields or throw ClassCastException on the casts.
     */
    protected RecurringBlockOutTime(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.timePeriod = (String) in.readValue(String.class.getClassLoader());
        // int.class has no class loader, so null is passed; writeValue boxed the int, so readValue
        // returns an Integer that is unboxed here.
        this.interval = (Integer) in.readValue(int.class.getClassLoader());
        this.recStartDate = (String) in.readValue(String.class.getClassLoader());
        this.recEndDate = (String) in.readValue(String.class.getClassLoader());
        this.weekDays = (Integer) in.readValue(int.class.getClassLoader());
        this.occurences = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Gson uses this constructor when it deserializes, so fields absent from the JSON keep null or
     * 0.
     */
    public RecurringBlockOutTime() {
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, either one at a
     * time or as arrays.
     */
    public static final Parcelable.Creator<RecurringBlockOutTime> CREATOR = new Parcelable.Creator<RecurringBlockOutTime>() {
        @Override
        public RecurringBlockOutTime createFromParcel(Parcel source) {
            return new RecurringBlockOutTime(source);
        }

        @Override
        public RecurringBlockOutTime[] newArray(int size) {
            return new RecurringBlockOutTime[size];
        }
    };

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The timePeriod
     */
    public String getTimePeriod() {
        return timePeriod;
    }

    /**
     * @param timePeriod The time_period
     */
    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    /**
     * @return The interval
     */
    public int getInterval() {
        return interval;
    }

    /**
     * @param interval The interval
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * @return The recStartDate
     */
    public String getRecStartDate() {
        return recStartDate;
    }

    /**
     * @param recStartDate The rec_start_date
     */
    public void setRecStartDate(String recStartDate) {
        this.recStartDate = recStartDate;
    }

    /**
     * @return The recEndDate
     */
    public String getRecEndDate() {
        return recEndDate;
    }

    /**
     * @param recEndDate The rec_end_date
     */
    public void setRecEndDate(String recEndDate) {
        this.recEndDate = recEndDate;
    }

    /**
     * @return The weekDays
     */
    public int getWeekDays() {
        return weekDays;
    }

    /**
     * @param weekDays The week_days
     */
    public void setWeekDays(int weekDays) {
        this.weekDays = weekDays;
    }

    /**
     * @return The occurences
     */
    public Integer getOccurences() {
        return occurences;
    }

    /**
     * @param occurences The occurences
     */
    public void setOccurences(Integer occurences) {
        this.occurences = occurences;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so a null String or a null occurences survives the
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.timePeriod);
        dest.writeValue(this.interval);
        dest.writeValue(this.recStartDate);
        dest.writeValue(this.recEndDate);
        dest.writeValue(this.weekDays);
        dest.writeValue(this.occurences);
    }
}
