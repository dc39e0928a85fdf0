package printing;

/**
 * The picker's groups of printers.
 */
public enum PrinterGroupType {
    GROUP_STAR_MICRONICS,
    GROUP_EPSON_BLUETOOTH,
    GROUP_EPSON_WIRED
}
