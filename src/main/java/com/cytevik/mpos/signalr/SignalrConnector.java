/*
 * Holds one shared connection to the appointment hub through a lazily created singleton and turns
 * its setup into a single future. connect builds a fresh HubConnection with the URL-encoded token
 * as its query string, creates the proxy and starts the connection. Once started, it invokes
 * joinCenter with the center id. The returned future succeeds only when joinCenter succeeds and
 * fails on proxy, start or join errors. Each connect overwrites the held connection, proxy and
 * future, which the getters and disconnect then act on.
 */
package com.cytevik.mpos.signalr;

import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.NoOpLogger;

import app.event.ToggleState;

import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.InvalidStateException;
import microsoft.aspnet.signalr.client.SignalRFuture;

import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ConnectionState;

public class SignalrConnector {

	private HubConnection hubConnection;
	private HubProxy hubProxy;
	private SignalRFuture<Void> future;

	private static SignalrConnector instance;

	protected SignalrConnector() {
	}

	public static synchronized SignalrConnector getInstance() {
		if (instance == null) {
			instance = new SignalrConnector();
		}
		return instance;
	}

	public SignalRFuture<Void> connect(String hubToken, final String centerId, String sigRUrl) {
		future = new SignalRFuture<>();
		// Captured so the join callbacks finish this call's future even after disconnect nulls the
		// field.
		final SignalRFuture<Void> connectFuture = future;
		String encodeStoreHubToken = "";
		try {
			encodeStoreHubToken = URLEncoder.encode(hubToken, "UTF-8");
			AppLog.info("SignalR token encoded");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		hubConnection = new HubConnection(sigRUrl, "hubToken=" + encodeStoreHubToken, false, new NoOpLogger());

		HubProxy createdProxy = null;
		try {
			// A proxy failure reports to the future, but the connection is still started and its
			// success callback uses the proxy created here.
			createdProxy = hubConnection.createHubProxy("AppointmentHub");
			hubProxy = createdProxy;
		} catch (InvalidStateException e) {
			AppLog.info("SignalrConnector - Error getting creating proxy: " + e.toString());
			future.triggerError(e);
		}
		final HubProxy proxy = createdProxy;

		SignalRFuture<Void> startFuture = hubConnection.start();
		hubConnection.connected(new Runnable() {
			@Override
			public void run() {
				AppLog.info("SignalrConnector - connected");
			}
		});

		startFuture.done(new Action<Void>() {

			@Override
			public void run(Void arg0) throws Exception {
				AppLog.info("Connection success");
				// A null proxy means creation threw and the future was already failed, so the
				// start success path stops here.
				if (proxy == null) {
					return;
				}
				proxy
						.invoke("joinCenter", centerId)
						.done(new Action<Void>() {

							@Override
							public void run(Void innerResult) throws Exception {
								AppLog.info("HubProxy connection success");
								connectFuture.setResult(null);
							}
						}).onError(new ErrorCallback() {

					@Override
					public void onError(Throwable throwable) {
						AppLog.info("HubProxy connection error");
						connectFuture.triggerError(throwable);
					}
				});
			}
		});

		startFuture.onError(new ErrorCallback() {

			@Override
			public void onError(Throwable throwable) {
				AppLog.info("Connection error");
				// Reads the field at failure time, so after disconnect has cleared it the error is
				// not reported.
				if (future!=null) {
					future.triggerError(throwable);
				}
				// Only a start failure whose message contains Forbidden posts ToggleState; join
				// failures never do, and a null message skips the check.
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
			// Stop is skipped for a connection already Disconnected, and any exception it throws
			// is ignored.
			if (hubConnection != null && hubConnection.getState() != ConnectionState.Disconnected) {
				hubConnection.stop();
			}
		} catch (Exception e) {
		}
	}

	public HubConnection getHubConnection() {
		return hubConnection;
	}

	public HubProxy getHubProxy() {
		return hubProxy;
	}
}
