package com.cytevik.mpos.signalr;

import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.NoOpLogger;

import app.event.ToggleState;

import cv.f_2;
import cv.j_2;
import cv.q;

import gv.a_2;
import gv.d_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared instance; each connect() builds a new connection and future, replacing the old references
 * without disconnecting them first.
 */
public class SignalrConnector {

	private a_2 hubConnection;
	private d_2 hubProxy;
	private q<Void> future;

	private static SignalrConnector instance;

	protected SignalrConnector() {
	}

	public static synchronized SignalrConnector getInstance() {
		if (instance == null) {
			instance = new SignalrConnector();
		}
		return instance;
	}

	/**
	 * The returned future gets g(null) only after both the connection and joinCenter succeed;
	 * every failure path calls h with the throwable.
	 */
	public q<Void> connect(String hubToken, final String centerId, String sigRUrl) {
		future = new q<>();
		String encodeStoreHubToken = "";
		try {
			// The token is URL-encoded because it travels in the "hubToken=" query string.
			encodeStoreHubToken = URLEncoder.encode(hubToken, "UTF-8");
			AppLog.info("SignalR token encoded");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		hubConnection = new a_2(sigRUrl, "hubToken=" + encodeStoreHubToken, false, new NoOpLogger());

		try {
			// A proxy failure reports to the future, but the connection is still started and its
			// success callback uses hubProxy.
			hubProxy = hubConnection.a0("AppointmentHub");
		} catch (j_2 e) {
			AppLog.info("SignalrConnector - Error getting creating proxy: " + e.toString());
			future.h(e);
		}

		q<Void> conn1 = hubConnection.T();
		hubConnection.C(new Runnable() {
			@Override
			public void run() {
				AppLog.info("SignalrConnector - connected");
			}
		});

		conn1.c(new cv.a_2<Void>() {

			@Override
			public void run(Void arg0) throws Exception {
				AppLog.info("Connection success");
				hubProxy
						.c("joinCenter", centerId)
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
				// disconnect() sets future to null, and an error can arrive after that.
				if (future!=null) {
					future.h(throwable);
				}
				// A "Forbidden" message posts ToggleState; the message may be null, so it is
				// checked first.
				if (throwable.getLocalizedMessage()!=null && throwable.getLocalizedMessage().contains("Forbidden")) {
					EventBus.getDefault().post(new ToggleState());
				}
			}
		});

		return future;
	}

	public void disconnect() {
		AppLog.info("Connection disconnect");
		// Fields are cleared before stopping; any exception from W() is ignored.
		hubProxy = null;
		future = null;
		try {
			if (hubConnection != null && hubConnection.getState() != cv.d_2.Disconnected) {
				hubConnection.W();
			}
		} catch (Exception e) {
		}
	}

	public a_2 getHubConnection() {
		return hubConnection;
	}

	public d_2 getHubProxy() {
		return hubProxy;
	}
}
