package com.cytevik.mpos.signalr;

import com.google.gson.JsonElement;
import com.cytevik.mpos.util.AppLog;

import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.InvalidStateException;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;

import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

import logging.DebugLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ConnectionState;

/**
 * One shared manager holds one connection, proxy and listener, and reuses the connection across
 * connect() calls until reset().
 */
public class InvoiceSignalRManager {
	private HubConnection hubConnection;
	private HubProxy hubProxy;
	private static InvoiceSignalRManager instance;
	private SignalRActionsListener listener;
	private String logTag = InvoiceSignalRManager.class.getSimpleName();
	// Hub name, event name and arguments of each event published while the connection reconnects.
	private final List<Object[]> pendingEvents = new ArrayList<>();

	private InvoiceSignalRManager() {
	}

	/**
	 * Singleton Design Pattern
	 */
	public static synchronized InvoiceSignalRManager get() {
		if (instance == null) {
			instance = new InvoiceSignalRManager();
		}
		return instance;
	}

	/**
	 * Post the event on the given hub
	 */
	private void postEvent(final String hubName, final String eventName, Object... args) {
		SignalRFuture<Void> listener = hubProxy.invoke(eventName, args);
		listener.done(new Action<Void>() {

			@Override
			public void run(Void arg0) {
				DebugLog.debug(logTag,
						"InvoiceHub:: Post event success:" + eventName + " hubName:" + hubName);
			}
		});
		listener.onError(new ErrorCallback() {

			@Override
			public void onError(Throwable throwable) {
				DebugLog.debug(logTag,
						"InvoiceHub:: Post event Failed:" + eventName + " hubName:" + hubName);
			}
		});

	}

	/**
	 * Connect and create the hub proxy
	 */
	public void connect(String url, String token, final String hubName) {
		// The connection is built only on the first call, so a later url or token is ignored until
		// reset() clears it.
		if (hubConnection == null) {
			String encodeStoreHubToken = "";
			// The token goes into the "hubToken=" query string, so it is URL-encoded; on failure
			// the initial value is sent instead.
			try {
				encodeStoreHubToken = URLEncoder.encode(token, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				AppLog.error("Invalid hub Token");
			}
			hubConnection = new HubConnection(url, "hubToken=" + encodeStoreHubToken,
					false, new Logger() {
						@Override
						public void log(String message, LogLevel logLevel) {
							DebugLog.debug("Connection Log", message);
						}
					});
		}

		// If already connected, report onConnect at once; the proxy from the earlier call is kept
		// and no new one is made.
		if (hubConnection.getState() == ConnectionState.Connected) {
			if (listener != null) {
				listener.onConnect(hubName, hubConnection.getConnectionId());
			}
		} else {
			try {
				// On failure hubProxy keeps its previous value, possibly null, yet the connection
				// is still started below.
				hubProxy = hubConnection.createHubProxy(hubName);
			} catch (InvalidStateException e) {
				String msg = e.getMessage();
				DebugLog.debug(logTag,
						"InvoiceHub: exception in hub proxy creation:" + msg);
			}

			// onConnect is raised only from this handler, added before the start so that a start
			// that completes at once raises it too; startFuture's success callback below does
			// nothing.
			hubConnection.connected(new Runnable() {
				@Override
				public void run() {
					DebugLog.debug(logTag,
							"InvoiceHub:: Connection success for ::" + hubName);
					if (listener != null) {
						listener.onConnect(hubName,
								hubConnection.getConnectionId());
					}
				}
			});
			SignalRFuture<Void> startFuture = hubConnection.start();

			startFuture.done(new Action<Void>() {

				@Override
				public void run(Void arg0) {
				}
			});

			// The listener's second argument here is the error message, which may be null.
			startFuture.onError(new ErrorCallback() {
				@Override
				public void onError(Throwable throwable) {
					DebugLog.info("Connection Log", throwable.getMessage());
					if (listener != null) {
						listener.onException(hubName, throwable.getMessage());
					}
				}
			});
		}
	}

	/**
	 * Disconnect the signalr connection
	 */
	public void disconnect() {
		// D() is skipped when the state is already Disconnected, and when no connection exists.
		if (hubConnection != null && hubConnection.getState() != ConnectionState.Disconnected) {
			hubConnection.disconnect();
		}
	}

	/**
	 * Publish  action on the given hub
	 */
	public void publishEvent(final String hubName, final String eventName, Object... args) {
		// With no connection at all, this falls through to postEvent, which needs hubProxy set by
		// connect().
		if (hubConnection != null && hubConnection.getState() != ConnectionState.Connected) {
			reconnect(hubName, eventName, args);
		} else {
			postEvent(hubName, eventName, args);
		}
	}

	/**
	 * Start a connection that is down, or register reconnect handlers, and post the event once
	 * connected
	 */
	public void reconnect(final String hubName, final String eventName, final Object... args) {
		// A fully disconnected (or never started) connection is started again and the event posted
		// once it is up. Otherwise the event is queued and each call passes new handlers to Q and P;
		// the connection keeps only the last reconnected handler, which posts every queued event.
		// Without a connection nothing happens.
		if (hubConnection != null && hubConnection.getState() == ConnectionState.Disconnected) {
			hubConnection.start().done(new Action<Void>() {
				@Override
				public void run(Void arg0) {
					postEvent(hubName, eventName, args);
				}
			});
		} else if (hubConnection != null) {
			synchronized (pendingEvents) {
				pendingEvents.add(new Object[]{hubName, eventName, args});
			}
			hubConnection.reconnecting(new Runnable() {
				@Override
				public void run() {
					DebugLog.info(logTag, "InvoiceHub:: reconnecting");
				}
			});
			hubConnection.reconnected(new Runnable() {
				@Override
				public void run() {
					DebugLog.info(logTag, "InvoiceHub:: reconnected");
					synchronized (pendingEvents) {
						for (Object[] event : pendingEvents) {
							postEvent((String) event[0], (String) event[1], (Object[]) event[2]);
						}
						pendingEvents.clear();
					}
				}
			});
		}
	}

	/**
	 * Reset all objects
	 */
	public void reset() {
		// Disconnect first, while hubConnection is still set; get() then builds a new manager,
		// which does not carry over this listener.
		disconnect();
		instance = null;
		hubConnection = null;
		hubProxy = null;
	}

	/**
	 * Listener for signalr actions
	 */
	public void setListener(SignalRActionsListener listener) {
		this.listener = listener;
	}

	/**
	 * Subscribe action from hub proxy
	 */
	public void subscribeToEvent(final String action, final String hubName) {
		// Needs hubProxy from a successful connect(), or this throws NullPointerException.
		hubProxy.subscribe(action).addReceivedHandler(new Action<JsonElement[]>() {
			@Override
			public void run(JsonElement[] result) {
				if (listener != null) {
					listener.onEvent(hubName, action, result);
				}
			}
		});
	}

}
