/*
 * The log body is empty, so the SignalR client produces no output at any LogLevel.
 */
package com.cytevik.mpos.util;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;

/**
 * Logger that discards every message.
 */
public class NoOpLogger implements Logger {

    @Override
    public void log(String msg, LogLevel lvl) {
    }


}
