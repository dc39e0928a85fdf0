// Stand-in of the card-reader device SDK's card data report (the SDK is not served): the raw bytes
// the device sent.
package device;

public class DeviceData {
    private final byte[] raw;

    public DeviceData(byte[] raw) {
        this.raw = raw.clone();
    }

    public byte[] getRaw() {
        return raw.clone();
    }
}
