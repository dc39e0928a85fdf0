/*
 * Describes one attendance record read from JSON keys such as schedule_id and actual_checkin, and
 * lets it be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor write and read the twelve fields in one fixed order, and CREATOR hands each parcel
 * to that constructor. isCheckedIn derives check-in state from actualCheckin alone. Dates and
 * times stay as raw strings; nothing here parses them.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendance implements Parcelable {

    @Expose
    @SerializedName("schedule_id")
    private String scheduleId;
    @Expose
    @SerializedName("attendance_date")
    private String attendanceDate;
    @Expose
    @SerializedName("center_name")
    private String centerName;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Boxed Integer rather than int, so a missing or null status_id stays null instead of becoming
     * 0.
     */
    @Expose
    @SerializedName("status_id")
    private Integer statusId;
    @Expose
    @SerializedName("expected_checkin")
    private String expectedCheckin;
    @Expose
    @SerializedName("actual_checkin")
    private String actualCheckin;
    @Expose
    @SerializedName("expected_checkout")
    private String expectedCheckout;
    @Expose
    @SerializedName("actual_checkout")
    private String actualCheckout;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("comments")
    private String comments;
    @Expose
    @SerializedName("keywords")
    private String keywords;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    /**
     * @return The attendanceDate
     */
    public String getAttendanceDate() {
        return attendanceDate;
    }

    /**
     * @param attendanceDate The attendance_date
     */
    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    /**
     * @return The centerName
     */
    public String getCenterName() {
        return centerName;
    }

    /**
     * @param centerName The center_name
     */
    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The expectedCheckin
     */
    public String getExpectedCheckin() {
        return expectedCheckin;
    }

    /**
     * @param expectedCheckin The expected_checkin
     */
    public void setExpectedCheckin(String expectedCheckin) {
        this.expectedCheckin = expectedCheckin;
    }

    /**
     * @return The actualCheckin
     */
    public String getActualCheckin() {
        return actualCheckin;
    }

    /**
     * @param actualCheckin The actual_checkin
     */
    public void setActualCheckin(String actualCheckin) {
        this.actualCheckin = actualCheckin;
    }

    /**
     * @return The expectedCheckout
     */
    public String getExpectedCheckout() {
        return expectedCheckout;
    }

    /**
     * @param expectedCheckout The expected_checkout
     */
    public void setExpectedCheckout(String expectedCheckout) {
        this.expectedCheckout = expectedCheckout;
    }

    /**
     * @return The actualCheckout
     */
    public String getActualCheckout() {
        return actualCheckout;
    }

    /**
     * @param actualCheckout The actual_checkout
     */
    public void setActualCheckout(String actualCheckout) {
        this.actualCheckout = actualCheckout;
    }

    /**
     * @return The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @param category The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @return The comments
     */
    public String getComments() {
        return comments;
    }

    /**
     * @param comments The comments
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * @return The keywords
     */
    public String getKeywords() {
        return keywords;
    }

    /**
     * @param keywords The keywords
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Decides check-in from actualCheckin only: TextUtils.isEmpty is true for null or a
     * zero-length string, so null or "" gives false and any other value, even a single space,
     * gives true; expectedCheckin and status play no part.
     */
    public boolean isCheckedIn() {
        return !TextUtils.isEmpty(actualCheckin);
    }

    /**
     * Leaves out scheduleId and statusId, so two records that differ only in those print the same.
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
     * Returns 0 because no field holds a file descriptor that would need the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in Attendance(Parcel); adding, removing
        // or reordering a field on one side alone shifts every later value into the wrong field.
        dest.writeString(this.scheduleId);
        dest.writeString(this.attendanceDate);
        dest.writeString(this.centerName);
        dest.writeString(this.status);
        // writeValue tags the value with its type and accepts null, which writeInt could not do
        // for a boxed Integer.
        dest.writeValue(this.statusId);
        dest.writeString(this.expectedCheckin);
        dest.writeString(this.actualCheckin);
        dest.writeString(this.expectedCheckout);
        dest.writeString(this.actualCheckout);
        dest.writeString(this.category);
        dest.writeString(this.comments);
        dest.writeString(this.keywords);
    }

    /**
     * Public no-argument constructor that Gson uses to create instances; it must be written out
     * because the Parcel constructor stops Java from adding a default one.
     */
    public Attendance() {
    }

    protected Attendance(Parcel in) {
        this.scheduleId = in.readString();
        this.attendanceDate = in.readString();
        this.centerName = in.readString();
        this.status = in.readString();
        // readValue is the counterpart of writeValue above and returns null when null was written;
        // the class loader lets it resolve the Integer type.
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expectedCheckin = in.readString();
        this.actualCheckin = in.readString();
        this.expectedCheckout = in.readString();
        this.actualCheckout = in.readString();
        this.category = in.readString();
        this.comments = in.readString();
        this.keywords = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild Attendance objects
     * from a Parcel.
     */
    public static final Parcelable.Creator<Attendance> CREATOR = new Parcelable.Creator<Attendance>() {
        @Override
        public Attendance createFromParcel(Parcel source) {
            return new Attendance(source);
        }

        @Override
        public Attendance[] newArray(int size) {
            return new Attendance[size];
        }
    };
}
