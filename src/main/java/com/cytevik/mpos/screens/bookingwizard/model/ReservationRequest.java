package com.cytevik.mpos.screens.bookingwizard.model;

import java.util.List;

/**
 * Has setters only. Any field left unset stays null, and the two booleans are not used.
 */
public class ReservationRequest {

    @he.c_2("SlotBookings")
    private List<SlotBooking> slotBookings = null;
    @he.c_2("ReservationId")
    private Object reservationId;
    @he.a_2
    @he.c_2("Authorize")
    private Credentials authorize;
    @he.c_2("CenterDate")
    private String centerDate;
    @he.c_2("CenterTime")
    private String centerTime;
    @he.c_2("CenterId")
    private String centerId;
    @he.a_2
    @he.c_2("LogedInUserId")
    private String loggedInUserId;
    @he.c_2("AppointmentGroupId")
    private String appointmentGroupId;

    /**
     * AppointmentGroupId, Authorize, CenterTime and LoggedInUserId carry no setter javadoc but are
     * set the same way.
     */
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
    @he.c_2("CenterDate")
    public void setCenterDate(String centerDate) {
        this.centerDate = centerDate;
    }

    /**
     * 
     * @param centerId
     *     The CenterId
     */
    @he.c_2("CenterId")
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
    @he.c_2("SlotBookings")
    public void setSlotBookings(List<SlotBooking> slotBookings) {
        this.slotBookings = slotBookings;
    }

}
