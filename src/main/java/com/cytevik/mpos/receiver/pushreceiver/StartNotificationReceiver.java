/*
 * Formats start notification text and opens the appointment list on tap, like
 * CheckInNotificationReceiver, but takes its text from buildStartNotificationText. buildMessage is
 * public here, widening the protected base method so any class can call it. handleOpen passes
 * InvoiceId, the raw payload and RequestAction "ApptDetails" to AppointmentListNewActivity,
 * launched with a back stack.
 */
package com.cytevik.mpos.receiver.pushreceiver;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.model.AppointmentMessage;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.TaskStackLauncher;

@Instrumented
public class StartNotificationReceiver extends BasePushNotificationReceiver {
  
  
  @Override
  public String buildMessage(Context context, String data) {
    Gson gson = new Gson();
    String timeZone = PreferenceUtil.getPreferences().getString("timeZone", null);
    AppointmentMessage appointmentMessage = GsonInstrumentation.fromJson(gson, data, AppointmentMessage.class);
    return AppUtils.buildStartNotificationText(context, appointmentMessage, timeZone);
  }
  
  @Override
  public void handleOpen(Context context, Intent intent) {
    Intent newIntent = new Intent(context, AppointmentListNewActivity.class);
    try {
      String pushData = intent.getStringExtra("com.cytevik.mpos.Data");
      // InvoiceId is read before either extra is set, so non-JSON data or a payload without
      // InvoiceId leaves both InvoiceId and pushData off the intent.
      JSONObject object = new JSONObject(pushData);
      String invoiceID = object.getString("InvoiceId");
      newIntent.putExtra("InvoiceId", invoiceID);
      newIntent.putExtra("pushData", pushData);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    
    newIntent.putExtra("RequestAction", "ApptDetails");
    TaskStackLauncher.startActivityWithBackStack(context, AppointmentListNewActivity.class, newIntent);
  }
  
  
}
