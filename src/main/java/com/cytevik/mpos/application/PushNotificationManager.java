/*
 * Keeps one process-wide manager that posts notifications through the system NotificationManager
 * and counts every non-null request. Callers reach it through getInstance().
 * setShouldShowNotifications only stops the posting, so getNotificationCount keeps rising while
 * posting is switched off.
 */
package com.cytevik.mpos.application;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.cytevik.mpos.util.Trace;

import java.util.concurrent.atomic.AtomicInteger;

public class PushNotificationManager {

	private final AtomicInteger notificationCount = new AtomicInteger(0);
	private volatile boolean shouldShowNotifications = true;

	public static PushNotificationManager getInstance() {
		return Singleton.INSTANCE;
	}

	/**
	 * Holder class: INSTANCE is built when getInstance first touches it, and class initialization
	 * runs once even under concurrent calls.
	 */
	public static class Singleton {
		private static final PushNotificationManager INSTANCE = new PushNotificationManager();
	}

	public void setShouldShowNotifications(boolean shouldShowNotifications) {
		this.shouldShowNotifications = shouldShowNotifications;
	}

	public int getNotificationCount() {
		return notificationCount.get();
	}

	public void showNotification(Context context, Notification n) {
		// A null context or notification returns before counting, so neither adds to the total.
		if (context == null) {
			return;
		} else if (n == null) {
			return;
		}
		notificationCount.incrementAndGet();
		if (shouldShowNotifications) {
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The current time cut to int serves as the id, so two posts in the same millisecond
			// share an id and the later one replaces the earlier.
			int id = (int) System.currentTimeMillis();
			try {
				nm.notify(id, n);
			} catch (SecurityException se) {
				// Retry with only sound and lights as defaults
				n.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
				nm.notify(id, n);
			}
			Trace.d("exit-" + n);
		}
	}

}
