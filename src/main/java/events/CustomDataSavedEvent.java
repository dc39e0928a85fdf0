package events;

/**
 * Posted when a guest's custom data was saved.
 */
public class CustomDataSavedEvent {
}
