/*
 * Carries an appointment with an integer event type, and both have getters so receivers can act on
 * the type. toString prints both values.
 */
package app.event;

import com.cytevik.mpos.model.HubAppointment;

public class ApptUpdateEventWithType {
  private HubAppointment appointmentModel;
  private int eventType;

  public ApptUpdateEventWithType(HubAppointment appointmentModel, int eventType) {
    this.appointmentModel = appointmentModel;
    this.eventType = eventType;
  }

  public int getEventType() {
    return eventType;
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
