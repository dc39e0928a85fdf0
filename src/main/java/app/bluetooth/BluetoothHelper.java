/*
 * Registers a callback with the BluetoothController singleton's handler in one static call.
 */
package app.bluetooth;

public class BluetoothHelper {

    public static void register(BluetoothCallback callback) {
        BluetoothController.getInstance().setListener(callback);
    }

}
