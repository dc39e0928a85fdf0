/*
 * Carries the count of completed schedules and the next schedule date as a string. Gson parses it
 * from JSON, and it is passed between components as a Parcelable.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleSummary implements Parcelable {

    @SerializedName("completed_schedules")
    @Expose
    private int completedSchedules;
    @SerializedName("next_schedule_date")
    @Expose
    private String nextScheduleDate;

    public ScheduleSummary() {
    }

    protected ScheduleSummary(Parcel in) {
        // Reads the int first and then the date, the order writeToParcel used. A date that is null
        // is written as null and read back as null.
        completedSchedules = (Integer) in.readValue(int.class.getClassLoader());
        nextScheduleDate = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(completedSchedules);
        dest.writeValue(nextScheduleDate);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<ScheduleSummary> CREATOR = new Creator<ScheduleSummary>() {
        @Override
        public ScheduleSummary createFromParcel(Parcel in) {
            return new ScheduleSummary(in);
        }

        @Override
        public ScheduleSummary[] newArray(int size) {
            return new ScheduleSummary[size];
        }
    };
}
