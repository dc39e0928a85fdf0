/*
 * Fills a status code and two messages from a map keyed StatusCode, Message and InternalMessage; a
 * missing key keeps the field default, and StatusCode must hold an Integer or the cast throws.
 */
package app.terminal;

import java.util.HashMap;

class ErrorInfo {

    private int statusCode;
    private String message;
    private String internalMessage;

    ErrorInfo(HashMap<String, Object> data) {
        if (data.containsKey("StatusCode")) this.statusCode = (int) data.get("StatusCode");
        if (data.containsKey("Message")) this.message =  (String) data.get("Message");
        if (data.containsKey("InternalMessage")) this.internalMessage = (String) data.get("InternalMessage");
    }

}
