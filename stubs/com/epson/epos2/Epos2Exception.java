// Stand-in of the Epson ePOS2 printer SDK's Epos2Exception (the SDK is not served): the error a
// simulated printer reports, with its code.
package com.epson.epos2;

public class Epos2Exception extends RuntimeException {
    public static final int ERR_CONNECT = 2;
    public static final int ERR_ILLEGAL = 5;
    public static final int ERR_PROCESSING = 6;

    private final int errorStatus;

    public Epos2Exception(int errorStatus) {
        super("Epos2 error " + errorStatus);
        this.errorStatus = errorStatus;
    }

    public int getErrorStatus() {
        return errorStatus;
    }
}
