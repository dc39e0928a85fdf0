/*
 * Receives broadcasts for push payloads and dispatches on the "intentType" extra to the open,
 * delete or receive handler. On receive, the JSON string in the "com.cytevik.mpos.Data" extra is
 * built into a notification and passed to PushNotificationManager. On API 23 and up, the app's own
 * notifications that are still showing are read back through their "content" extra. Their text is
 * appended to the new alert, they are cancelled, and the open and delete intents then carry
 * "notificationCenter" instead of the payload. Subclasses supply the alert text through getMessage
 * and handle taps through onPushOpen.
 */
package com.cytevik.mpos.receiver.pushreceiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.PushNotificationManager;
import com.cytevik.mpos.util.Trace;

import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for all receivers to handle push payload
 */
public abstract class BasePushReceiver extends BroadcastReceiver {
    /**
     * Alerts longer than this many characters get BigTextStyle so the full text can be expanded.
     * For example, a 39-character alert qualifies and a 38-character one does not.
     */
    protected static final int SMALL_NOTIFICATION_MAX_CHARACTER_LIMIT = 38;

    @Override
    public void onReceive(Context context, Intent intent) {
        Trace.d(String.valueOf(intent));
        String intentType = intent.getStringExtra("intentType");
        // Any other intentType value matches no case, and the broadcast is ignored.
        switch (intentType) {
            case "com.cytevik.mpos.push.intent.OPEN":
                onPushOpen(context, intent);
                break;
            case "com.cytevik.mpos.push.intent.DELETE":
                onPushDelete(context, intent);
                break;
            case "com.cytevik.mpos.push.intent.RECEIVE":
                onPushReceive(context, intent);
                break;
        }
    }

    /**
     * sends the notification to the notification center
     */

    protected void onPushReceive(final Context context, final Intent intent) {
        /* extract the push notification message */
        String data = intent.getStringExtra("com.cytevik.mpos.Data");
        // The raw JSON string is passed on unparsed; parsing happens in getNotification.
        sendNotification(context, data);

    }


    /**
     * JSONException and NullPointerException from building the notification are logged and
     * swallowed. The notification then stays null and nothing is shown.
     */
    public void sendNotification(Context context, String data) {
        Notification notification = null;
        try {
            notification = getNotification(context, data);
        } catch (JSONException e) {
            Trace.d("JSONException in getNotification message");
        } catch (NullPointerException e) {
            Trace.d("NullPointerException in getNotification message");
        }

        Trace.d(String.valueOf(notification));
        if (notification != null) {
            //send the push notification
            PushNotificationManager.getInstance().showNotification(context, notification);
        }
    }

    /**
     * The default does nothing. It runs when a notification is dismissed, because its delete
     * intent carries the DELETE intentType back to onReceive.
     */
    public void onPushDelete(final Context context, final Intent intent) {
    }

    /**
     * The intent's Data extra holds either the original JSON payload or "notificationCenter" when
     * several alerts were merged into one notification.
     */
    public abstract void onPushOpen(final Context context, final Intent intent);

    /**
     * Appends each active notification's "content" extra followed by " \n". A notification without
     * that extra contributes the text "null". Below API 23 this returns "", so merging never
     * happens there.
     */
    protected String getCombinedMessage(Context context, NotificationManager notificationManager) {
        String tempAlert = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (notificationManager.getActiveNotifications() != null && notificationManager.getActiveNotifications().length > 0) {
                for (StatusBarNotification notify : notificationManager.getActiveNotifications()) {
                    tempAlert = tempAlert + notify.getNotification().extras.get("content") + " \n";
                }
            }
        }
        return tempAlert;
    }

    //builds the notification from the push payload
    protected Notification getNotification(Context context, String data) throws JSONException, NullPointerException {
        // Malformed data throws JSONException here. The title falls back to the app name when
        // "title" is absent.
        JSONObject payload = new JSONObject(data);
        String title = payload.optString("title", context.getResources().getString(R.string.app_name));
        String alert = null;
        Intent openIntent, deleteIntent;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A non-empty result means earlier notifications are still visible, which selects the
        // merged branch below.
        String tempAlert = getCombinedMessage(context, notificationManager);
        String packageName = context.getPackageName();
        Trace.d("default pending intent for notification center set");
        String openIntentString = "com.cytevik.mpos.push.intent.OPEN";
        String deleteIntentString = "com.cytevik.mpos.push.intent.DELETE";
        Trace.d("alert=" + tempAlert);
        if (tempAlert == null || tempAlert.length() == 0) {
            alert = getMessage(context, data);

            // MessageType 3 turns the open action into "com.cytevik.mpos.push.intent.OPEN3"; -1
            // means the key is absent, so the plain action is kept.
            int notificationType = payload.optInt("MessageType", -1);
            // When tempAlert is empty, there are no active notifications on any API level, so this
            // reduces to "MessageType is present". For example, MessageType 5 gives actions ending
            // in OPEN5 and DELETE5.
            if (notificationType != -1 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (notificationManager.getActiveNotifications() == null || notificationManager.getActiveNotifications().length <= 0))) {
                openIntentString += notificationType;
                deleteIntentString += notificationType;
                Trace.d("pending intent for AppointmentDetailActivity set");
            }
            openIntent = new Intent(openIntentString);
            openIntent.putExtra("com.cytevik.mpos.Data", data);
            // The intentType extra stays the plain OPEN value even when the action is suffixed, so
            // onReceive still routes the tap to onPushOpen.
            openIntent.putExtra("intentType", "com.cytevik.mpos.push.intent.OPEN");
            // setPackage limits delivery of the broadcast to receivers inside this app's package.
            openIntent.setPackage(packageName);

            deleteIntent = new Intent(deleteIntentString);
            deleteIntent.putExtra("com.cytevik.mpos.Data", data);
            deleteIntent.putExtra("intentType", "com.cytevik.mpos.push.intent.DELETE");
            deleteIntent.setPackage(packageName);

        } else {
            // The new message comes first, followed by the texts of the notifications still
            // showing. These intents never get a MessageType suffix.
            alert = getMessage(context, data);
            alert += "\n" + tempAlert;
            openIntent = new Intent(openIntentString);
            openIntent.putExtra("com.cytevik.mpos.Data", "notificationCenter");
            openIntent.putExtra("intentType", "com.cytevik.mpos.push.intent.OPEN");
            openIntent.setPackage(packageName);
            deleteIntent = new Intent(deleteIntentString);
            deleteIntent.putExtra("com.cytevik.mpos.Data", "notificationCenter");
            deleteIntent.putExtra("intentType", "com.cytevik.mpos.push.intent.DELETE");
            deleteIntent.setPackage(packageName);
        }
        try {
            // Clears every notification this app has posted, so the new one replaces them rather
            // than stacking. A failure here is ignored so that building still finishes.
            notificationManager.cancelAll();
        } catch (Exception e) {

        }

        // A PendingIntent's identity ignores extras. Without distinct random request codes,
        // FLAG_UPDATE_CURRENT would rewrite the payload of an earlier notification's intent that
        // has the same action.
        Random rd = new Random();
        int force = rd.nextInt();
        int deleteforce = rd.nextInt();

        String ticker = String.format(Locale.getDefault(), "%s: %s", title, alert);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, force, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent deleteIntentPending = PendingIntent.getBroadcast(context, deleteforce, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        Bundle extras = new Bundle();

        // Stored under "content" so that a later getCombinedMessage call can read this alert back
        // from the active notification.
        extras.putCharSequence("content", alert);

        /* set the notification icon, title, and ticker */
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title)
                .setContentText(alert)
                .setTicker(ticker)
                .setSmallIcon(R.drawable.ic_cytevik_notification_white)
                .addExtras(extras)
                .setColor(context.getResources().getColor(R.color.black))
                .setContentIntent(pendingIntent)
                .setDeleteIntent(deleteIntentPending)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL);

        if (alert != null && alert.length() > SMALL_NOTIFICATION_MAX_CHARACTER_LIMIT) {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(alert);
            builder.setStyle(style);
        }

        // Notification channels exist from API 26, and the builder's channel id must match the
        // registered one. Registering the same id again leaves an existing channel's lights and
        // vibration settings as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level
            NotificationChannel notificationChannel = new NotificationChannel("10001", "MPOS_CHANNEL", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            builder.setChannelId("10001");
            notificationManager.createNotificationChannel(notificationChannel);
        }

        return builder.build();
    }

    /**
     * Called once per notification with the raw data string, in both the single and the merged
     * branch.
     */
    protected abstract String getMessage(Context context, String data);
}
