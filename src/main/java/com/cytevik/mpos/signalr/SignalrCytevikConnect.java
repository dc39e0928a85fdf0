package com.cytevik.mpos.signalr;

import com.cytevik.mpos.model.SignalRSettings;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.NoOpLogger;

import app.common.ids.ConfigManager;
import app.event.ToggleState;
import app.session.AppSession;

import cv.f_2;
import cv.j_2;
import cv.q;

import gv.a_2;
import gv.d_2;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared instance joining the current user on "appointmentHub"; each connect() replaces the
 * previous connection and future.
 */
public class SignalrCytevikConnect {

	private a_2 hubConnection;
	private d_2 hubProxy;
	private q<Void> future;

	private static SignalrCytevikConnect instance;

	protected SignalrCytevikConnect() {
	}

	public static synchronized SignalrCytevikConnect getInstance() {
		if (instance == null) {
			instance = new SignalrCytevikConnect();
		}
		return instance;
	}

	/**
	 * The future gets g(null) only after joinUser succeeds; failures in proxy creation, connecting
	 * or joining call h.
	 */
	public q<Void> connect(String token) {

		future = new q<>();
		// Uses the booking state's URL when both the state and its URL are non-null, otherwise the
		// configured URL.
		SignalRSettings appointment = AppSession.getInstance().getBookingState();
		String signalrUrl = appointment != null && appointment.getSignalrUrl() != null
				? appointment.getSignalrUrl()
				: ConfigManager.getInstance().getCurrentConfiguration().getSignalrUrl();
		// The token is sent as given, without URL encoding or trimming.
		hubConnection = new a_2(signalrUrl, "oAuthToken=" + token, true, new NoOpLogger());

		try {
			hubProxy = hubConnection.a0("appointmentHub");
		} catch (j_2 e) {
			AppLog.info("SignalrCytevikConnect - Error getting creating proxy: " + e.toString());
			future.h(e);
		}

		q<Void> conn1 = hubConnection.T();
		hubConnection.C(new Runnable() {
			@Override
			public void run() {
				AppLog.info("SignalrCytevikConnect - connected");
			}
		});

		// Read once before the connection completes, so joinUser sends the user current at connect
		// time; getCurrentAppointment() must be non-null.
		final String finalUserId = AppSession.getInstance().getCurrentAppointment().getUserId();
		conn1.c(new cv.a_2<Void>() {

			@Override
			public void run(Void arg0) throws Exception {
				AppLog.info("Connection success");
				hubProxy
						.c("joinUser",finalUserId)
						.c(new cv.a_2<Void>() {

							@Override
							public void run(Void innerResult) throws Exception {
								AppLog.info("SignalrCytevikConnect HubProxy connection success");
								future.g(null);
							}
						}).f(new f_2() {

					@Override
					public void onError(Throwable throwable) {
						AppLog.info("SignalrCytevikConnect HubProxy connection error");
						future.h(throwable);
					}
				});
			}
		});

		conn1.f(new f_2() {

			@Override
			public void onError(Throwable throwable) {
				AppLog.info("SignalrCytevikConnect Connection error");
				// disconnect() may already have set future to null.
				if (future!=null) {
					future.h(throwable);
				}
				// A "Forbidden" message posts ToggleState; a null message skips that check.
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
