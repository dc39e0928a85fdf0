/*
 * Runs FCM token registration as enqueued background work by calling FcmUtils with this service as
 * context; a SecurityException is logged and printed rather than ending the work with a crash.
 */
package com.cytevik.mpos.services;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.FcmUtils;

public class FCMRegistrationJobIntentService extends JobIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        try {
            intent.getStringExtra("fcm_token");
            FcmUtils.registerFcmToken(this);
        } catch (SecurityException e) {
            AppLog.error(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
