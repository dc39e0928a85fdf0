/*
 * Runs as a foreground IntentService that reads a token from the "fcm_token" extra of each start
 * intent and hands it, with this service as context, to FcmUtils.sendTokenToServer. onCreate puts
 * the service in the foreground before any intent is handled. On Android 8.0 and later it first
 * creates a notification channel with no importance and shows an ongoing app-name notification.
 * Older releases get a blank Notification instead.
 */
package com.cytevik.mpos.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.FcmUtils;

public class FCMRegistrationIntentService extends IntentService {


	public FCMRegistrationIntentService(String s) {
		super(s);
	}

	public FCMRegistrationIntentService() {

		super("");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			startForeGroundNotification();
		} else {
			// Below Android 8.0 channels do not exist, so a blank Notification with the same ID 1
			// is enough to enter the foreground.
			startForeground(1, new Notification());
		}
	}

	private void startForeGroundNotification() {
		String channel_ID = "10001";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel mChannel;

			mChannel = new NotificationChannel(channel_ID,
					"MPOS_CHANNEL",
					NotificationManager.IMPORTANCE_NONE);

			((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(mChannel);
		}
		// The channel ID must match the channel created just above, or Android 8.0 and later
		// cannot post this foreground notification.
		startForeground(1, new NotificationCompat.Builder(this, channel_ID).setOngoing(true)
				.setSmallIcon(R.drawable.ic_cytevik_notification_white)
				.setContentTitle(getString(R.string.app_name))
				.setPriority(Notification.PRIORITY_HIGH)
				.setCategory(Notification.CATEGORY_SERVICE).build());
	}
	@Override
	protected void onHandleIntent(Intent intent) {
	// A missing "fcm_token" extra yields null, which is passed to FcmUtils.sendTokenToServer as is.
	String token = 	intent.getStringExtra("fcm_token");
		FcmUtils.sendTokenToServer(this, token);
	}

}
