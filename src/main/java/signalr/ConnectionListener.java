package signalr;

import com.google.gson.j_2;

/**
 * Connection lifecycle callbacks; onEvent also carries hub events to forward.
 */
public interface ConnectionListener {
    void onConnected(String connectionId);
    void onStarting();
    void onError(String message);
    void onDisconnected();
    void onEvent(String hubName, String methodName, j_2[] args);
}
