package printer;

/**
 * The receipt printers the app can drive; the saved printer is kept under its name
 * ("connectedPrinter") and read back with valueOf, and shown under its label.
 */
public enum PrinterModel {
    STAR_MICRONICS("Star Micronics"),
    EPSON_TM_M30("Epson TM-m30"),
    EPSON_TM_T88VI("Epson TM-T88VI"),
    EPSON_WIRED("Epson wired");

    private final String label;

    PrinterModel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
