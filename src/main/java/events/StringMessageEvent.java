package events;

/**
 * Posted with a text from the hub, such as the advertisement URL to show.
 */
public class StringMessageEvent {

    private final String message;

    public StringMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
