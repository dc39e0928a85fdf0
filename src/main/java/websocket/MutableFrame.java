/*
 * Adds setters to Frame so that a frame's opcode, fin flag and payload can change; setPayload may
 * reject invalid data.
 */
package websocket;

import org.java_websocket.exceptions.InvalidDataException;

import java.nio.ByteBuffer;

public interface MutableFrame extends Frame {

    void setOpcode(Opcode opcode);

    void setFin(boolean compliant);

    void setPayload(ByteBuffer payloadData) throws InvalidDataException;
}
