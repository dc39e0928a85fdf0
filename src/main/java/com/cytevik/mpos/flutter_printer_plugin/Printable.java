/*
 * Common contract that PrintManager uses for each printer backend; connect and print results
 * arrive later through DeviceConnectionCallBack.
 */
package com.cytevik.mpos.flutter_printer_plugin;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

interface Printable {
    void init(BluetoothDevice device);

    void connectPrinter(DeviceConnectionCallBack callBack);

    boolean isConnected();

    void print(String string, Bitmap bitmap, DeviceConnectionCallBack callBack);

    void print(Bitmap bitmap, DeviceConnectionCallBack callBack);

    void disconnect();
}
