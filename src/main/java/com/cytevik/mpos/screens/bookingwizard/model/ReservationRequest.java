/*
 * Request body for reserving slots: the SlotBooking list, the center id, date and time, the
 * signed-in user id, an appointment group id and optional Credentials under Authorize. It is
 * filled through setters and written by Gson.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ReservationRequest {

    @SerializedName("SlotBookings")
    private List<SlotBooking> slotBookings = null;
    /**
     * It has no setter, so it stays null, and Gson leaves it out with default settings.
     */
    @SerializedName("ReservationId")
    private Object reservationId;
    @Expose
    @SerializedName("Authorize")
    private Credentials authorize;
    @SerializedName("CenterDate")
    private String centerDate;
    @SerializedName("CenterTime")
    private String centerTime;
    @SerializedName("CenterId")
    private String centerId;
    @Expose
    @SerializedName("LogedInUserId")
    private String loggedInUserId;
    @SerializedName("AppointmentGroupId")
    private String appointmentGroupId;

    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    public void setAuthorize(Credentials authorize) {
        this.authorize = authorize;
    }

    /**
     * 
     * @param centerDate
     *     The CenterDate
     */
    @SerializedName("CenterDate")
    public void setCenterDate(String centerDate) {
        this.centerDate = centerDate;
    }

    /**
     * 
     * @param centerId
     *     The CenterId
     */
    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setCenterTime(String centerTime) {
        this.centerTime = centerTime;
    }

    public void setLoggedInUserId(String loggedInUserId) {
        this.loggedInUserId = loggedInUserId;
    }

    /**
     * 
     * @param slotBookings
     *     The SlotBookings
     */
    @SerializedName("SlotBookings")
    public void setSlotBookings(List<SlotBooking> slotBookings) {
        this.slotBookings = slotBookings;
    }

}
