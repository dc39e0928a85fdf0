package events;

/**
 * Posted when the navigation items must be drawn again.
 */
public class AdapterRefreshEvent {
}
