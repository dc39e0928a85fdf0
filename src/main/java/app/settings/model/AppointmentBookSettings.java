/*
 * Appointment-book options that Gson reads from the JSON keys in each annotation, handed out
 * through plain getters with no defaults. Several options are Integer values rather than Boolean,
 * so callers compare numbers. Boxed fields return null for a missing key, while the two primitive
 * booleans fall back to false.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentBookSettings {

    /**
     * Bound by the annotation key, not the field name, so under Gson the field can be renamed
     * while the key string must match the payload exactly.
     */
    @SerializedName("allow_resizing_of_appt_blocks")
    @Expose
    private Integer allResizingOfApptBlocks;
    /**
     * Primitive, so a missing key reads as false rather than null; the same holds for
     * enableVirtualAppointment.
     */
    @SerializedName("show_all_therapist")
    @Expose
    private boolean showAllTherapist;
    @SerializedName("enable_virtual_appointment")
    @Expose
    private boolean enableVirtualAppointment;
    @SerializedName("appointment_booking_during_therapist_non_schedule_hours")
    @Expose
    private Integer appointmentBookingDuringTherapistNonScheduleHours;
    @SerializedName("appointments_time_slots")
    @Expose
    private Integer appointmentsTimeSlots;
    @SerializedName("allow_appointment_overlap")
    @Expose
    private Integer allowAppointmentOverlap;
    @SerializedName("Search_Guests_across_centers")
    @Expose
    private Integer searchGuestsAcrossCenters;
    @SerializedName("alow_booking_voiding_appointments_in_past")
    @Expose
    private Boolean alowBookingVoidingAppointmentsInPast;
    @SerializedName("collect_feedback")
    @Expose
    private Boolean collectFeedback;
    @SerializedName("Allow_refunds_on_services")
    @Expose
    private Boolean allowRefundsOnServices;

    @SerializedName("service_duration_in_minutes")
    private Boolean allowServiceDurationInMinutes;


    /**
     * Returns the raw Integer, for example 1 from {"allow_appointment_overlap": 1}, and null when
     * the key was absent.
     */
    public Integer getAllowAppointmentOverlap() {
        return allowAppointmentOverlap;
    }

    public Integer getAllResizingOfApptBlocks() {
        return allResizingOfApptBlocks;
    }

    public Boolean getAllowServiceDurationInMinutes() {
        return allowServiceDurationInMinutes;
    }

    public Boolean getAlowBookingVoidingAppointmentsInPast() {
        return alowBookingVoidingAppointmentsInPast;
    }

    public Integer getAppointmentBookingDuringTherapistNonScheduleHours() {
        return appointmentBookingDuringTherapistNonScheduleHours;
    }

    public Integer getAppointmentsTimeSlots() {
        return appointmentsTimeSlots;
    }

    public Integer getSearchGuestsAcrossCenters() {
        return searchGuestsAcrossCenters;
    }

    public boolean isShowAllTherapist() {
        return showAllTherapist;
    }

    public boolean isEnableVirtualAppointment() {
        return enableVirtualAppointment;
    }
}
