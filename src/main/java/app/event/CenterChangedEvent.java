package app.event;

/**
 * Posted when the user switched to another center.
 */
public class CenterChangedEvent {
}
