/*
 * Request body that Gson turns into JSON with snake_case keys for a therapist search over a
 * center, an appointment and a date range. String fields left null are left out of the JSON under
 * Gson's default settings. The int and boolean fields are always written, as 0 or false when never
 * set. Callers should therefore set every flag on purpose, because an unset flag still reaches the
 * server as false.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;

public class TherapistSearchForSegmentsRequest {

    @SerializedName("center_id")
    private String centerId;
    @SerializedName("appointment_id")
    private String appointmentId;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("search_value")
    private String searchValue;
    /**
     * A primitive int, so an unset source is sent as 0 rather than left out of the JSON.
     */
    @SerializedName("booking_source")
    private int bookingSource;
    /**
     * Primitive booleans always reach the JSON. The names beginning with "get" are field names and
     * do not make them accessors.
     */
    @SerializedName("get_only_checked_in_employees")
    private boolean getOnlyCheckedInEmployees;
    @SerializedName("get_only_scheduled_employees")
    private boolean getOnlyScheduledEmployees;
    @SerializedName("get_idle_times")
    private boolean getIdleTimes;

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public int getBookingSource() {
        return bookingSource;
    }

    public void setBookingSource(int bookingSource) {
        this.bookingSource = bookingSource;
    }

    /**
     * Gson reads the fields directly, so renaming any of these accessors does not change the JSON
     * keys.
     */
    public boolean getGetOnlyCheckedInEmployees() {
        return getOnlyCheckedInEmployees;
    }

    public void setGetOnlyCheckedInEmployees(boolean getOnlyCheckedInEmployees) {
        this.getOnlyCheckedInEmployees = getOnlyCheckedInEmployees;
    }

    public boolean getOnlyScheduledEmployees() {
        return getOnlyScheduledEmployees;
    }

    public void setGetOnlyScheduledEmployees(boolean getOnlyScheduledEmployees) {
        this.getOnlyScheduledEmployees = getOnlyScheduledEmployees;
    }

    public boolean isGetIdleTimes() {
        return getIdleTimes;
    }

    public void setGetIdleTimes(boolean getIdleTimes) {
        this.getIdleTimes = getIdleTimes;
    }
}
