/*
 * Checked exception with fixed code 1002, the same code ServerException uses.
 */
package app.errors;

public class RequestException extends CodedException {

    public RequestException() {
        super(1002);
    }

    public RequestException(String message) {
        super(1002, message);
    }

}
