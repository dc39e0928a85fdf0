/*
 * The contract for a cash drawer that can connect, open, report its connection and disconnect.
 */
package com.cytevik.mpos.flutter_printer_plugin;

interface Drawer {
    void connectToDrawer(DeviceConnectionCallBack deviceConnectionCallBack);
    void openDrawer(CashDrawerCallBack cashDrawerCallBack);
    boolean isConnected();
    void disconnect();
}
