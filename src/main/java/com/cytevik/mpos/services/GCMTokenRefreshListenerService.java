/*
 * When Google Play services reports an instance ID token refresh, starts
 * GCMRegistrationIntentService to fetch the new token and register it with the server.
 */
package com.cytevik.mpos.services;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class GCMTokenRefreshListenerService extends InstanceIDListenerService {
	@Override
	public void onTokenRefresh() {
		Intent intent = new Intent(this, GCMRegistrationIntentService.class);
		startService(intent);
	}
}
