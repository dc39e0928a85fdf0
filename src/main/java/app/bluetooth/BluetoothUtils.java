/*
 * Static helpers. copyOfRange copies length bytes starting at offset. findMatchingNode checks
 * every node of a list before descending, in order, into constructed children, and returns the
 * first tag match or null.
 */
package app.bluetooth;

import protocol.Node;
import protocol.Tag;

import java.util.List;

public class BluetoothUtils {

    public static byte[] copyOfRange(byte[] original, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(original, offset, copy, 0, length);
        return copy;
    }

    public static Node findMatchingNode(List<Node> list, Tag key) {
        for (Node node : list) {
            // Compared with ==, so key must be the same Tag instance the header holds.
            if (node.getHeader().tag == key) {
                return node;
            }
        }

        for (Node node : list) {
            if (node.isConstructed()) {
                Node found = findMatchingNode(node.children, key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
