/*
 * Pairs an appointment with an integer event type. Only the appointment is exposed by a getter,
 * while toString prints both values.
 */
package app.event;

import com.cytevik.mpos.model.HubAppointment;

public class ApptUpdateModelEvent {
  private HubAppointment appointmentModel;
  private int eventType;

  public ApptUpdateModelEvent(HubAppointment appointmentModel, int eventType) {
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
