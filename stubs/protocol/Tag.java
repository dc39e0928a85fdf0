// Stand-in of the card-reader device SDK's TLV tags (the SDK is not served).
package protocol;

public enum Tag {
    Command, Response, Status, Data, Text, Key, Battery;

    public static Tag of(int code) {
        Tag[] all = values();
        return code >= 0 && code < all.length ? all[code] : Data;
    }
}
