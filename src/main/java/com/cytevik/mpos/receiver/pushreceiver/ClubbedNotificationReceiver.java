/*
 * Builds the same check-in text as CheckInNotificationReceiver but sends taps to
 * NotificationCenterActivity. buildMessage deserialises the payload into AppointmentMessage with
 * Gson and formats it with the stored "timeZone" preference. handleOpen copies InvoiceId and the
 * raw payload into the launch intent and starts the activity with a back stack.
 */
package com.cytevik.mpos.receiver.pushreceiver;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.model.AppointmentMessage;
import com.cytevik.mpos.ui.activity.NotificationCenterActivity;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.TaskStackLauncher;

@Instrumented
public class ClubbedNotificationReceiver extends BasePushNotificationReceiver {
  
  @Override
  protected String buildMessage(Context context, String data) {
    Gson gson = new Gson();
    String timeZone = PreferenceUtil.getPreferences().getString("timeZone", null);
    AppointmentMessage appointmentMessage = GsonInstrumentation.fromJson(gson, data, AppointmentMessage.class);
    return AppUtils.buildCheckInNotificationText(context, appointmentMessage, timeZone);
  }
  
  @Override
  public void handleOpen(Context context, Intent intent) {
    Intent newIntent = new Intent(context, NotificationCenterActivity.class);
    try {
      String pushData = intent.getStringExtra("com.cytevik.mpos.Data");
      // If the data is not JSON, such as "notificationCenter" from a combined notification, or
      // lacks InvoiceId, neither extra is added. The activity then opens with RequestAction
      // "ApptDetails" alone.
      JSONObject object = new JSONObject(pushData);
      String invoiceID = object.getString("InvoiceId");
      newIntent.putExtra("InvoiceId", invoiceID);
      newIntent.putExtra("pushData", pushData);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    
    newIntent.putExtra("RequestAction", "ApptDetails");
    TaskStackLauncher.startActivityWithBackStack(context, NotificationCenterActivity.class, newIntent);
  }
  
}
