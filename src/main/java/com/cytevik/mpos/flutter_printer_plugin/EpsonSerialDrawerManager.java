/*
 * Exposes the shared EpsonSerialDevice as a Drawer, so drawer calls use the same printer and
 * discovered target as receipt printing. Opening the drawer runs discovery first when the printer
 * is not ready.
 */
package com.cytevik.mpos.flutter_printer_plugin;

import android.content.Context;

public class EpsonSerialDrawerManager implements Drawer {
    private final EpsonSerialDevice epsonSerialdevice;


    public EpsonSerialDrawerManager(Context context) {
        epsonSerialdevice = EpsonSerialDevice.getSharedInstance(context);
    }

    @Override
    public void connectToDrawer(final DeviceConnectionCallBack drawerCallBack) {
        epsonSerialdevice.findPrinter(drawerCallBack);
    }

    @Override
    public void disconnect() {
        epsonSerialdevice.disconnectPrinter();
    }

    @Override
    public boolean isConnected() {
        return epsonSerialdevice.isConnected();
    }

    @Override
    public void openDrawer(final CashDrawerCallBack callBack) {
        // When the printer is not ready, the drawer opens only if discovery succeeds; if discovery
        // fails, callBack is never called.
        if (epsonSerialdevice.isConnected()) {
            epsonSerialdevice.openDrawer(callBack);
            return;
        }

        epsonSerialdevice.findPrinter(new DeviceConnectionCallBack() {
            @Override
            public void deviceReceiptPrint(boolean isSuccess) {

            }

            @Override
            public void deviceconnected(boolean isConnected) {
                if (isConnected) {
                    epsonSerialdevice.openDrawer(callBack);
                }
            }
        });
    }
}
