package events;

/**
 * Posted when the mirror hub turns the customer display off.
 */
public class ScreenCloseEvent {
}
