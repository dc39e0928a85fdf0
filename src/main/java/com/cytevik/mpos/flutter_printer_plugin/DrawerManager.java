/*
 * Keeps the cash drawer chosen by the last successful connection and routes open requests to it.
 * connectToDrawer tries an Epson serial drawer and, only when that reports failure, an Epson
 * Bluetooth drawer, storing whichever connects in currentDrawer. openDrawer and getConnectedStatus
 * then act on that drawer, so connectToDrawer must succeed before openDrawer can do anything.
 */
package com.cytevik.mpos.flutter_printer_plugin;

import android.content.Context;

public class DrawerManager {
    /**
     * Set only on a successful connect. A failed attempt leaves any earlier drawer in place.
     */
    Drawer currentDrawer = null;
    private static DrawerManager sharedInstance = null;

    static synchronized DrawerManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DrawerManager();
        }

        return sharedInstance;
    }

    /**
     * Tries the serial drawer first and falls back to Bluetooth only when serial fails. The caller
     * is told false when the Bluetooth attempt also fails.
     */
    public void connectToDrawer(CashDrawerCallBack callBack, Context context) {
        final EpsonSerialDrawerManager epsonManager = new EpsonSerialDrawerManager(context);
        // The Bluetooth attempt starts from inside the serial result callback, so the two attempts
        // run one after the other. For each serial result, the caller hears true from either
        // attempt, or false only from the Bluetooth one.
        epsonManager.connectToDrawer(new DeviceConnectionCallBack() {
            @Override
            public void deviceconnected(boolean connected) {
                if (connected) {

                    currentDrawer = epsonManager;
                    callBack.cashDrawerConnected(true);
                } else {
                    final EpsonBluetoothDrawerManager epsonBluetoothDrawerManager = new EpsonBluetoothDrawerManager(context);
                    epsonBluetoothDrawerManager.connectToDrawer(new DeviceConnectionCallBack() {
                        @Override
                        public void deviceconnected(boolean connected) {
                            if (connected) {
                                currentDrawer = epsonBluetoothDrawerManager;
                                callBack.cashDrawerConnected(true);
                            } else {
                                callBack.cashDrawerConnected(false);
                            }
                        }

                        @Override
                        public void deviceReceiptPrint(boolean isPrint) {

                        }
                    });
                }

            }

            @Override
            public void deviceReceiptPrint(boolean isPrint) {

            }
        });
    }

    boolean getConnectedStatus() {
        try {

            // A null currentDrawer throws here and, like any other failure, is reported as not
            // connected.
            return currentDrawer.isConnected();
        } catch (Exception ex) {
            return false;
        }


    }

    void openDrawer(CashDrawerCallBack callBack) {
        // Without a drawer the caller is told false at once. Otherwise only the opened result is
        // forwarded, and connection reports from the drawer are dropped.
        if (currentDrawer == null) {
            callBack.cashDrawerOpened(false);
        } else {
            currentDrawer.openDrawer(new CashDrawerCallBack() {
                @Override
                public void cashDrawerConnected(boolean connected) {

                }

                @Override
                public void cashDrawerOpened(boolean opened) {
                    callBack.cashDrawerOpened(opened);
                }
            });
        }
    }
}
