package printer;

/**
 * The receipt printers the app can connect to. The name is what is saved as "connectedPrinter".
 */
public enum PrinterModel {
    STAR_MICRONICS,
    EPSON_TM_M30,
    EPSON_TM_T88VI,
    EPSON_WIRED
}
