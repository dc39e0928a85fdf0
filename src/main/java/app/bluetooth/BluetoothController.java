/*
 * Process-wide singleton, created eagerly, that owns one BluetoothHandler made in its constructor;
 * adapter, device and remainConnected start as null, null and false, and registering a listener
 * just forwards it to that handler.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class BluetoothController {

    private static final BluetoothController INSTANCE = new BluetoothController();

    public static BluetoothController getInstance() {
        return INSTANCE;
    }

    protected BluetoothAdapter bluetoothAdapter;

    protected BluetoothDevice pairedDevice;
    protected boolean remainConnected;
    private BluetoothHandler handler;

    private BluetoothController() {
        bluetoothAdapter = null;
        pairedDevice = null;
        remainConnected = false;
        handler = new BluetoothHandler();
    }


    /**
     * The handler keeps the listener only through a WeakReference, so the caller must hold its own
     * strong reference or callbacks stop once it is collected.
     */
    public void setListener(BluetoothCallback listener) {
        handler.setListener(listener);
    }

    @Override
    public String toString() {
        return "BaseBluetooth{mBluetoothAdapter=" + bluetoothAdapter + ", mPairedBluetoothDevice=" + pairedDevice + ", remainBluetoothConnect=" + remainConnected + ", bluetoothService=" + null + ", mHandler=" + handler + "}";
    }
}
