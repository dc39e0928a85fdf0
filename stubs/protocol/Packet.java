// Stand-in of the card-reader device SDK's packet framing (the SDK is not served). A frame is
// address, control, length, data, status, detail, check: the length counts data, status and
// detail (0xFF in a merged chain means "to the end"); control bit 0x01 marks a chained part and
// 0x40 an unsolicited event; the check is the XOR of all bytes before it.
package protocol;

import java.util.ArrayList;
import java.util.List;

public class Packet {
    private final byte[] control;
    private final byte[] data;
    private final byte[] status;
    private final byte[] detail;
    private final byte[] check;

    private Packet(byte[] control, byte[] data, byte[] status, byte[] detail, byte[] check) {
        this.control = control;
        this.data = data;
        this.status = status;
        this.detail = detail;
        this.check = check;
    }

    /** The frames in a block of bytes read from the device; an incomplete tail is dropped. */
    public static List<byte[]> split(byte[] bytes) {
        List<byte[]> frames = new ArrayList<>();
        int offset = 0;
        while (offset + 3 <= bytes.length) {
            int length = bytes[offset + 2] & 0xff;
            int size = 3 + length + 1;
            if (offset + size > bytes.length) {
                break;
            }
            byte[] frame = new byte[size];
            System.arraycopy(bytes, offset, frame, 0, size);
            frames.add(frame);
            offset += size;
        }
        return frames;
    }

    /** The packet in a frame, or null when it is too short or its check does not match. */
    public static Packet parse(byte[] frame) {
        if (frame == null || frame.length < 6) {
            return null;
        }
        int length = frame[2] & 0xff;
        if (length == 0xff) {
            length = frame.length - 4;
        }
        if (length < 2 || 3 + length + 1 != frame.length) {
            return null;
        }
        byte lrc = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            lrc ^= frame[i];
        }
        if (lrc != frame[frame.length - 1] && (frame[2] & 0xff) != 0xff) {
            return null;
        }
        byte[] data = new byte[length - 2];
        System.arraycopy(frame, 3, data, 0, data.length);
        return new Packet(new byte[]{frame[1]}, data, new byte[]{frame[3 + length - 2]},
                new byte[]{frame[3 + length - 1]}, new byte[]{frame[frame.length - 1]});
    }

    public boolean isChained() {
        return (control[0] & 0x01) != 0;
    }

    public boolean isEvent() {
        return (control[0] & 0x40) != 0;
    }

    public boolean isResponse() {
        return !isEvent();
    }

    public byte[] getControl() {
        return control;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getStatus() {
        return status;
    }

    public byte[] getDetail() {
        return detail;
    }

    public byte[] getCheck() {
        return check;
    }

    public Result getResult() {
        return new Result(status[0] & 0xff, detail[0] & 0xff);
    }
}
