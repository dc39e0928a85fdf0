package events;

import appointment.AppointmentStatus;

/**
 * Posted when an appointment group is cancelled or marked no-show, with the reason given and
 * whether a charge was applied.
 */
public class AppointmentStatusEvent {

    public final AppointmentStatus status;
    public final String appointmentGroupId;
    public final String invoiceId;
    public final String reason;
    public final boolean chargeApplied;

    public AppointmentStatusEvent(AppointmentStatus status, String appointmentGroupId, String invoiceId,
                                  String reason, boolean chargeApplied) {
        this.status = status;
        this.appointmentGroupId = appointmentGroupId;
        this.invoiceId = invoiceId;
        this.reason = reason;
        this.chargeApplied = chargeApplied;
    }
}
