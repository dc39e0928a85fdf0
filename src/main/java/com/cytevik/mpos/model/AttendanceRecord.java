/*
 * Holds one attendance entry for a schedule, read from JSON by Gson and passed between Android
 * components as a Parcelable. Gson fills the fields by their snake_case keys. writeToParcel and
 * the Parcel constructor then copy the same thirteen fields in one fixed order, and CREATOR uses
 * that order to rebuild the object. Times and dates stay as raw strings, and hasActualCheckin only
 * tests whether a check-in string is present.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceRecord implements Parcelable {

    /**
     * Android calls this to rebuild records from a Parcel. createFromParcel defers to the
     * protected constructor, so that constructor must read exactly what writeToParcel wrote.
     */
    public static final Parcelable.Creator<AttendanceRecord> CREATOR = new Parcelable.Creator<AttendanceRecord>() {
        @Override
        public AttendanceRecord createFromParcel(Parcel source) {
            return new AttendanceRecord(source);
        }

        @Override
        public AttendanceRecord[] newArray(int size) {
            return new AttendanceRecord[size];
        }
    };
    @SerializedName("schedule_id")
    @Expose
    private String scheduleId;
    @SerializedName("attendance_date")
    @Expose
    private String attendanceDate;
    @SerializedName("center_name")
    @Expose
    private String centerName;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed so that a missing or null status_id stays null instead of 0, which is why it goes
     * through writeValue rather than writeInt.
     */
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("expected_checkin")
    @Expose
    private String expectedCheckin;
    @SerializedName("actual_checkin")
    @Expose
    private String actualCheckin;
    @SerializedName("expected_checkout")
    @Expose
    private String expectedCheckout;
    @SerializedName("actual_checkout")
    @Expose
    private String actualCheckout;
    @SerializedName("work_task")
    @Expose
    private WorkTask workTask;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("keywords")
    @Expose
    private String keywords;

    public AttendanceRecord() {
    }

    public String getActualCheckin() {
        return actualCheckin;
    }

    public String getActualCheckout() {
        return actualCheckout;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getExpectedCheckin() {
        return expectedCheckin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExpectedCheckout() {
        return expectedCheckout;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getStatus() {
        return status;
    }

    public WorkTask getWorkTask() {
        return workTask;
    }

    /**
     * Leaves out scheduleId, statusId and workTask, so two records that differ only in those
     * fields print the same.
     */
    @Override
    public String toString() {
        return "Attendance{" +
                "attendanceDate='" + attendanceDate + '\'' +
                ", centerName='" + centerName + '\'' +
                ", status='" + status + '\'' +
                ", expectedCheckin='" + expectedCheckin + '\'' +
                ", actualCheckin='" + actualCheckin + '\'' +
                ", expectedCheckout='" + expectedCheckout + '\'' +
                ", actualCheckout='" + actualCheckout + '\'' +
                ", category='" + category + '\'' +
                ", comments='" + comments + '\'' +
                ", keywords='" + keywords + '\'' +
                '}';
    }

    /**
     * The order here is the wire format: the Parcel constructor must read the fields in exactly
     * this sequence, or each value lands in the wrong field. writeValue tags each value with its
     * type, so it can carry a null statusId. It only accepts types Parcel knows, so WorkTask must
     * be one of them, such as a Parcelable or Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.scheduleId);
        dest.writeString(this.attendanceDate);
        dest.writeString(this.centerName);
        dest.writeString(this.status);
        dest.writeValue(this.statusId);
        dest.writeString(this.expectedCheckin);
        dest.writeString(this.actualCheckin);
        dest.writeString(this.expectedCheckout);
        dest.writeString(this.actualCheckout);
        dest.writeValue(this.workTask);
        dest.writeString(this.category);
        dest.writeString(this.comments);
        dest.writeString(this.keywords);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a record whose actualCheckin is "" reports
     * false, the same as one with no check-in at all.
     */
    public boolean hasActualCheckin() {
        return TextUtils.isEmpty(actualCheckin) == false;
    }

    protected AttendanceRecord(Parcel in) {
        this.scheduleId = in.readString();
        this.attendanceDate = in.readString();
        this.centerName = in.readString();
        this.status = in.readString();
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expectedCheckin = in.readString();
        this.actualCheckin = in.readString();
        this.expectedCheckout = in.readString();
        this.actualCheckout = in.readString();
        this.workTask = (WorkTask) in.readValue(WorkTask.class.getClassLoader());
        this.category = in.readString();
        this.comments = in.readString();
        this.keywords = in.readString();
    }

    /**
     * Returns the same field as getActualCheckin, and getCheckOutTime likewise mirrors
     * getActualCheckout.
     */
    public String getCheckInTime() {
        return actualCheckin;
    }

    public String getCheckOutTime() {
        return actualCheckout;
    }
}
