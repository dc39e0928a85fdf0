/*
 * Pairs an appointment with an integer event type. Only the appointment has a getter, so the type
 * is visible only through toString, which prints both values.
 */
package app.event;

import com.cytevik.mpos.model.HubAppointment;

public class ApptUpdateEvent {
  private HubAppointment appointmentModel;
  private int eventType;

  public ApptUpdateEvent(HubAppointment appointmentModel, int eventType) {
    this.appointmentModel = appointmentModel;
    this.eventType = eventType;
  }

  public HubAppointment getAppointmentModel() {
    return appointmentModel;
  }

  @Override
  public String toString() {
    return "ApptUpdateEvent{" +
        "eventYype=" + eventType +
        ", hubAppointmentModel=" + appointmentModel +
        '}';
  }
}
