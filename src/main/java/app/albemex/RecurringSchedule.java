/*
 * Holds one recurrence definition that Gson reads from JSON and that is passed between Android
 * components as a Parcelable. The JSON keys come from SerializedName, so occurrences maps to the
 * key spelled occurences. The parcel constructor reads fields in exactly the order writeToParcel
 * writes them: id, timePeriod, interval, recStartDate, recEndDate, weekDays, occurrences. Changing
 * one order without the other mixes fields up or fails a cast.
 */
package app.albemex;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RecurringSchedule implements Parcelable
{



    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("interval")
    @Expose
    private int interval;
    @SerializedName("rec_end_date")
    @Expose
    private String recEndDate;
    @SerializedName("rec_start_date")
    @Expose
    private String recStartDate;
    @SerializedName("time_period")
    @Expose
    private String timePeriod;
    @SerializedName("week_days")
    @Expose
    private int weekDays;
    /**
     * Boxed Integer, so a missing or null JSON value stays null, while the int fields fall back to
     * 0.
     */
    @SerializedName("occurences")
    @Expose
    private Integer occurrences;

    public RecurringSchedule() {
    }

    /**
     * Each readValue returns a boxed object; interval and weekDays are unboxed into ints, so they
     * must arrive as non-null Integers, which writeToParcel gives from its int fields.
     */
    protected RecurringSchedule(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        timePeriod = (String) in.readValue(String.class.getClassLoader());
        interval = (Integer) in.readValue(int.class.getClassLoader());
        recStartDate = (String) in.readValue(String.class.getClassLoader());
        recEndDate = (String) in.readValue(String.class.getClassLoader());
        weekDays = (Integer) in.readValue(int.class.getClassLoader());
        this.occurrences = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<RecurringSchedule> CREATOR = new Creator<RecurringSchedule>() {
        @Override
        public RecurringSchedule createFromParcel(Parcel in) {
            return new RecurringSchedule(in);
        }

        @Override
        public RecurringSchedule[] newArray(int size) {
            return new RecurringSchedule[size];
        }
    };

    public void setOccurrences(Integer occurrences) {
        this.occurrences = occurrences;
    }

    public void setRecEndDate(String recEndDate) {
        this.recEndDate = recEndDate;
    }

    public void setRecStartDate(String recStartDate) {
        this.recStartDate = recStartDate;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setWeekDays(int weekDays) {
        this.weekDays = weekDays;
    }

    public String getId() {
        return id;
    }

    public int getInterval() {
        return interval;
    }

    public Integer getOccurrences() {
        return occurrences;
    }

    public String getRecEndDate() {
        return recEndDate;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getRecStartDate() {
        return recStartDate;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public int getWeekDays() {
        return weekDays;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }


    /**
     * writeValue boxes interval and weekDays as Integer and writes a null occurrences as null,
     * matching the casts in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(timePeriod);
        dest.writeValue(interval);
        dest.writeValue(recStartDate);
        dest.writeValue(recEndDate);
        dest.writeValue(weekDays);
        dest.writeValue(occurrences);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }


}
