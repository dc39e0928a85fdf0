/*
 * Android Handler that turns link messages into listener calls. A message with what 2 carries raw
 * bytes, which are split and parsed into packets. Chained packets gather in currentData, which
 * persists across messages, until a closing packet completes the frame. A response then goes to
 * the head PacketListener and an event to PacketEventHandler with the BluetoothCallback. what 1
 * with arg1 3 reports start and connection, 5 reports loss and 11 reports stop. Both kinds of
 * listener are held weakly and must be kept alive elsewhere.
 */
package app.bluetooth;

import android.os.Handler;
import android.os.Message;

import protocol.Packet;
import protocol.PacketEventHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BluetoothHandler extends Handler {

    /**
     * Set by setListener; getListener dereferences it directly, so setListener must run before any
     * message is handled.
     */
    private WeakReference<BluetoothCallback> listener;

    private boolean consumeOnRead = false;
    /**
     * pollCallback reads only index 0, so every response goes to the head entry.
     */
    private ArrayList<WeakReference<PacketListener>> callbacks = new ArrayList<>();

    /**
     * Partial frame built from chained packets; null when no chain is pending.
     */
    private byte[] currentData = null;

    /**
     * Null when no callback is waiting. The head stays registered unless consumeOnRead is set.
     */
    private PacketListener pollCallback() {
        if (callbacks.isEmpty()) {
            return null;
        }
        WeakReference<PacketListener> callback = callbacks.get(0);
        // A cleared weak reference yields null here, so the response is dropped even though an
        // entry exists.
        PacketListener packetListener = callback.get();

        if (consumeOnRead) {
            callbacks.remove(0);
        }

        return packetListener;
    }

    private BluetoothCallback getListener() {
        return listener.get();
    }

    public void setListener(BluetoothCallback listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        PacketListener packetListener;
        switch (msg.what) {
            case 2:
                // msg.obj must be a byte[]; one message may carry several packets.
                for (byte[] chunk : Packet.split((byte[]) msg.obj)) {
                    Packet packet = Packet.parse(chunk);
                    // An unparseable chunk ends processing of this message, and currentData keeps
                    // any chain in progress.
                    if (packet == null) {
                        return;
                    }
                    if (packet.isChained()) {
                        byte[] merged;
                        if (currentData == null) {
                            // The first piece gets a three-byte prefix of 1, the 64 bit of the
                            // first control byte, and -1; five data bytes give an eight-byte
                            // array.
                            byte[] first = new byte[(packet.getData().length + 3)];
                            first[0] = (byte) 1;
                            first[1] = (byte) (packet.getControl()[0] & 64);
                            first[2] = (byte) -1;
                            System.arraycopy(packet.getData(), 0, first, 3, packet.getData().length);
                            merged = first;
                        } else {
                            byte[] appended = new byte[(packet.getData().length + currentData.length)];
                            System.arraycopy(currentData, 0, appended, 0, currentData.length);
                            System.arraycopy(packet.getData(), 0, appended, currentData.length, packet.getData().length);
                            merged = appended;
                        }
                        currentData = merged;
                        // Chained pieces are only accumulated, never dispatched.
                        continue;
                    }
                    if (currentData != null) {
                        // The closing piece appends its data, then status, detail and check at one
                        // byte each, as the +3 assumes; 8 buffered bytes plus 4 data bytes give
                        // 15, with status at 12, detail at 13 and check at 14.
                        byte[] complete = new byte[currentData.length + packet.getData().length + 3];
                        System.arraycopy(currentData, 0, complete, 0, currentData.length);
                        System.arraycopy(packet.getData(), 0, complete, currentData.length, packet.getData().length);
                        System.arraycopy(packet.getStatus(), 0, complete, currentData.length + packet.getData().length, packet.getStatus().length);
                        System.arraycopy(packet.getDetail(), 0, complete, (currentData.length + packet.getData().length) + 1, packet.getDetail().length);
                        complete[complete.length - 1] = packet.getCheck()[0];
                        currentData = complete;
                    }
                    if (packet.isResponse()) {
                        if (currentData != null) {
                            // The rebuilt frame is reparsed, so the listener sees one packet
                            // holding the merged data.
                            packet = Packet.parse(currentData);
                            currentData = null;
                        }
                        if ((packetListener = pollCallback()) == null) {
                            return;
                        }
                        packetListener.onPacketReceived(packet);
                        // Chunks after this one in the same message are not processed.
                        return;
                    }
                    if (packet.isEvent()) {
                        if (currentData != null) {
                            packet = Packet.parse(currentData);
                            currentData = null;
                        }
                        // getListener may return null if the callback was collected; it is passed
                        // on as is.
                        new PacketEventHandler(packet, getListener()).handle();
                        return;
                    }
                }
                return;
            case 1:
                // Only arg1 3 has an effect.
                switch (msg.arg1) {
                    case 3:
                        BluetoothCallback listener = getListener();
                        if (listener == null) {
                            return;
                        } else {
                            // onStart is delivered before onConnectionChanged(true).
                            listener.onStart();
                        }
                        listener.onConnectionChanged(true);
                        return;
                    default:
                        return;
                }
            case 5:
                BluetoothCallback listener = getListener();
                if (listener == null) {
                    return;
                }
                listener.onConnectionChanged(false);
                return;
            case 11:
                BluetoothCallback bluetoothCallback = getListener();
                if (bluetoothCallback != null) {
                    bluetoothCallback.onStop();
                }
                return;
            default:
        }
    }
}
