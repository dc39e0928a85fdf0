/*
 * A message plus an ErrorDetail built from a separate detail text and a code; errorDetail is
 * package-visible and has no getter.
 */
package app.terminal;

class PaymentError {
    private String message;
    ErrorDetail errorDetail;

    PaymentError(String message, String detail, int code) {
        this.message = message;
        this.errorDetail = new ErrorDetail(detail, code);
    }

    String getMessage() {
        return this.message;
    }

}
