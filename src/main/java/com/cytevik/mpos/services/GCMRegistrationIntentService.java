/*
 * Foreground IntentService that fetches a GCM registration token from InstanceID for the project
 * ID in resources and registers it with the backend through RestClient. Each start intent runs
 * registerGCM on the worker thread. The server call is skipped only when SharedPrefUtils records
 * an earlier successful registration ("push_token_status") for the same token stored under
 * "PUSH_TOKEN". On a successful response the callback stores the token and sets the status flag,
 * and later runs compare against these values. onCreate puts the service in the foreground with
 * notification ID 1, creating a silent channel on Android 8.0 and later.
 */
package com.cytevik.mpos.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.iid.InstanceID;
import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.PushNotificationRegistrationRequest;
import com.cytevik.mpos.model.PushNotificationRegistrationResponse;
import com.cytevik.mpos.model.enums.DeviceType;
import com.cytevik.mpos.model.enums.OsTypes;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;

public class GCMRegistrationIntentService extends IntentService {

	public GCMRegistrationIntentService() {
		super("");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			startForegroundNotification();
		} else {
			startForeground(1, new Notification());
		}
	}

	private void startForegroundNotification() {
		String channel_ID = "10001";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel mChannel;

			mChannel = new NotificationChannel(channel_ID,
					"MPOS_CHANNEL",
					NotificationManager.IMPORTANCE_NONE);

			((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(mChannel);
		}
		startForeground(1, new NotificationCompat.Builder(this, channel_ID).setOngoing(true)
				.setSmallIcon(R.drawable.ic_cytevik_notification_white)
				.setContentTitle(getString(R.string.app_name))
				.setPriority(Notification.PRIORITY_HIGH)
				.setCategory(Notification.CATEGORY_SERVICE).build());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Trace.d("enter");
		registerGCM();
		Trace.d("exit");

	}

	private void registerGCM() {
		String token = null;
		try {

			InstanceID instanceID = InstanceID.getInstance(this);
			// getToken is a blocking call that throws IOException on failure. onHandleIntent runs
			// on the IntentService worker thread, so it does not stall the UI, and any exception
			// lands in the catch below.
			token = instanceID.getToken(getString(R.string.google_project),
					"GCM", null);
			Trace.i("GCM Registration Token: " + token);
			if (token != null) {
				String pushTokenFromSharedPreference = SharedPrefUtils.getString("PUSH_TOKEN",
						"");
				boolean push_token_status = SharedPrefUtils.getBoolean("push_token_status",false);

				// Example: with the status true and stored token "A", a new token "A" sends
				// nothing and a new token "B" registers again. With the status false, the token is
				// registered whatever value is stored.
				if (push_token_status) {
					// re-register only when the token has changed
					if (pushTokenFromSharedPreference != null
							&& !TextUtils.equals(pushTokenFromSharedPreference,
							token)) {
						registerPushTokenWithServer(token);
					}

				} else {
					registerPushTokenWithServer(token);
				}
			}
			Trace.d("GCMRegIntentService token: " + token);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the token with app ID 12, the phone device type and the Android OS type, authorised by
	 * the current user access token from AppGlobals. The call is queued asynchronously, so the
	 * preferences are written in the callback after this method has returned.
	 */
	private void registerPushTokenWithServer(final String token) {
		Trace.d("GCM RegIntentService Notification CALLED");
		SharedPreferences preferences = SharedPrefUtils.getPreferences();
		String userAccessToken =  AppGlobals.getInstance().getAccessToken();
		String pushToken = preferences.getString("pushToken",
				null);
		PushNotificationRegistrationRequest pushNotificationRegistrationRequest = new PushNotificationRegistrationRequest();
		pushNotificationRegistrationRequest.setNotificationId(token);
		pushNotificationRegistrationRequest
				.setAppId(12);
		pushNotificationRegistrationRequest.setDeviceType(DeviceType.PHONE
				.getValue());
		pushNotificationRegistrationRequest.setOsType(OsTypes.ANDROID
				.getValue());

		RestClient
				.get().registerPushNotificationToken(userAccessToken,
						pushNotificationRegistrationRequest)
				.enqueue(new ApiCallback<PushNotificationRegistrationResponse>(
						getApplicationContext()) {
					@Override
					protected void onSuccess(
							PushNotificationRegistrationResponse result) {

						// Preferences change only when the response has no error and reports
						// isRegistered. API errors and transport failures leave them as they were,
						// so the next run attempts registration again.
						if (result.getError() == null) {
							if (result.isIsRegistered()) {
								Trace.d("GCM RegIntentService Notification ID registration success");
								// save in pref here

								SharedPreferences sharedpreferences = SharedPrefUtils.getPreferences();
								SharedPreferences.Editor editor = sharedpreferences
										.edit();
								editor.putString("pushToken",
										token);
								// apply writes asynchronously. The same token is also saved under
								// "PUSH_TOKEN", the key registerGCM compares against.
								editor.apply();

								if (result != null) {

									// Inside the isIsRegistered check this stores true, which
									// makes the next run send only when the token has changed.
									SharedPrefUtils.putBoolean(
											"push_token_status",
											result.isIsRegistered());
									SharedPrefUtils.putString(
											"PUSH_TOKEN",
											token);
								}
							}
						}

					}

					@Override
					protected void onApiError(APIError apiError) {

					}

					@Override
					protected void onApiError(Throwable throwable) {

					}
				});

	}

}
