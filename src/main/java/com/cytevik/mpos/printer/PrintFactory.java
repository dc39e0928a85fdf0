/*
 * Maps the printer enum to a driver: MIURA gives MiuraPrinter, and any other value, null included,
 * gives StarPrinter.
 */
package com.cytevik.mpos.printer;

public class PrintFactory {

    public enum Printer {
        MIURA, STAR
    }

    public static IPrinter getPrinter(Printer printer) {
        if (printer == Printer.MIURA) {
            return new MiuraPrinter();
        }
        return new StarPrinter();
    }

}
