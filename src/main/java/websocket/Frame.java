/*
 * Read-only view of a websocket frame: its final-fragment flag, opcode, masking and payload
 * buffer.
 */
package websocket;

import java.nio.ByteBuffer;

public interface Frame {

    boolean isFin();

    Opcode getOpcode();

    boolean isMasked();

    ByteBuffer getPayloadData();

    enum Opcode {
        CONTINUOUS, TEXT, BINARY, PING, PONG, CLOSING
    }
}
