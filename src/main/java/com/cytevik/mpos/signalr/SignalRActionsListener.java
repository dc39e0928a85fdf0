package com.cytevik.mpos.signalr;

import com.google.gson.JsonElement;

/**
 * Callbacks from InvoiceSignalRManager; onException actually receives the hub name and the error
 * message.
 */
public interface SignalRActionsListener {

    /**
     * on connection successful
     */
    void onConnect(String hubEvent, String hubId);

    /**
     * when server publish an event
     */
    void onEvent(String hubName, String action, JsonElement[] result);

    /**
     * on connection error
     */
    void onException(String hubEvent, String hubId);

    /**
     * on connection disconnected
     */
    void onDisconnected(String event);
}
