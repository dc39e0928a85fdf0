/*
 * Plain error record pairing a numeric code and a terminal error code with a message; the reader
 * delegate builds failure reasons from its message and code.
 */
package com.cytevik.zenotistripeterminal;

import com.stripe.stripeterminal.model.external.TerminalException;

class CustomError {
    int code;
    TerminalException.TerminalErrorCode terminalErrorCode;
    String message;

    public CustomError(int code, TerminalException.TerminalErrorCode terminalErrorCode, String message) {
        this.code = code;
        this.terminalErrorCode = terminalErrorCode;
        this.message = message;
    }
}
