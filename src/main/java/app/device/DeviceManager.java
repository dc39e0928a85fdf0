/*
 * Lazily created singleton that keeps a mode, PED by default, and a Bluetooth callback; setDevice
 * stores the callback and registers it with BluetoothHelper.
 */
package app.device;

import app.bluetooth.BluetoothCallback;
import app.bluetooth.BluetoothHelper;

public class DeviceManager {

    private static DeviceManager instance = null;
    private Mode mode = Mode.PED;
    private BluetoothCallback device = null;

    private DeviceManager() {}

    public enum Mode {PED, POS}
    /**
     * The first call creates the instance and every later call returns that same one.
     */
    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }
    public void setDevice(BluetoothCallback device) {
        this.device = device;
        BluetoothHelper.register(device);
    }

    public void setMode(Mode m) {
        this.mode = m;
    }

}
