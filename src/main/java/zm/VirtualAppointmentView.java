package zm;

import request.StatusResult;

/** The virtual-appointment links screen, as its presenter tells it of a save. */
public interface VirtualAppointmentView {
    void showProgress(boolean show);

    void onLinksSaved(StatusResult response);

    void showError(String errorMsg);
}
