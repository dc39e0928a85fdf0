/*
 * Posts local notifications for incoming check-in style payloads. handleNotification maps the
 * payload's message type to a target activity, a title and a text. It then calls
 * checkinOnTimeNotification, which either posts one notification under NOTIF_CHECK_IN or, when
 * other notifications of the app are still active, cancels them all and posts one merged
 * notification under NOTIF_CHECK_COMB that opens the notification center. Every notification goes
 * through the same builder and one high-importance channel on Android O and later. The message
 * text is stored in a "content" extra so that later merges can read it back from active
 * notifications.
 */
package com.cytevik.mpos.util;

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

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity;
import com.cytevik.mpos.model.CheckInNotification;
import com.cytevik.mpos.model.enums.NotificationMessageType;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.connect.CytevikConnectActivity;
import com.cytevik.mpos.ui.activity.NotificationCenterActivity;

import java.util.Locale;

public class NotificationUtils {

    /**
     * The same id is given to the builder and to the channel, so notifications land in the channel
     * that getNotificationChannel creates.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    private Context mContext;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;

    /**
     * Fixed ids: a new notification replaces the shown one with the same id, and these ids also
     * serve as the PendingIntent request codes.
     */
    private final static int NOTIF_CHECK_IN = 4004;
    private final static int NOTIF_CHECK_COMB = 4005;

    public static void checkinOnTimeNotification(Context context, Class<?> parentActivity, String title, String message) {
        Trace.d("checkinOnTimeNotification coming");
        Intent resultIntent = new Intent(context, parentActivity);
        PendingIntent pendingIntent = null;
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The back stack is the parent activity's declared parents followed by the target, so Back
        // from the opened screen returns to its parent.
        stackBuilder.addParentStack(parentActivity);
        stackBuilder.addNextIntent(resultIntent);
        // FLAG_UPDATE_CURRENT with a fixed request code reuses one PendingIntent and refreshes its
        // extras each time.
        pendingIntent = stackBuilder.getPendingIntent(NOTIF_CHECK_IN, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Non-empty while earlier notifications are still showing; one active notification with
        // content "A" gives "A \n".
        String notiMessage = getCombinedMessage(context, notificationManager);

        // Merge with already shown notifications into a single one opening the notification center
        if (notiMessage != null && !notiMessage.isEmpty()) {
            // Clears every notification this app has shown, so the merged one replaces them all.
            notificationManager.cancelAll();
            // The new text comes first and the older texts follow: "B" with "A \n" active becomes
            // "B\nA \n".
            message = message + "\n" + notiMessage;
            Intent notificationCenterIntent = new Intent(context, NotificationCenterActivity.class);
            // The given title is dropped here. The merged notification is titled with the app name
            // and opens NotificationCenterActivity, and parentActivity only supplies its back
            // stack.
            checkinNotificationWithIntent(context, parentActivity, notificationCenterIntent, message);
        } else {
            NotificationCompat.Builder builder = getNotifcationBuilder(context, title, message, pendingIntent);
            // Channels must exist before notify on O and later. Creating one with an existing id
            // does not reset the user's channel settings.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = getNotificationChannel(builder);
                notificationManager.createNotificationChannel(channel);
            }

            notificationManager.notify(NOTIF_CHECK_IN, builder.build());
        }
    }

    public static void checkinNotificationWithIntent(Context context, Class<?> parentActivity, Intent resultIntent, String message) {

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        stackBuilder.addParentStack(parentActivity);

        stackBuilder.addNextIntent(resultIntent);

        // A separate request code keeps this PendingIntent apart from the single check-in one, so
        // updating one does not change the other.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(NOTIF_CHECK_COMB, PendingIntent.FLAG_UPDATE_CURRENT);

        String title = context.getString(R.string.app_name);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = getNotifcationBuilder(context, title, message, pendingIntent);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = getNotificationChannel(builder);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(NOTIF_CHECK_COMB, builder.build());

    }

    /**
     * Shared builder: big-text style shows multi-line merged messages in full, tapping cancels the
     * notification, the default sound plays, and the message is copied into the "content" extra
     * that getCombinedMessage reads.
     */
    private static NotificationCompat.Builder getNotifcationBuilder(Context context, String title, String message, PendingIntent pendingIntent) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence("content", message);
        // Ticker text reads "title: message", formatted with the default locale.
        String ticker = String.format(Locale.getDefault(), "%s: %s", title, message);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_cytevik_notification_white);
        builder.setContentTitle(title).setContentText(message).setTicker(ticker).setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true).setExtras(bundle)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent);
        return builder;
    }

    /**
     * Describes the single high-importance channel with lights and vibration. It also sets the
     * builder's channel id, so it changes the builder passed in; callers must still register the
     * returned channel with NotificationManager.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel getNotificationChannel(NotificationCompat.Builder builder) {

        String channelName = "PRIMARY_CHANNEL";


        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);

        notificationChannel.enableLights(true);

        notificationChannel.setLightColor(Color.RED);

        notificationChannel.enableVibration(true);

        // The pattern alternates wait and vibrate durations in milliseconds, starting with a 100
        // ms wait.
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


        builder.setChannelId(NOTIFICATION_CHANNEL_ID);

        return notificationChannel;
    }

    /**
     * Nothing is posted when getByValue returns null or when the type has no case below. Every
     * posted notification goes through checkinOnTimeNotification, so it may be merged with those
     * already showing.
     */
    public static void handleNotification(CheckInNotification checkInNotification, Context context) {
        Class<?> cls = null;
        NotificationMessageType message = NotificationMessageType.getByValue(checkInNotification.getMessageType());
        if (message != null) {
            switch (message) {

                case CHECKIN:
                    cls = AppointmentListNewActivity.class;
                    String appName = context.getString(R.string.app_name);

                    String guestName = Utilities.getGuestName(checkInNotification.getGuestFName(), checkInNotification.getGuestLName());
                    // Converts the sent date from the "yyyy-MM-dd'T'HH:mm:ss" form into a
                    // month-day-year, 12-hour display form.
                    String time = DateUtils.reformatDate(checkInNotification.getSentDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd yyyy hh:mm a");
                    String notificationMessage = "";

                    // Server text wins. Otherwise the check-in string resource is filled with the
                    // guest name, the service name and the time, in that order.
                    if (checkInNotification.getMessageText() != null && !checkInNotification.getMessageText().equalsIgnoreCase("")) {
                        notificationMessage = checkInNotification.getMessageText();
                    } else {
                        notificationMessage = String.format(context.getResources().getString(R.string.notification_check_in), guestName, checkInNotification.getServiceName(), time);
                    }
                    checkinOnTimeNotification(context, cls, appName, notificationMessage);
                    break;

                case CONNECT:
                    cls = CytevikConnectActivity.class;
                    String connectTitle = context.getString(R.string.app_name);
                    String sender = checkInNotification.getSender();
                    String connectMessage = "";
                    // The connect string resource takes only the sender as its argument.
                    connectMessage = String.format(context.getResources().getString(R.string.notification_connect), sender);

                    checkinOnTimeNotification(context, cls, connectTitle, connectMessage);
                    break;

                case APPOINTMENT_COMPLETE:
                    cls = AppointmentListNewActivity.class;
                    String completeTitle = context.getString(R.string.app_name);
                    String completeMessage = "";
                    // Falls back to an empty message when the payload carries no text.
                    completeMessage = checkInNotification.getMessageText() != null && !TextUtils.isEmpty(checkInNotification.getMessageText()) ? checkInNotification.getMessageText() : completeMessage;
                    checkinOnTimeNotification(context, cls, completeTitle, completeMessage);
                    break;
                case THERAPIST_CHECK_IN:
                    cls = AppointmentListNewActivity.class;
                    String checkInTitle = context.getString(R.string.therapist_checkin_title);
                    checkinOnTimeNotification(context, cls, checkInTitle, checkInNotification.getMessageText());
                    break;

                case THERAPIST_CHECK_OUT:
                    cls = AppointmentListNewActivity.class;
                    String checkOutTitle = "";
                    // The checkout title depends on whether the app currently flags the device as
                    // inside the geofence; outside it, the forgot-checkout title is used.
                    if (AppGlobals.getInstance().isInGeofence())
                        checkOutTitle = context.getString(R.string.therapist_checkout_title);
                    else checkOutTitle = context.getString(R.string.therapist_checkout_forgot_title);


                    checkinOnTimeNotification(context, cls, checkOutTitle, checkInNotification.getMessageText());
                    break;
                case AUTOPAY_SUCCESS:
                    cls = AppointmentListNewActivity.class;
                    String autopaySuccessTitle = context.getString(R.string.app_name);
                    checkinOnTimeNotification(context, cls, autopaySuccessTitle, checkInNotification.getMessageText());

                    break;
                case AUTOPAY_FAILURE:
                    cls = AppointmentListNewActivity.class;
                    String autopayFailureTitle = context.getString(R.string.app_name);
                    checkinOnTimeNotification(context, cls, autopayFailureTitle, checkInNotification.getMessageText());
                    break;
                case WORKSHOP_MODIFIED:
                case WORKSHOP_REMAINDER:
                case INSTRUCTOR_REQUEST_APPROVAL:
                case INSTRUCTOR_REQUEST_EXPIRY:
                case INSTRUCTOR_REQUEST_EXPIRY_REMINDER:
                case EVENT_SCHEDULED:
                case CLASS_SCHEDULED:
                case INSTRUCTOR_REQUEST_DECLINE:
                    // All instructor and schedule types share one target screen and one formatting
                    // rule.
                    cls = InstructorHomeActivity.class;
                    String instructorTitle = context.getString(R.string.app_name);
                    // Trims the text and turns each "<br />" into a newline; a null text becomes
                    // an empty message.
                    String instructorMessage = checkInNotification.getMessageText() != null ? checkInNotification.getMessageText().trim().replace("<br />", "\n") : "";
                    checkinOnTimeNotification(context, cls, instructorTitle, instructorMessage);

                    break;
            }
        }

    }

    /**
     * Joins the "content" extra of each active notification of this app, each one followed by "
     * \n". Below Android M, or when nothing is active, it returns an empty string, and the caller
     * then posts a single notification.
     */
    public static String getCombinedMessage(Context context, NotificationManager notificationManager) {
        String message = "";
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if ((notificationManager.getActiveNotifications() != null && notificationManager.getActiveNotifications().length > 0)) {
                for (StatusBarNotification notification : notificationManager.getActiveNotifications()) {
                    Object content = notification.getNotification().extras.get("content");
                    message += content + " \n";
                }
            }
        }
        return message;
    }
}
