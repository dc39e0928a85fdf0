package printer;

/**
 * The receipt printers the app can drive; the saved printer is kept under its name
 * ("connectedPrinter") and read back with valueOf.
 */
public enum PrinterModel {
    STAR_MICRONICS,
    EPSON_TM_M30,
    EPSON_TM_T88VI,
    EPSON_WIRED
}
