/*
 * Checked exception with fixed code 1002, built with no argument, a message or a wrapped cause.
 */
package app.errors;

public class ServerException extends CodedException {


    public ServerException() {
        super(1002);
    }

    public ServerException(String message) {
        super(1002, message);
    }

    public ServerException(Throwable cause) {
        super(1002, cause);
    }

}
