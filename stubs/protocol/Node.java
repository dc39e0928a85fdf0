// Stand-in of the card-reader device SDK's TLV node (the SDK is not served): a tag with a value or,
// when constructed, child nodes. Encoding: tag byte (bit 0x80 set for constructed, low bits the
// tag), length byte, value.
package protocol;

import java.util.ArrayList;
import java.util.List;

public class Node {
    public static final class Header {
        public final Tag tag;
        public final boolean constructed;

        Header(Tag tag, boolean constructed) {
            this.tag = tag;
            this.constructed = constructed;
        }
    }

    private final Header header;
    public final byte[] value;
    public final List<Node> children = new ArrayList<>();

    private Node(Header header, byte[] value) {
        this.header = header;
        this.value = value;
    }

    public Header getHeader() {
        return header;
    }

    public boolean isConstructed() {
        return header.constructed;
    }

    /** The nodes in data, read one after another; stops at the first that does not fit. */
    public static List<Node> parse(byte[] data, int offset, int end) {
        List<Node> nodes = new ArrayList<>();
        while (offset + 2 <= end) {
            int tag = data[offset] & 0xff;
            int length = data[offset + 1] & 0xff;
            if (offset + 2 + length > end) {
                break;
            }
            byte[] value = new byte[length];
            System.arraycopy(data, offset + 2, value, 0, length);
            Node node = new Node(new Header(Tag.of(tag & 0x7f), (tag & 0x80) != 0), value);
            if (node.isConstructed()) {
                node.children.addAll(parse(value, 0, length));
            }
            nodes.add(node);
            offset += 2 + length;
        }
        return nodes;
    }
}
