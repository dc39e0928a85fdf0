/*
 * A callback that reports device connection results and receipt print results.
 */
package com.cytevik.mpos.flutter_printer_plugin;

public interface DeviceConnectionCallBack {
    void deviceconnected(boolean connected);

    void deviceReceiptPrint(boolean isPrint);
}
