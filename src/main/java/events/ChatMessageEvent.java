package events;

/**
 * A chat message the appointment hub sends; it is posted as it came.
 */
public class ChatMessageEvent {
}
