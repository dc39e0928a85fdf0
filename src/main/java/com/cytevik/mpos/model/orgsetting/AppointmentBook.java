/*
 * Appointment-book settings read from JSON by Gson, mixing integer codes, nullable Boolean flags
 * and two primitive boolean flags. Integer and Boolean fields are null when their key is missing,
 * while the primitive fields fall back to false, so callers unboxing the wrappers need a null
 * check. Most fields carry @Expose; the service-duration flag does not, which matters only when
 * the Gson instance filters on that annotation.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentBook {

    @SerializedName("Search_Guests_across_centers")
    @Expose
    private Integer searchGuestsAcrossCenters;
    @SerializedName("appointments_time_slots")
    @Expose
    private Integer appointmentsTimeSlots;
    @SerializedName("allow_appointment_overlap")
    @Expose
    private Integer allowAppointmentOverlap;
    @SerializedName("allow_resizing_of_appt_blocks")
    @Expose
    private Integer allResizingOfApptBlocks;
    @SerializedName("Allow_refunds_on_services")
    @Expose
    private Boolean allowRefundsOnServices;
    @SerializedName("appointment_booking_during_therapist_non_schedule_hours")
    @Expose
    private Integer appointmentBookingDuringTherapistNonScheduleHours;
    @SerializedName("alow_booking_voiding_appointments_in_past")
    @Expose
    private Boolean alowBookingVoidingAppointmentsInPast;
    @SerializedName("collect_feedback")
    @Expose
    private Boolean collectFeedback;
    @SerializedName("service_duration_in_minutes")
    private Boolean allowServiceDurationInMinutes;
    @SerializedName("show_all_therapist")
    @Expose
    private boolean showAllTherapist;
    @SerializedName("enable_virtual_appointment")
    @Expose
    private boolean enableVirtualAppointment;

    /**
     * Returns the primitive field, so it can be used directly in a condition without a null check.
     */
    public boolean getShowAllTherapist() {
        return showAllTherapist;
    }

    public void setShowAllTherapist(boolean showAllTherapist) {
        this.showAllTherapist = showAllTherapist;
    }

    public boolean isEnableVirtualAppointment() {
        return enableVirtualAppointment;
    }

    public void setEnableVirtualAppointment(boolean enableVirtualAppointment) {
        this.enableVirtualAppointment = enableVirtualAppointment;
    }

    public Boolean getAllowServiceDurationInMinutes() {
        return allowServiceDurationInMinutes;
    }

    /**
     * The parameter is spelled differently from the field, but the setter still assigns the field
     * that getAllowServiceDurationInMinutes returns.
     */
    public void setAllowServiceDurationInMinutes(Boolean allowServiceDurationInMInutes) {
        this.allowServiceDurationInMinutes = allowServiceDurationInMInutes;
    }

    public Boolean getCollectFeedback() {
        return collectFeedback;
    }

    public void setCollectFeedback(Boolean collectFeedback) {
        this.collectFeedback = collectFeedback;
    }

    public Boolean getAlowBookingVoidingAppointmentsInPast() {
        return alowBookingVoidingAppointmentsInPast;
    }

    public void setAlowBookingVoidingAppointmentsInPast(Boolean alowBookingVoidingAppointmentsInPast) {
        this.alowBookingVoidingAppointmentsInPast = alowBookingVoidingAppointmentsInPast;
    }

    public Integer getAppointmentBookingDuringTherapistNonScheduleHours() {
        return appointmentBookingDuringTherapistNonScheduleHours;
    }

    public void setAppointmentBookingDuringTherapistNonScheduleHours(Integer appointmentBookingDuringTherapistNonScheduleHours) {
        this.appointmentBookingDuringTherapistNonScheduleHours = appointmentBookingDuringTherapistNonScheduleHours;
    }

    public Boolean getAllowRefundsOnServices() {
        return allowRefundsOnServices;
    }

    public void setAllowRefundsOnServices(Boolean allowRefundsOnServices) {
        this.allowRefundsOnServices = allowRefundsOnServices;
    }

    public Integer getSearchGuestsAcrossCenters() {
        return searchGuestsAcrossCenters;
    }

    public void setSearchGuestsAcrossCenters(Integer searchGuestsAcrossCenters) {
        this.searchGuestsAcrossCenters = searchGuestsAcrossCenters;
    }

    public Integer getAppointmentsTimeSlots() {
        return appointmentsTimeSlots;
    }

    public void setAppointmentsTimeSlots(Integer appointmentsTimeSlots) {
        this.appointmentsTimeSlots = appointmentsTimeSlots;
    }

    public Integer getAllowAppointmentOverlap() {
        return allowAppointmentOverlap;
    }

    public void setAllowAppointmentOverlap(Integer allowAppointmentOverlap) {
        this.allowAppointmentOverlap = allowAppointmentOverlap;
    }

    /**
     * Reads allResizingOfApptBlocks, which Gson fills from the "allow_resizing_of_appt_blocks"
     * key.
     */
    public Integer getAllowResizingOfApptBlocks() {
        return allResizingOfApptBlocks;
    }

    public void setAllowResizingOfApptBlocks(Integer allResizingOfApptBlocks) {
        this.allResizingOfApptBlocks = allResizingOfApptBlocks;
    }
}
