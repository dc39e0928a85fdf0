/*
 * Failure details for a reader connection: a numeric code, the Stripe Terminal error code and its
 * message, in package-visible fields; TerminalListener2 reads the code and message.
 */
package app.terminal;

import com.stripe.stripeterminal.external.models.TerminalException;

class ReaderResult {
    int code;
    TerminalException.TerminalErrorCode errorCode;
    String errorMessage;

    public ReaderResult(int code, TerminalException.TerminalErrorCode errorCode, String errorMessage) {
        this.code = code;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
