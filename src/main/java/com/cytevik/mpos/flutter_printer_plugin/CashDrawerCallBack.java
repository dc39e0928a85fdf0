/*
 * A callback pair that reports whether a cash drawer connected and whether it opened.
 */
package com.cytevik.mpos.flutter_printer_plugin;

interface CashDrawerCallBack {
    void cashDrawerConnected(boolean connected);
    void cashDrawerOpened(boolean opened);
}
