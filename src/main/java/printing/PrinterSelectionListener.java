package printing;

import printer.PrinterModel;

/**
 * A printer was picked.
 */
public interface PrinterSelectionListener {
    void onPrinterSelected(PrinterModel printerModel);
}
