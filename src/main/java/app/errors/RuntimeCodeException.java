/*
 * Unchecked exception that carries an int code; the no-argument constructor sets it to 0.
 */
package app.errors;

public class RuntimeCodeException extends RuntimeException {

    private int code;

    public RuntimeCodeException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public RuntimeCodeException() {
        code = 0;
    }
}
