package websocket;

import app.errors.b_2;
import app.errors.c_2;

/**
 * Frame that also exposes the close code and the close message.
 */
public interface CloseFrame extends Frame {

    String getMessage() throws b_2;

    int getCloseCode() throws c_2;
}
