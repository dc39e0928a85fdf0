package zm;

import request.ContactRequest;

/** The virtual-appointment links screen's presenter, as the screen calls it. */
public interface VirtualAppointmentContract {
    void submitLinks(String apptGroupId, ContactRequest contactRequest);
}
