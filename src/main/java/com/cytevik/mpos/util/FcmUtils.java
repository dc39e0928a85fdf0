/*
 * Sends this device's Firebase Cloud Messaging token to the app server. registerFcmToken runs only
 * while AppSession holds an access token, fetches the token asynchronously and passes it to
 * sendTokenToServer. That method posts the token with fixed device fields and, once the server
 * confirms registration, stores it in preferences under "FCM_PUSH_TOKEN". handlePushPayload
 * separately passes incoming appointment messages to NotificationHelper.
 */
package com.cytevik.mpos.util;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.cytevik.mpos.model.AppointmentMessage;
import com.cytevik.mpos.model.DeviceInfo2;
import com.cytevik.mpos.model.RegistrationResponse;
import com.cytevik.mpos.model.enums.DeviceType2;
import com.cytevik.mpos.model.enums.OperatingSystem;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class FcmUtils {
    public static int requestCode = 456;

    /**
     * Returns at once, and the token arrives later on the listener; nothing is fetched when the
     * session token is null or blank as StringUtils.isNullOrBlank judges it.
     */
    public static void registerFcmToken(final Context context) {
        try {
            final String accessToken = AppSession.getInstance().getAccessToken();
            if (!StringUtils.isNullOrBlank(accessToken)) {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // A failed fetch is only logged, so no registration request is sent for
                        // that attempt.
                        if (!task.isSuccessful()) {
                            AppLog.error("Utils Error in Registering in FCM" + task.getException());
                            return;
                        }
                        // Registration token from the completed task
                        String token = task.getResult();
                        AppLog.error("Utils Registering in FCM" + token);
                        sendTokenToServer(context, token);
                    }
                });
            }
        } catch (Exception e) {
            // Only exceptions thrown while starting the fetch land here; failures inside the
            // listener happen later and are handled there.
            AppLog.error("Utils Error in Registering in FCM" + e);
            e.printStackTrace();
        }
    }

    public static void sendTokenToServer(Context context, final String token) {
        // The access token is read again at send time, so a direct call uses whatever session is
        // current then.
        String accessToken = AppSession.getInstance().getAccessToken();
        DeviceInfo2 deviceInfo = new DeviceInfo2();
        deviceInfo.setNotificationId(token);
        deviceInfo.setAppId(12);
        deviceInfo.setDeviceType(DeviceType2.PHONE.getDevType());
        deviceInfo.setOsType(OperatingSystem.ANDROID.getOs());

        // The request is queued and this method returns before it completes; the result is handled
        // in the callback methods below.
        ApiClient2.getService().registerDevice(accessToken, deviceInfo).enqueue(new BaseCallback<RegistrationResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                AppLog.error(t.getMessage());
                t.printStackTrace();
            }

            @Override
            protected void onApiError(ApiError error) {
                AppLog.error(error.getMessage());
            }

            @Override
            protected void onSuccess(RegistrationResponse data) {
                // The token is saved only when the response has no error and reports registered,
                // so any failure leaves the previously stored value as it was.
                if (data.getError() == null && data.isRegistered()) {
                    AppLog.info("FCM RegIntentService Notification ID registration success");
                    PreferenceUtil.putString("FCM_PUSH_TOKEN", token);
                } else {
                    AppLog.info("FCM RegIntentService UNsuccess");
                }
            }
        });

    }


    public static void handlePushPayload(Context context, AppointmentMessage appointMessage) {
        // A null message is ignored.
        if (appointMessage != null) {
            NotificationHelper.handleNotification(appointMessage, context);
        }
    }

}
