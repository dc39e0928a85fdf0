/*
 * A singleton that chooses a Printable implementation from the selected printer model and passes
 * it, with the caller's listener, to the shared PrintManager. It can then report whether
 * PrintManager's current printer is connected.
 */
package com.cytevik.mpos.flutter_printer_plugin;

import android.content.Context;

import printer.PrinterConnectListener;
import printer.PrinterModel;

public class ConnectPrinter {

    private static ConnectPrinter instance;
    private PrintManager printManager;

    private ConnectPrinter() {
        printManager = PrintManager.getInstance();
    }

    public static synchronized ConnectPrinter getInstance() {
        if (instance == null) {
            instance = new ConnectPrinter();
        }
        return instance;
    }

    public void connectToSelectedPrinter(Context applicationContext, PrinterModel printerModel, PrinterConnectListener callback) {
        // The two Epson network models share the single EpsonPrintManager, and EPSON_WIRED uses
        // the shared EpsonSerialPrintManager. Any other model gets a new StarPrintManager on each
        // call. The default label comes first but still applies only to unlisted models.
        switch (printerModel) {
            default:
                printManager.connectToSelectedPrinter(new StarPrintManager(), callback);
                break;
            case EPSON_TM_M30:
            case EPSON_TM_T88VI:
                printManager.connectToSelectedPrinter(EpsonPrintManager.getSharedInstance(applicationContext), callback);
                break;
            case EPSON_WIRED:
                printManager.connectToSelectedPrinter(EpsonSerialPrintManager.getSharedInstance(applicationContext), callback);

        }

    }


    public boolean isSelectedPrinterConnected() {
        Printable printable = printManager.currectPrinter;
        return printable != null && printable.isConnected();
    }
}
