/*
 * Listener notified of a new index, a new status and completion.
 */
package app.settings;

public interface ChangeListener {
    void onIndexChanged(int newIndex);
    void onStatusChanged(int newStatus);
    void onComplete();
}
