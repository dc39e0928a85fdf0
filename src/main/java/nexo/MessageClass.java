package nexo;

/**
* This class contains different message classes within the Nexo protocol.<br>
* 
* @see MessageHeader<br>
*/
public enum MessageClass {

	/**
	 * Codes follow declaration order: Service 0, Device 1, Event 2.
	 */
	Service(0),
	Device(1),
	Event(2);
	
	private final int code;

	private MessageClass(final int code) {
		this.code = code;
	}
}
