package events;

/**
 * Posted when the count of unread notifications changed.
 */
public class NotificationCountEvent {
}
