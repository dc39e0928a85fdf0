/*
 * Callbacks for SignalR hub connects, disconnects, named events with their JSON arguments, and
 * errors.
 */
package com.example.signalr;

import com.google.gson.JsonElement;

public interface SignalRActionsListener {

    void onConnect(String hubName, String message);
    void onDisconnected(String message);
    void onEvent(String eventName, String hubName, JsonElement[] data);
    void onException(String hubName, String message);
}
