package com.cytevik.mpos.virtual_appointment.model;

/**
 * The body of an appointment reminder sent to the guest. The screens that send it set none of its
 * fields.
 */
public class AppointmentReminderRequest {
}
