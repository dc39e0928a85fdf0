/*
 * Bundles what a receiver needs to remove one appointment: the group and invoice ids, a list
 * position, a charge flag and the group's status. All of these are public fields, so any holder
 * can change them after construction.
 */
package com.cytevik.mpos.events;

import com.cytevik.mpos.ui.AppointmentGroupStatus;

public class RemoveAppointmentEvent {

    public String appointmentGroupId;
    public String appointmentInvoiceId;
    public int selectedPosition;
    public boolean isChargeApplicable;
    public String invoiceId, groupInvoiceId;
    public AppointmentGroupStatus groupStatus;

    /**
     * The argument order differs from the field order, because the two invoice ids come before the
     * charge flag; swapping adjacent String arguments still compiles, so callers must match this
     * signature.
     */
    public RemoveAppointmentEvent(String appointmentGroupId, String appointmentInvoiceId, int selectedPosition, String invoiceId, String groupInvoiceId, boolean isChargeApplicable, AppointmentGroupStatus groupStatus) {
        this.appointmentGroupId = appointmentGroupId;
        this.appointmentInvoiceId = appointmentInvoiceId;
        this.selectedPosition = selectedPosition;
        this.invoiceId = invoiceId;
        this.groupInvoiceId = groupInvoiceId;
        this.isChargeApplicable = isChargeApplicable;
        this.groupStatus = groupStatus;
    }
}
