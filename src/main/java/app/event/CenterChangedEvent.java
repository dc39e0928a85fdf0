package app.event;

/**
 * Posted once the user has switched to another center.
 */
public class CenterChangedEvent {
}
