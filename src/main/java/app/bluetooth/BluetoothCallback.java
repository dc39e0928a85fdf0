/*
 * Interface through which BluetoothHandler reports link changes: onStart and
 * onConnectionChanged(true) when the link comes up, onConnectionChanged(false) when it drops, and
 * onStop.
 */
package app.bluetooth;

import device.DeviceData;
import device.DeviceError;
import device.DeviceEvent;

import protocol.Result;

public interface BluetoothCallback {

    void onStateChanged(int state);

    void onMessage(String str);

    void onData(DeviceData data);

    void onResult(Result result);

    void onConnectionChanged(boolean isConnected);

    void onEvent(DeviceEvent data, String str);

    void onStart();

    void onStop();

    void onError(DeviceError data);
}
