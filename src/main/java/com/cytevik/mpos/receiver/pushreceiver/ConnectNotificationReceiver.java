/*
 * Formats connect notification text and opens CytevikConnectActivity on tap. Unlike the check-in
 * and start receivers, buildMessage reads no time-zone preference and only maps the payload onto
 * AppointmentMessage with Gson. handleOpen passes InvoiceId, the raw payload and RequestAction
 * "ApptDetails" to the activity, which is launched with a back stack.
 */
package com.cytevik.mpos.receiver.pushreceiver;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.model.AppointmentMessage;
import com.cytevik.mpos.screens.connect.CytevikConnectActivity;
import com.cytevik.mpos.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.TaskStackLauncher;

@Instrumented
public class ConnectNotificationReceiver extends BasePushNotificationReceiver {
  
  
  @Override
  protected String buildMessage(Context context, String data) {
    Gson gson = new Gson();
    AppointmentMessage appointmentMessage = GsonInstrumentation.fromJson(gson, data, AppointmentMessage.class);
    return AppUtils.buildConnectNotificationText(context, appointmentMessage);
  }
  
  @Override
  public void handleOpen(Context context, Intent intent) {
    Intent newIntent = new Intent(context, CytevikConnectActivity.class);
    try {
      String pushData = intent.getStringExtra("com.cytevik.mpos.Data");
      // Non-JSON data or a missing InvoiceId lands in the catch before either extra is set,
      // leaving only RequestAction on the intent.
      JSONObject object = new JSONObject(pushData);
      String invoiceID = object.getString("InvoiceId");
      newIntent.putExtra("InvoiceId", invoiceID);
      newIntent.putExtra("pushData", pushData);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    
    newIntent.putExtra("RequestAction", "ApptDetails");
    TaskStackLauncher.startActivityWithBackStack(context, CytevikConnectActivity.class, newIntent);

  }
}
