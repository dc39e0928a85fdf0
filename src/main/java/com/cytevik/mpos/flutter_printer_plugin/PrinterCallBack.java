/*
 * Tells PrintManager's caller which printer kind connected and whether a print succeeded.
 */
package com.cytevik.mpos.flutter_printer_plugin;

interface PrinterCallBack {
    void printerConnected(boolean isStarPrinter, boolean isNetworkPrinter, boolean isUSBPrinter);

    void receiptPrinted(boolean isSuccess);
}
