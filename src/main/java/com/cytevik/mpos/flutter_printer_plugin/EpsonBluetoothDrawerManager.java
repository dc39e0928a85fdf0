/*
 * A cash drawer backed by the shared EpsonPrintManager. Connecting runs its printer discovery,
 * opening sends the drawer pulse through the printer, and status and disconnect are delegated to
 * it.
 */
package com.cytevik.mpos.flutter_printer_plugin;

import android.content.Context;

public class EpsonBluetoothDrawerManager implements Drawer {
   private final EpsonPrintManager epsonPrintManager;

   public EpsonBluetoothDrawerManager( Context context) {
      this.epsonPrintManager = EpsonPrintManager.getSharedInstance(context);
   }

   @Override
   public void connectToDrawer(DeviceConnectionCallBack deviceConnectionCallBack) {
      epsonPrintManager.findPrinter(deviceConnectionCallBack);
   }

   @Override
   public void openDrawer(CashDrawerCallBack cashDrawerCallBack) {
      // When the printer is not connected, discovery runs first and the drawer is opened only if
      // discovery reports success.
      if (epsonPrintManager.isConnected()) {
         epsonPrintManager.openDrawer(cashDrawerCallBack);
      } else {
         epsonPrintManager.findPrinter(new DeviceConnectionCallBack() {
            @Override
            public void deviceconnected(boolean connected) {
               if (connected) {
                  epsonPrintManager.openDrawer(cashDrawerCallBack);
               }
            }

            @Override
            public void deviceReceiptPrint(boolean isPrint) {

            }
         });

      }
   }



   @Override
   public boolean isConnected() {
      return epsonPrintManager.isConnected();
   }

   @Override
   public void disconnect() {
      epsonPrintManager.disconnectPrinter();
   }
}
