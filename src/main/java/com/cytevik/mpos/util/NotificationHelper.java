/*
 * Posts status-bar notifications for incoming appointment messages. handleNotification picks a
 * title and text for each message type and passes them to showCheckInNotification. That method
 * either posts a single notification with id 4004 or, when the app already has notifications
 * showing, cancels them and posts one combined notification with id 4005 through showNotification.
 * Each notification posted here is built by buildNotification on channel "10001", which is
 * registered just before each notify. Its text goes into a "content" extra that
 * getActiveNotificationText reads back to build the combined text.
 */
package com.cytevik.mpos.util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AppointmentMessage;
import com.cytevik.mpos.model.enums.NotificationType;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.connect.CytevikConnectActivity;
import com.cytevik.mpos.ui.activity.NotificationCenterActivity;

import java.util.Locale;

import resources2.Localizer;
import app.session.AppSession;

public class NotificationHelper {
    /**
     * Posts a notification with the fixed id 4005 that, when tapped, opens intent on top of
     * clazz's parent activities. Because the id is fixed, each call replaces the earlier 4005
     * notification.
     */
    public static void showNotification(Context context, Class<?> clazz, Intent intent, String notificationText) {
        PendingIntent pendingIntent;
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // addParentStack reads clazz's parent from the manifest, so Back from the opened screen
        // returns to that parent.
        stackBuilder.addParentStack(clazz);

        // Adds the Intent to the top of the stack
        stackBuilder.addNextIntent(intent);
        // Gets a PendingIntent containing the entire back stack
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API level S on, every PendingIntent must declare its mutability, so
            // FLAG_IMMUTABLE is used there. Older levels use FLAG_UPDATE_CURRENT, so a reused
            // request code picks up the new intent's extras.
            pendingIntent = stackBuilder.getPendingIntent(4005, PendingIntent.FLAG_IMMUTABLE);

        } else {
            pendingIntent = stackBuilder.getPendingIntent(4005, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String title = Localizer.getInstance().getString(R.string.app_name);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification = buildNotification(context, title, notificationText, pendingIntent);
        // On API 26 and later the channel must exist before notify, or nothing is shown. Creating
        // an existing channel id again does not change its importance.
        NotificationChannel channel = createNotificationChannel(notification);
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify(4005, notification.build());
    }

    /**
     * Shows title and message and opens clazz on tap. If the app already has active notifications,
     * it cancels them all and posts one notification holding this message followed by their texts.
     * That notification opens NotificationCenterActivity and carries the app-name title in place
     * of title.
     */
    public static void showCheckInNotification(Context context, Class<?> clazz, String title, String message) {
        AppLog.info("checkinOnTimeNotification coming");

        Intent notificationIntent = new Intent(context, clazz);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(clazz);
        PendingIntent pendingIntent;
        // Adds the Intent to the top of the stack
        stackBuilder.addNextIntent(notificationIntent);
        // Gets a PendingIntent containing the entire back stack
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = stackBuilder.getPendingIntent(4004,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = stackBuilder.getPendingIntent(4004,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty string means nothing is showing. The combined 4005 notification stores its full
        // text as content, so each later message is put in front of everything shown so far. For
        // example, with one active message "A", a new message "B" gives "B\nA \n".
        String notificationText = getActiveNotificationText(context, notificationManager);
        if (notificationText != null && notificationText.length() != 0) {
            try {
                notificationManager.cancelAll();
                notificationText = message + "\n" + notificationText;
                showNotification(context, clazz, new Intent(context, NotificationCenterActivity.class), notificationText);
            } catch (Exception e) {
                //Error in showing Notification
            }

        } else {
            // No notifications are active, so this posts a single notification with id 4004 that
            // opens clazz.
            NotificationCompat.Builder notification = buildNotification(context, title, message, pendingIntent);
            NotificationChannel channel = createNotificationChannel(notification);
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(4004, notification.build());
        }
    }

    /**
     * Joins the "content" extra of each notification this app is showing, each followed by " \n".
     * getActiveNotifications returns only the calling app's own notifications. A notification
     * without that extra adds the text "null" through string concatenation, and with no active
     * notifications the result is "".
     */
    public static String getActiveNotificationText(Context context, NotificationManager mNotificationManager) {
        String text = "";
        StatusBarNotification[] activeNotifications = mNotificationManager.getActiveNotifications();
        if (activeNotifications != null && activeNotifications.length > 0) {
            for (StatusBarNotification sb : mNotificationManager.getActiveNotifications()) {
                Bundle bundle = sb.getNotification().extras;
                text = text + bundle.get("content") + " \n";
            }
        }

        return text;
    }

    /**
     * Stores message under the "content" extra so that getActiveNotificationText can recover it
     * later. The channel id "10001" must match the id that createNotificationChannel registers.
     * The sub-text repeats both parts as "title: message", formatted with the default locale.
     */
    public static NotificationCompat.Builder buildNotification(Context context, String title, String message, PendingIntent pendingIntent) {
        Bundle extras = new Bundle();
        extras.putCharSequence("content", message);
        String extraNotificationText = String.format(Locale.getDefault(), "%s: %s", title, message);
        return new NotificationCompat.Builder(context, "10001")
                .setSmallIcon(R.drawable.ic_launcher_white)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(extraNotificationText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setExtras(extras)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent);
    }

    /**
     * Builds the high-importance channel "10001" with a red light and vibration, and sets the same
     * id on the given builder so that builder and channel agree. The caller must register the
     * returned channel with NotificationManager.
     */
    @TargetApi(26)
    public static NotificationChannel createNotificationChannel(NotificationCompat.Builder notificationBuilder) {

        // NotificationChannel is a new API for SDK 26+

        String id = "10001";

        CharSequence title = "PRIMARY_CHANNEL"; // The user-visible name of the channel.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(id, title, importance);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.RED);
        mChannel.enableVibration(true);
        // Android reads the pattern as alternating off and on durations in milliseconds, starting
        // with a delay before the first vibration.
        mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationBuilder.setChannelId(id);
        return mChannel;
    }

    /**
     * Fitness types (app.helpers.NotificationHelper) take precedence. Values unknown to NotificationType,
     * where fromValue gives null, are dropped without a log.
     */
    public static void handleNotification(AppointmentMessage appointmentMessage, Context context) {
        int notificationType = appointmentMessage.getMessageType();
        // Types known to app.helpers.NotificationHelper are handled entirely there and never reach
        // the switch below.
        if (app.helpers.NotificationHelper.isKnownNotificationType(notificationType)) {
            app.helpers.NotificationHelper.showNotification(context, appointmentMessage);
        } else {
            NotificationType type = NotificationType.fromValue(notificationType);
            if (type != null) {
                switch (type) {
                    case CHECKIN: {
                        String title = Localizer.getInstance().getString(R.string.app_name);
                        String guestName = CommonUtils.joinNameParts(appointmentMessage.getGuestFName(), appointmentMessage.getGuestLName());
                        // Converts the start time from yyyy-MM-dd'T'HH:mm:ss to an abbreviated
                        // month, day, year and 12-hour time with AM/PM.
                        String date = DateUtils.reformatDate(appointmentMessage.getStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd yyyy hh:mm a");
                        String message;
                        // A non-empty message text is used as it is. Only a null or empty text
                        // falls back to the localized check-in template, filled with the guest
                        // name, service name and date.
                        if (appointmentMessage.getMessageText() == null || appointmentMessage.getMessageText().equalsIgnoreCase("")) {
                            message = Localizer.getInstance().getFormattedString(R.string.notification_check_in, guestName, appointmentMessage.getServiceName(), date);
                        } else {
                            message = appointmentMessage.getMessageText();
                        }

                        NotificationHelper.showCheckInNotification(context, AppointmentListNewActivity.class, title, message);
                        break;
                    }
                    case CONNECT: {
                        Class<?> clazz = CytevikConnectActivity.class;
                        String title = Localizer.getInstance().getString(R.string.app_name);
                        String from = appointmentMessage.getSender();
                        String message = Localizer.getInstance().getFormattedString(R.string.notification_connect, from);
                        NotificationHelper.showCheckInNotification(context, clazz, title, message);
                        break;
                    }
                    case APPOINTMENT_COMPLETE: {
                        String title = Localizer.getInstance().getString(R.string.app_name);
                        String message = (appointmentMessage.getMessageText() == null || TextUtils.isEmpty(appointmentMessage.getMessageText())) ? "" : appointmentMessage.getMessageText();
                        NotificationHelper.showCheckInNotification(context, AppointmentListNewActivity.class, title, message);
                        break;
                    }
                    case THERAPIST_CHECK_IN:
                        NotificationHelper.showCheckInNotification(context, AppointmentListNewActivity.class, Localizer.getInstance().getString(R.string.therapist_checkin_title), appointmentMessage.getMessageText());
                        break;
                    case THERAPIST_CHECK_OUT:

                        AppSession.getInstance()
                                .isTherapistCheckedOut();
                        // The title follows the session's check-out state: the check-out title
                        // when it reports checked out, otherwise the forgot-to-check-out title.
                        String title = "";
                        if (AppSession.getInstance()
                                .isTherapistCheckedOut()) {
                            title = Localizer.getInstance().getString(R.string.therapist_checkout_title);
                        } else {
                            title = Localizer.getInstance().getString(R.string.therapist_checkout_forgot_title);

                        }
                        NotificationHelper.showCheckInNotification(context, AppointmentListNewActivity.class, title, appointmentMessage.getMessageText());
                        break;
                    case AUTOPAY_SUCCESS:
                        NotificationHelper.showCheckInNotification(context, AppointmentListNewActivity.class, Localizer.getInstance().getString(R.string.app_name), appointmentMessage.getMessageText());
                        break;
                    case AUTOPAY_FAILURE:
                        NotificationHelper.showCheckInNotification(context, AppointmentListNewActivity.class, Localizer.getInstance().getString(R.string.app_name), appointmentMessage.getMessageText());
                        break;
                    // Only NotificationType values with no case here reach this branch. Unknown
                    // integers were already dropped by the null check.
                    default:
                        AppLog.error("Notification type " + notificationType + " not found");
                        break;
                }
            }
        }
    }
}
