/*
 * Callbacks for a hub's connection, errors and incoming method events, each tagged with the hub
 * name.
 */
package signalr;

import com.google.gson.JsonElement;

public interface HubObserver {
    public void onConnect(String hubName, String connectionId);
    public void onException(String hubName, String errorMessage);
    public void onEvent(String hubName, String methodName, JsonElement[] args);
}
