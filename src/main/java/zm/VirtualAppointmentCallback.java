package zm;

import request.StatusResult;

/** The answer of a request to save an appointment group's virtual links. */
public interface VirtualAppointmentCallback {
    void onSuccess(StatusResult response);

    void onError(String errorMsg);
}
