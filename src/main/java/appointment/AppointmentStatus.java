package appointment;

/**
 * Status of an appointment, with the server's status code (the same codes as
 * com.cytevik.mpos.model.enums.AppointmentStatus). It is passed between screens as a Serializable
 * extra.
 */
public enum AppointmentStatus {
    CANCELLED(-2), NOSHOW(-1), NEW(0), CLOSED(4), CHECKIN(5), CONFIRM(6), NOTSPECIFIED(11);

    public final int code;

    AppointmentStatus(int code) {
        this.code = code;
    }

    /**
     * Returns null for a code that no status has.
     */
    public static AppointmentStatus fromValue(int code) {
        for (AppointmentStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }
}
