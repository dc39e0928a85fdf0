/*
 * Holds one shared connection, through a lazily created singleton, to the display terminal hub for
 * a cash register, using the URL from the current configuration. connect builds a fresh
 * HubConnection carrying the token as oAuthToken, creates the proxy and starts it. Once started,
 * it invokes joinRegister with the register id, and the returned future succeeds only when that
 * join succeeds. Every failure path reports to the future captured at connect time, and a start
 * failure whose message contains Forbidden also posts ToggleState.
 */
package com.cytevik.mpos.signalr;

import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.NoOpLogger;

import app.common.ids.ConfigManager;
import app.event.ToggleState;

import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.InvalidStateException;
import microsoft.aspnet.signalr.client.SignalRFuture;

import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

import org.greenrobot.eventbus.EventBus;
import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ConnectionState;

public class SignalrConnectorMirror {

	private HubConnection hubConnection;
	private HubProxy hubProxy;
	private SignalRFuture<Void> future;

	private static SignalrConnectorMirror instance;

	protected SignalrConnectorMirror() {
	}

	public static synchronized SignalrConnectorMirror getInstance() {
		if (instance == null) {
			instance = new SignalrConnectorMirror();
		}
		return instance;
	}

	public SignalRFuture<Void> connect(String token, final String cashRegisterId) {

		future = new SignalRFuture<>();
		final SignalRFuture<Void> result = future;
		String signalrUrl = ConfigManager.getInstance().getCurrentConfiguration().getSignalrUrl();
		// Drops the first seven characters and sends the rest unencoded; a token shorter than
		// seven characters throws StringIndexOutOfBoundsException before any connection exists.
		token=token.substring(7);
		hubConnection = new HubConnection(signalrUrl, "oAuthToken=" + token, true, new NoOpLogger());

		try {
			hubProxy = hubConnection.createHubProxy("pOSDisplayTerminalHub");
		} catch (InvalidStateException e) {
			AppLog.info("SignalrConnectorMirror - Error getting creating proxy: " + e.toString());
			future.triggerError(e);
		}
		// hubProxy is null here only when creation threw, which has already failed the future, so
		// the success path returns early.
		final HubProxy proxy = hubProxy;

		SignalRFuture<Void> startFuture = hubConnection.start();
		hubConnection.connected(new Runnable() {
			@Override
			public void run() {
				AppLog.info("SignalrConnectorMirror - connected");
			}
		});

		startFuture.done(new Action<Void>() {

			@Override
			public void run(Void arg0) throws Exception {
				AppLog.info("Connection success");
				if (proxy == null) {
					return;
				}
				proxy
						.invoke("joinRegister", cashRegisterId)
						.done(new Action<Void>() {

							@Override
							public void run(Void innerResult) throws Exception {
								AppLog.info("HubProxy connection success");
								result.setResult(null);
							}
						}).onError(new ErrorCallback() {

					@Override
					public void onError(Throwable throwable) {
						AppLog.info("HubProxy connection error");
						result.triggerError(throwable);
					}
				});
			}
		});

		startFuture.onError(new ErrorCallback() {

			@Override
			public void onError(Throwable throwable) {
				AppLog.info("Connection error");
				// Uses the captured future, so the caller still learns of a start failure after
				// disconnect has cleared the field.
				result.triggerError(throwable);
				if (throwable.getLocalizedMessage()!=null && throwable.getLocalizedMessage().contains("Forbidden")) {
					EventBus.getDefault().post(new ToggleState());
				}
			}
		});

		return future;
	}

	public void disconnect() {
		AppLog.info("Connection disconnect");
		hubProxy = null;
		future = null;
		try {
			if (hubConnection != null && hubConnection.getState() != ConnectionState.Disconnected) {
				hubConnection.stop();
			}
		} catch (Exception e) {
			// If stop throws, a connection still not Disconnected is dropped with disconnect
			// instead.
			if (hubConnection != null && hubConnection.getState() != ConnectionState.Disconnected) {
				hubConnection.disconnect();
			}
		}
	}

	public HubConnection getHubConnection() {
		return hubConnection;
	}

	public HubProxy getHubProxy() {
		return hubProxy;
	}
}
