/*
 * Identifies an appointment by its group and invoice ids and says whether a refresh should follow;
 * all three fields are public and mutable.
 */
package com.cytevik.mpos.events;

public class UpdateAppointmentEvent {

    public String appointmentGroupId;
    public String appointmentInvoiceId;
    public boolean shouldRefresh;

    public UpdateAppointmentEvent(String appointmentGroupId, String appointmentInvoiceId, boolean shouldRefresh) {
        this.appointmentGroupId = appointmentGroupId;
        this.appointmentInvoiceId = appointmentInvoiceId;
        this.shouldRefresh = shouldRefresh;
    }
}
