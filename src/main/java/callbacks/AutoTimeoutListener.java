package callbacks;

/**
 * Told when the Dart side changes the automatic-logout setting (bridge call update_auto_timeout).
 */
public interface AutoTimeoutListener {
    void onTimeoutUpdated(int timeout, boolean enabled);
}
