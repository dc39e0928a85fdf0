package com.cytevik.mpos.screens.bookingwizard.model;

/**
 * The body of POST api/Appointments/AddNotes: an invoice's id and its notes, as InvoiceNotes sends
 * them.
 */
public class UpdateAppointmentNotes extends InvoiceNotes {
}
