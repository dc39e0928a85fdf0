/*
 * Layout limits for each printer model: characters per line, the wrap width for long text and the
 * left padding for totals. It also holds the line separator strings that PrintManager uses when
 * building receipts.
 */
package com.cytevik.mpos.printer;

public class PrinterConstants {

    public static final String MIURA_IDENTIFIER = "miura";

    public static final int MIURA_MAX_CHARS = 40;
    public static final int MIURA_LINE_BREAK_LIMIT = 25;
    public static final int MIURA_START_PADDING = 10;

    public static final String MIURA_NEXT_LINE_CHAR = "\n";

    public static final String STAR_IDENTIFIER = "star";

    public static final int STAR_MAX_CHARS = 48;
    public static final int STAR_LINE_BREAK_LIMIT = 30;
    public static final int STAR_START_PADDING = 15;

    public static final int LOGO_WIDTH_IN_INCH = 384;

    public static final String STAR_LINE_CHAR = "";


}
