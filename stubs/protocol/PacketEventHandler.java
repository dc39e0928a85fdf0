// Stand-in of the card-reader device SDK's event dispatch (the SDK is not served): the TLV nodes of
// an unsolicited packet go to the listener, a key as a state change, text as a message, a status
// as a device event, a battery report as a device error, other data as device data.
package protocol;

import app.bluetooth.BluetoothCallback;
import device.DeviceData;
import device.DeviceError;
import device.DeviceEvent;

import java.nio.charset.StandardCharsets;

public class PacketEventHandler {
    private final Packet packet;
    private final BluetoothCallback listener;

    public PacketEventHandler(Packet packet, BluetoothCallback listener) {
        this.packet = packet;
        this.listener = listener;
    }

    public void handle() {
        if (listener == null) {
            return;
        }
        for (Node node : Node.parse(packet.getData(), 0, packet.getData().length)) {
            int first = node.value.length > 0 ? node.value[0] & 0xff : 0;
            switch (node.getHeader().tag) {
                case Key:
                    listener.onStateChanged(first);
                    break;
                case Text:
                    listener.onMessage(new String(node.value, StandardCharsets.UTF_8));
                    break;
                case Status:
                    DeviceEvent[] events = DeviceEvent.values();
                    listener.onEvent(events[Math.min(first, events.length - 1)], null);
                    break;
                case Battery:
                    DeviceError[] errors = DeviceError.values();
                    listener.onError(errors[Math.min(first, errors.length - 1)]);
                    break;
                default:
                    listener.onData(new DeviceData(node.value));
            }
        }
        listener.onResult(packet.getResult());
    }
}
