/*
 * Checked exception that carries an int code next to the usual message or cause; getCode returns
 * it, and each subclass fixes its own code.
 */
package app.errors;

public class CodedException extends Exception {

    private int code;

    public CodedException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CodedException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
