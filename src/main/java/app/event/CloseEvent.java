package app.event;

/**
 * Posted on the event bus to close the open screens (bridge call closeScreens, logout).
 */
public class CloseEvent {
}
