/*
 * Receives push messages through the Google Play services GCM listener and parses the "message"
 * entry of each payload with Gson into a CheckInNotification. When any activity is resumed, it
 * increments the global notification count in AppGlobals and posts a PushNotificationEvent on the
 * default EventBus for visible screens to handle. Otherwise it passes the parsed object to
 * NotificationUtils to build a system notification. A separate public method rebroadcasts a raw
 * JSON message inside the app package, under an action keyed by its MessageType, using the action
 * and extra names declared as constants here.
 */
package com.cytevik.mpos.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import app.session.ActivityTracker;
import com.cytevik.mpos.events.PushNotificationEvent;
import com.cytevik.mpos.model.CheckInNotification;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.util.NotificationUtils;
import com.cytevik.mpos.util.Trace;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GCMPushReceiverService extends GcmListenerService {

    /**
     * Prefix of the broadcast action; sendNotification(String) appends the numeric MessageType to
     * it.
     */
    public static final String ACTION_PUSH_RECEIVE = "com.cytevik.mpos.push.intent.RECEIVE";

    public static final String ACTION_PUSH_OPEN = "com.cytevik.mpos.push.intent.OPEN";

    public static final String ACTION_PUSH_DELETE = "com.cytevik.mpos.push.intent.DELETE";

    /**
     * Extra key that carries the raw JSON message in that broadcast.
     */
    public static final String KEY_PUSH_DATA = "com.cytevik.mpos.Data";
    public static final String INTENT_TYPE = "intentType";
    public static final String NOTIFICATION_TYPE = "MessageType";
    public static final String MESSAGE = "message";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        Trace.d("Push received" + message);

        Gson gson = new Gson();
        // Gson returns null for a null or empty message, and the background branch then posts
        // nothing; a malformed string throws JsonSyntaxException before either branch runs.
        CheckInNotification notification = gson.fromJson(message, CheckInNotification.class);
        // The foreground branch ignores the parsed object and only bumps the counter and signals
        // EventBus subscribers.
        if (ActivityTracker.isAnyActivityResumed()) {
            Trace.d("app in forground");
            AppGlobals.getInstance().incrementNotificationCount();
            EventBus.getDefault().post(new PushNotificationEvent());
        } else {
            Trace.d("app not in forground");
            sendNotification(notification);
        }
    }

    private void sendNotification(CheckInNotification notification) {
        if (notification != null) {
            NotificationUtils.handleNotification(notification, GCMPushReceiverService.this);
        }
    }
    /**
     * Rebroadcasts the raw message with an action of ACTION_PUSH_RECEIVE plus the MessageType
     * number. For example, type 3 gives "com.cytevik.mpos.push.intent.RECEIVE3".
     */
    public void sendNotification(String message) {
        Trace.d("enter");
        try {
            // Text that is not a JSON object makes this constructor throw; the catch below
            // discards it, so nothing is broadcast and only the exit trace is logged.
            JSONObject jsonObject = new JSONObject(message);

            // optInt returns -1 when MessageType is missing or not numeric, and no broadcast is
            // sent. A numeric string such as "3" is coerced to 3.
            int iDNotificationType = jsonObject.optInt(NOTIFICATION_TYPE, -1);

            String packageName = getApplicationContext().getPackageName();

            if (iDNotificationType != -1) {
                Intent pushNotifyIntent = new Intent(ACTION_PUSH_RECEIVE + iDNotificationType);
                pushNotifyIntent.putExtra(KEY_PUSH_DATA, message);
                pushNotifyIntent.putExtra(INTENT_TYPE, ACTION_PUSH_RECEIVE);
                // setPackage limits delivery to receivers in this app.
                pushNotifyIntent.setPackage(packageName);
                sendBroadcast(pushNotifyIntent);
            }
        } catch (Exception e) {
        }
        Trace.d("exit");
    }


    /**
     * Posts a plain "GCM Message" notification with the raw text that opens
     * AppointmentListNewActivity. The fixed ID 0 makes each call replace the previous
     * notification.
     */
    private void sendNotificationTest(String message) {
        Intent intent = new Intent(this, AppointmentListNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once, so a second tap on the same
        // notification does nothing.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_cytevik_notification_white)
                .setContentTitle("GCM Message")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

}
