/*
 * Callbacks a connection reports to: status changes (starting, connected, error, disconnected) and
 * hub method events with Gson arguments.
 */
package signalr;

import com.google.gson.JsonElement;

public interface ConnectionListener {
    void onConnected(String connectionId);
    void onStarting();
    void onError(String message);
    void onDisconnected();
    void onEvent(String hubName, String methodName, JsonElement[] args);
}
