package com.cytevik.mpos.signalr;

import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.NoOpLogger;

import app.common.ids.ConfigManager;
import app.event.ToggleState;

import cv.f_2;
import cv.j_2;
import cv.q;

import gv.a_2;
import gv.d_2;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared instance joining a cash register on "pOSDisplayTerminalHub"; each connect() replaces the
 * previous connection and future.
 */
public class SignalrConnectorMirror {

	private a_2 hubConnection;
	private d_2 hubProxy;
	private q<Void> future;

	private static SignalrConnectorMirror instance;

	protected SignalrConnectorMirror() {
	}

	public static synchronized SignalrConnectorMirror getInstance() {
		if (instance == null) {
			instance = new SignalrConnectorMirror();
		}
		return instance;
	}

	/**
	 * The future gets g(null) only after joinRegister succeeds; failures in proxy creation,
	 * connecting or joining call h.
	 */
	public q<Void> connect(String token, final String cashRegisterId) {

		future = new q<>();
		String signalrUrl = ConfigManager.getInstance().getCurrentConfiguration().getSignalrUrl();
		// Drops the first seven characters, so the token must be at least seven long, e.g.
		// "abcdefgXYZ" becomes "XYZ"; null throws.
		token=token.substring(7);
		// Unlike SignalrConnector, the token goes into "oAuthToken=" without URL encoding.
		hubConnection = new a_2(signalrUrl, "oAuthToken=" + token, true, new NoOpLogger());

		try {
			hubProxy = hubConnection.a0("pOSDisplayTerminalHub");
		} catch (j_2 e) {
			AppLog.info("SignalrConnectorMirror - Error getting creating proxy: " + e.toString());
			future.h(e);
		}

		q<Void> conn1 = hubConnection.T();
		hubConnection.C(new Runnable() {
			@Override
			public void run() {
				AppLog.info("SignalrConnectorMirror - connected");
			}
		});

		conn1.c(new cv.a_2<Void>() {

			@Override
			public void run(Void arg0) throws Exception {
				AppLog.info("Connection success");
				hubProxy
						.c("joinRegister", cashRegisterId)
						.c(new cv.a_2<Void>() {

							@Override
							public void run(Void innerResult) throws Exception {
								AppLog.info("HubProxy connection success");
								future.g(null);
							}
						}).f(new f_2() {

					@Override
					public void onError(Throwable throwable) {
						AppLog.info("HubProxy connection error");
						future.h(throwable);
					}
				});
			}
		});

		conn1.f(new f_2() {

			@Override
			public void onError(Throwable throwable) {
				AppLog.info("Connection error");
				future.h(throwable);
				// A "Forbidden" message posts ToggleState; a null message skips that check.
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
			if (hubConnection != null && hubConnection.getState() != cv.d_2.Disconnected) {
				hubConnection.W();
			}
		} catch (Exception e) {
			// If W() throws and the connection is still not Disconnected, D() is tried instead.
			if (hubConnection != null && hubConnection.getState() != cv.d_2.Disconnected) {
				hubConnection.D();
			}
		}
	}

	public a_2 getHubConnection() {
		return hubConnection;
	}

	public d_2 getHubProxy() {
		return hubProxy;
	}
}
