package printing;

/**
 * The picker's groups of printers, shown under their names.
 */
public enum PrinterGroupType {
    GROUP_STAR_MICRONICS("Star Micronics"),
    GROUP_EPSON_BLUETOOTH("Epson Bluetooth"),
    GROUP_EPSON_WIRED("Epson wired");

    private final String label;

    PrinterGroupType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
