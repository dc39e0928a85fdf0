/*
 * Lists three message kinds, coded 0, 1 and 2 in declaration order.
 */
package nexo;

public enum MessageType {

	Request(0),
	Response(1),
	Notification(2);
	
	private final int code;

	private MessageType(final int code) {
		this.code = code;
	}
}
