/*
 * Holds an error's numeric code and message, filled in by ErrorParser and handed to
 * BaseCallback.onApiError.
 */
package app.network;

public class ApiError {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
