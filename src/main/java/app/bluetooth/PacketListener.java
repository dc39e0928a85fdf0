/*
 * Receives a parsed response; BluetoothHandler hands each response to the listener at the head of
 * its queue.
 */
package app.bluetooth;

import protocol.Packet;

public interface PacketListener {
    void onPacketReceived(Packet packet);
}
