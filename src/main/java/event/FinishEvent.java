package event;

/**
 * Posted to close the screens that subscribe to it.
 */
public class FinishEvent {
}
