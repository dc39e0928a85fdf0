/*
 * Adapts the shared EpsonSerialDevice to Printable so PrintManager can select it. Each call
 * forwards to the device, whose state is shared with EpsonSerialDrawerManager.
 */
package com.cytevik.mpos.flutter_printer_plugin;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;

public class EpsonSerialPrintManager implements Printable {

    private final EpsonSerialDevice serialDevice;
    private static EpsonSerialPrintManager sharedInstance;

    /**
     * The constructor is package-visible, so extra instances can be made, but each wraps the same
     * device from getSharedInstance.
     */
    EpsonSerialPrintManager(Context context) {
        serialDevice = EpsonSerialDevice.getSharedInstance(context);
    }

    public synchronized static EpsonSerialPrintManager getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new EpsonSerialPrintManager(context);
        }
        return sharedInstance;
    }

    @Override
    public void init(BluetoothDevice device) {

    }

    @Override
    public void connectPrinter(final DeviceConnectionCallBack callBack) {
        // The result arrives through deviceconnected once discovery finds a device or gives up.
        serialDevice.findPrinter(callBack);
    }

    protected void disconnectPrinter() {
        serialDevice.disconnectPrinter();
    }

    @Override
    public boolean isConnected() {
        return serialDevice.isConnected();
    }

    @Override
    public void print(String string, Bitmap bitmap, DeviceConnectionCallBack callBack) {
        serialDevice.print(string, bitmap, callBack);
    }

    @Override
    public void print(Bitmap bitmap, DeviceConnectionCallBack callBack) {
        serialDevice.print(bitmap, callBack);
    }

    @Override
    public void disconnect() {
        disconnectPrinter();
    }
}
