/*
 * A frame that carries a close code and a message; either accessor can throw when the frame's data
 * is invalid.
 */
package websocket;

import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.exceptions.InvalidFrameException;

public interface CloseFrame extends Frame {

    String getMessage() throws InvalidDataException;

    int getCloseCode() throws InvalidFrameException;
}
