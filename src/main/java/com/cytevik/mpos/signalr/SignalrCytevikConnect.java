/*
 * Holds one shared connection to the appointment hub for the signed-in user through a lazily
 * created singleton. connect picks the URL, builds a fresh HubConnection carrying the token as
 * oAuthToken, creates the proxy and starts it. Once started, it invokes joinUser with the
 * employee's user id, and the returned future succeeds only when that join succeeds. Every
 * callback reads the future field rather than a captured copy, so once disconnect has set it to
 * null, late results are dropped. A start failure whose message contains Forbidden also posts
 * ToggleState.
 */
package com.cytevik.mpos.signalr;

import com.cytevik.mpos.model.SignalRSettings;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.NoOpLogger;

import app.common.ids.ConfigManager;
import app.event.ToggleState;
import app.session.AppSession;

import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.InvalidStateException;
import microsoft.aspnet.signalr.client.SignalRFuture;

import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

import org.greenrobot.eventbus.EventBus;
import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ConnectionState;

public class SignalrCytevikConnect {

	private HubConnection hubConnection;
	private HubProxy hubProxy;
	private SignalRFuture<Void> future;

	private static SignalrCytevikConnect instance;

	protected SignalrCytevikConnect() {
	}

	public static synchronized SignalrCytevikConnect getInstance() {
		if (instance == null) {
			instance = new SignalrCytevikConnect();
		}
		return instance;
	}

	public SignalRFuture<Void> connect(String token) {

		future = new SignalRFuture<>();
		// Uses the SignalR settings' URL when both the settings and their URL are non-null, otherwise the
		// configured URL.
		SignalRSettings appointment = AppSession.getInstance().getSignalRSettings();
		String signalrUrl = appointment != null && appointment.getSignalrUrl() != null
				? appointment.getSignalrUrl()
				: ConfigManager.getInstance().getCurrentConfiguration().getSignalrUrl();
		// The token is sent as given, with no prefix stripped and no URL encoding.
		hubConnection = new HubConnection(signalrUrl, "oAuthToken=" + token, true, new NoOpLogger());

		try {
			hubProxy = hubConnection.createHubProxy("appointmentHub");
		} catch (InvalidStateException e) {
			AppLog.info("SignalrCytevikConnect - Error getting creating proxy: " + e.toString());
			// A proxy failure fails the future, yet the connection is still started afterwards.
			future.triggerError(e);
		}

		SignalRFuture<Void> startFuture = hubConnection.start();
		hubConnection.connected(new Runnable() {
			@Override
			public void run() {
				AppLog.info("SignalrCytevikConnect - connected");
			}
		});

		// Read once before the connection completes, so joinUser sends the user current at connect
		// time; getEmployee() must be non-null.
		final String finalUserId = AppSession.getInstance().getEmployee().getUserId();
		startFuture.done(new Action<Void>() {

			@Override
			public void run(Void arg0) throws Exception {
				AppLog.info("Connection success");
				// The proxy is read from the field when start completes, not captured at connect
				// time.
				hubProxy
						.invoke("joinUser",finalUserId)
						.done(new Action<Void>() {

							@Override
							public void run(Void innerResult) throws Exception {
								AppLog.info("SignalrCytevikConnect HubProxy connection success");
								// The null checks let results arriving after disconnect be dropped
								// without error.
								if (future!=null) {
									future.setResult(null);
								}
							}
						}).onError(new ErrorCallback() {

					@Override
					public void onError(Throwable throwable) {
						AppLog.info("SignalrCytevikConnect HubProxy connection error");
						if (future!=null) {
							future.triggerError(throwable);
						}
					}
				});
			}
		});

		startFuture.onError(new ErrorCallback() {

			@Override
			public void onError(Throwable throwable) {
				AppLog.info("SignalrCytevikConnect Connection error");
				if (future!=null) {
					future.triggerError(throwable);
				}
				// Forbidden in a start failure message posts ToggleState even when the future has
				// already been cleared.
				if (throwable.getLocalizedMessage()!=null && throwable.getLocalizedMessage().contains("Forbidden")) {
					EventBus.getDefault().post(new ToggleState());
				}
			}
		});

		return future;
	}

	public void disconnect() {
		AppLog.info("SignalrCytevikConnect Connection disconnect");
		hubProxy = null;
		future = null;
		try {
			// Stop is tried first; if it throws and the connection is still not Disconnected,
			// disconnect drops it.
			if (hubConnection != null && hubConnection.getState() != ConnectionState.Disconnected) {
				hubConnection.stop();
			}
		} catch (Exception e) {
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
