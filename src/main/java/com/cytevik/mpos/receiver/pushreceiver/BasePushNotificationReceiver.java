/*
 * Turns a push payload string into a system notification and routes the notification's later taps
 * and dismissals back through the same receiver. onReceive reads the intentType extra and calls
 * handleReceive, handleOpen or handleDelete. The default handleReceive passes the payload to
 * showNotification, which builds the notification and posts it through NotificationHelper.
 * Subclasses supply the text through buildMessage and the tap behaviour through handleOpen. State
 * between pushes lives in the notification shade: each build stores its text under the "content"
 * extra, and the next build reads those texts back, folds them into one notification and cancels
 * the old ones.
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
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppLog;

import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.NotificationHelper;

/**
 * <b>Description</b>: A broadcast receiver that builds and shows push notifications
 * and dispatches their receive, open and delete actions to subclasses.
 */
public abstract class BasePushNotificationReceiver extends BroadcastReceiver {

  /**
   * Reads all active notifications with the string content.
   */
  protected String getActiveNotificationsText(Context context, NotificationManager notificationManager) {
    // Starts empty, so with no active notifications the result is "". Each active notification
    // adds its "content" extra plus " \n", and one without that extra adds "null \n"; for example,
    // texts "A" and "B" give "A \nB \n".
    String alert = "";

    StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
    if (activeNotifications != null && activeNotifications.length > 0) {
      activeNotifications = notificationManager.getActiveNotifications();
      for (StatusBarNotification notif : activeNotifications) {
        Object text = notif.getNotification().extras.get("content");
        alert = alert + text + " \n";
      }
    }

    return alert;
  }

  /**
   * The payload is parsed first, so malformed JSON throws before anything is cancelled; the title
   * falls back to the app name when there is no "title".
   */
  protected Notification buildNotification(Context context, String data) throws JSONException, NullPointerException {
    JSONObject jsonData = new JSONObject(data);
    String title = jsonData.optString("title", context.getResources().getString(R.string.app_name));
    Notification notification = null;
    Intent actionIntent;
    Intent deleteIntent;

    String intentOpen = "com.cytevik.mpos.push.intent.OPEN";
    String intentDelete = "com.cytevik.mpos.push.intent.DELETE";

    NotificationManager notificationManager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // This must run before cancelAll below, because the earlier texts are read from the
    // notifications still in the shade.
    String alert = getActiveNotificationsText(context, notificationManager);

    String packageName = context.getPackageName();

    AppLog.info("default pending intent for notification center set");
    AppLog.info("alert=" + alert);

    // This is non-empty exactly when any notification is active, since each one adds at least "
    // \n". The new message is then put above the old texts, and both intents carry
    // "notificationCenter" instead of the JSON payload.
    if (alert != null && alert.length() != 0) {
      alert = buildMessage(context, data) + "\n"
          + alert;
      actionIntent = new Intent("com.cytevik.mpos.push.intent.OPEN");
      actionIntent.putExtra("com.cytevik.mpos.Data", "notificationCenter");
      actionIntent.putExtra("intentType", "com.cytevik.mpos.push.intent.OPEN");
      actionIntent.setPackage(packageName);

      deleteIntent = new Intent("com.cytevik.mpos.push.intent.DELETE");
      deleteIntent.putExtra("com.cytevik.mpos.Data", "notificationCenter");
      deleteIntent.putExtra("intentType", "com.cytevik.mpos.push.intent.DELETE");
      deleteIntent.setPackage(packageName);
    } else {
      alert = buildMessage(context, data);

      // A single push with a MessageType gets a per-type action, e.g. MessageType 3 gives
      // "com.cytevik.mpos.push.intent.OPEN3", so the matching receiver gets it; intentType stays
      // the plain action so onReceive still dispatches.
      int messageType = jsonData.optInt("MessageType", -1);
      if (messageType != -1 && (notificationManager.getActiveNotifications() == null
          || notificationManager.getActiveNotifications().length <= 0)) {
        intentOpen = "com.cytevik.mpos.push.intent.OPEN" + messageType;
        intentDelete = "com.cytevik.mpos.push.intent.DELETE" + messageType;
        AppLog.info("pending intent for AppointmentDetailActivity set");
      }

      actionIntent = new Intent(intentOpen);
      actionIntent.putExtra("com.cytevik.mpos.Data", data);
      actionIntent.putExtra("intentType", "com.cytevik.mpos.push.intent.OPEN");
      actionIntent.setPackage(packageName);

      deleteIntent = new Intent(intentDelete);
      deleteIntent.putExtra("com.cytevik.mpos.Data", data);
      deleteIntent.putExtra("intentType", "com.cytevik.mpos.push.intent.DELETE");
      deleteIntent.setPackage(packageName);
    }

    // Removes the notifications whose text was just folded in; a failure here is ignored so the
    // new notification is still built.
    try {
      notificationManager.cancelAll();
    } catch (Exception e) {
    }
    // The system matches pending intents by request code and intent, not by extras, so random
    // codes stop two notifications with the same action from sharing one PendingIntent and its
    // payload.
    Random random = new Random();
    int loadID = random.nextInt();
    int loadDeleteID = random.nextInt();

    String tickerText = String.format(Locale.getDefault(), "%s: %s", title, alert);

    // From Android 12 a pending intent must declare its mutability, so there the flag becomes
    // FLAG_IMMUTABLE alone.
    int flag = PendingIntent.FLAG_UPDATE_CURRENT;
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
      flag = PendingIntent.FLAG_IMMUTABLE;
    }

    // Open intent
    PendingIntent contentIntent = PendingIntent.getBroadcast(context, loadID, actionIntent, flag);

    // Delete intent
    PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, loadDeleteID, deleteIntent, flag);

    Bundle bundle = new Bundle();
    // This is the text getActiveNotificationsText reads back when the next push arrives, so it
    // holds the full displayed message.
    bundle.putCharSequence("content", alert);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
    builder.setContentTitle(title)
        .setContentText(alert)
        .setTicker(tickerText).setSmallIcon(R.drawable.ic_stat_mpos_logo)
        .addExtras(bundle)
        .setColor(context.getResources().getColor(R.color.black))
        .setContentIntent(contentIntent)
        .setDeleteIntent(deletePendingIntent)
        .setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL);

    // Text over 38 characters gets BigTextStyle, so the expanded notification shows every combined
    // line.
    if (alert != null && alert.length() > 38) {
      NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
      bigStyle.bigText(alert);
      builder.setStyle(bigStyle);
    }

    // All notifications share this one high-importance channel with lights and vibration, and the
    // builder must carry the same id.
    String channelId = "10001";

    NotificationChannel notificationChannel = new NotificationChannel(channelId, "MPOS_CHANNEL",
        NotificationManager.IMPORTANCE_HIGH);
    notificationChannel.enableLights(true);
    notificationChannel.setLightColor(Color.RED);
    notificationChannel.enableVibration(true);
    notificationChannel.setVibrationPattern(new long[]
        {100, 200, 300, 400, 500, 400, 300, 200, 400});

    builder.setChannelId(channelId);

    notificationManager.createNotificationChannel(notificationChannel);

    notification = builder.build();
    return notification;
  }

  /**
   * Returns the display text for the new payload only; older texts come from the shade unchanged.
   */
  protected abstract String buildMessage(Context context, String data);


  /**
   * Subclasses should override this for handling on open action.
   */
  public abstract void handleOpen(Context context, Intent intent);

  /**
   * Subclasses can override this method for any action on notification delete action
   */
  public void handleDelete(Context context, Intent intent) {

  }

  /**
   * Subclasses can override this method for adding some custom behavior on notification receive.
   * By default creates a notification and shows it.
   */
  protected void handleReceive(Context context, Intent intent) {
    String data = intent.getStringExtra("com.cytevik.mpos.Data");
    showNotification(context, data);
  }

  /**
   * JSON and null-pointer failures during the build are logged and leave notification null, so a
   * bad payload shows nothing.
   */
  public void showNotification(Context context, String data) {
    Notification notification = null;
    try {
      notification = buildNotification(context, data);
    } catch (JSONException e) {
      AppLog.info("JSONException in getNotification message");
    } catch (NullPointerException e) {
      AppLog.info("NullPointerException in getNotification message");
    }
    AppLog.info(String.valueOf(notification));
    if (notification != null) {
      NotificationHelper.getInstance().notify(context, notification);
    }
  }

  /**
   * Dispatch uses the intentType extra rather than the action, so per-type actions such as OPEN3
   * still reach handleOpen. A null intentType throws NullPointerException in the String switch,
   * and unknown types are ignored.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    AppLog.info(String.valueOf(intent));
    String intentType = intent.getStringExtra("intentType");
    switch (intentType) {
      case "com.cytevik.mpos.push.intent.RECEIVE":
        handleReceive(context, intent);
        break;
      case "com.cytevik.mpos.push.intent.OPEN":
        handleOpen(context, intent);
        break;
      case "com.cytevik.mpos.push.intent.DELETE":
        handleDelete(context, intent);
        break;
      default:
        break;
    }
  }
}
