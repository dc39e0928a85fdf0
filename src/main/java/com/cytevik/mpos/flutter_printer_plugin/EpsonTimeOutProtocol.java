/*
 * Hook the discovery timeout calls to abort a pending search.
 */
package com.cytevik.mpos.flutter_printer_plugin;

interface EpsonTimeOutProtocol {
    void stopScanning();
}
