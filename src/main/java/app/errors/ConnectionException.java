/*
 * Checked exception that always carries code 1009 together with a message.
 */
package app.errors;

public class ConnectionException extends CodedException {

    public ConnectionException(String message) {
        super(1009, message);
    }

}
