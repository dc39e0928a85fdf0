/*
 * Hosts InvoiceNewFragment for one invoice and uses the SignalR invoice hub to coordinate which
 * user holds that invoice. onCreate builds or reuses the fragment from the intent extras and then
 * connects. onConnect joins the invoice group and announces this user. onEvent reacts when another
 * user opens the same invoice: it offers to take control or close, or, while the fragment holds
 * its lock, it records that user so onControlReleased can hand control over.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.session.AppSession;

import com.google.gson.JsonElement;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.signalr.InvoiceSignalRManager;
import com.cytevik.mpos.signalr.SignalRActionsListener;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.CommonUtils;

import logging.Logger2;

import resources2.Localizer;

import java.util.HashMap;

public class InvoiceNewActivity extends BaseActivity
    implements SignalRActionsListener, InvoiceNewFragment.InvoiceNewFragmentListener {
  private String invoiceId;
  private AlertDialog alertDialog;
  /**
   * The id and user name from the latest matching open event that arrived while the fragment was
   * locked; both are null when nothing is pending.
   */
  private String blockedInvoiceId, blockedUserName;

  private InvoiceNewFragment fragment;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_inovice_new);

    invoiceId = getIntent().getStringExtra("InvoiceId");

    String guid = getIntent().getStringExtra("GroupInvoiceId");
    String launchSource = getIntent().getStringExtra("launch_source");
    String membershipInvoiceId =
        getIntent().getStringExtra("LinkedInvoiceId") != null ? getIntent()
            .getStringExtra("LinkedInvoiceId") : "";

    boolean setupMembership = getIntent().getBooleanExtra("isSetupMembership",
        false);
    AppSession appSession = AppSession.getInstance();

    appSession.setPaymentMethods(null);

    fragment = (InvoiceNewFragment) getSupportFragmentManager()
        .findFragmentById(R.id.fragment_invoice_container);
    // After recreation the FragmentManager restores the fragment, so a new one is added only when
    // none is found, which avoids a duplicate.
    if (fragment == null) {
      fragment = InvoiceNewFragment.newInstance(invoiceId, membershipInvoiceId, setupMembership, launchSource,
          guid);
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_invoice_container, fragment)
          .addToBackStack(null)
          .commit();
    }
    // The listener is set on both paths, so a restored fragment also reports back to this
    // activity.
    fragment.setListener(this);
    CommonUtils.connectInvoiceSignalR(this);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // The result code is not checked; the data intent is passed to the fragment as delivered.
      case 1051:
        fragment.onScanResult(data);
        break;
    }
  }

  /**
   * super is not called, so a back press never finishes the activity here; the fragment's
   * handleBackPressed decides what happens.
   */
  @Override public void onBackPressed() {

    if (fragment != null) {
      fragment.handleBackPressed();
    }
  }

  /**
   * Publishes a join for this invoice, then a notifyInvoiceOpen that carries the invoice id and
   * this employee's name, so other clients viewing the invoice receive the event that onEvent
   * handles. With no employee, the name is sent empty.
   */
  @Override public void onConnect(String hubName, String connectionId) {
    InvoiceSignalRManager.get(
        ).publishEvent("InvoiceHub", "JoinInvoice",
            invoiceId);
    AppSession appSession = AppSession.getInstance();
    if (appSession != null) {
      Employee employee = appSession.getEmployee();
      String userName = "";
      if (employee != null) {
        userName = CommonUtils.joinNameParts(employee.getFirstName(), employee.getLastName());
      }
      HashMap<String, String> eventData = new HashMap<>();
      eventData.put("InvoiceId", invoiceId);
      eventData.put("UserName", userName);
      InvoiceSignalRManager.get(
          ).publishEvent("InvoiceHub", "notifyInvoiceOpen",
              eventData);
      InvoiceSignalRManager.get().subscribeToEvent("NotifyInvoiceOpen",
          "InvoiceHub");
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
    }
  }

  @Override public void onDisconnected(String reason) {
    Logger2.log("onDisconnected() %s", reason);
  }

  /**
   * Only events whose first argument parses to a map are handled; the invoice id and user name are
   * read from that map.
   */
  @Override public void onEvent(String hubName, String eventName, JsonElement[] args) {

    Object object = CommonUtils.parseFirstJsonObjectToMap(args);

    if (object instanceof HashMap) {
      final HashMap<String, String> eventData = (HashMap<String, String>) object;

      final String eventInvoiceId = eventData.get("InvoiceId");

      final String eventUserName = eventData.get("UserName");

      // A locked fragment means this device holds control. While locked, a matching event is
      // stored for later hand-over; while unlocked, any event clears the stored pair. Example: if
      // the screen is locked and user B opens this invoice, B is stored; if it is unlocked, the
      // pair is cleared and the alert is shown instead.
      boolean isInvoiceDirty = fragment != null && fragment.isControlLocked();

      if (isInvoiceDirty) {
        if (!TextUtils.isEmpty(eventInvoiceId) && invoiceId.equalsIgnoreCase(eventInvoiceId)) {
          blockedInvoiceId = eventInvoiceId;
          blockedUserName = eventUserName;
        }
      } else {
        blockedInvoiceId = null;
        blockedUserName = null;
      }
      if (!TextUtils.isEmpty(eventInvoiceId) && invoiceId.equalsIgnoreCase(eventInvoiceId)) {

        if (!isInvoiceDirty) {
          // Posted with runOnUiThread so the dialog is built on the main thread, whichever thread
          // delivers the event.
          runOnUiThread(new Runnable() {
            @Override public void run() {
              showSameInvoiceAlert(eventInvoiceId, eventUserName);
            }
          });
        }
      }
    }
  }

  @Override public void onException(String source, String message) {
    Logger2.log("onException() %s ", message);
  }

  /**
   * If control is released without the invoice closing and another user was stored, then after 500
   * ms this device announces that user's take-control and republishes the join and open events in
   * their name. It then reloads the fragment and clears the stored pair.
   */
  @Override public void onControlReleased(boolean invoiceClosed) {
    if (!invoiceClosed && blockedUserName != null && blockedInvoiceId != null) {
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          CommonUtils.sendInvoiceUpdate("inv-multipleinvoice-takecontrol", blockedInvoiceId,
              blockedUserName);
          HashMap<String, String> eventData = new HashMap<>();
          eventData.put("InvoiceId", blockedInvoiceId);
          eventData.put("UserName", blockedUserName);
          InvoiceSignalRManager.get(
              ).publishEvent("InvoiceHub", "JoinInvoice", blockedInvoiceId);
          InvoiceSignalRManager.get(
              ).publishEvent("InvoiceHub", "notifyInvoiceOpen",
                  eventData);
          if (fragment != null) {
            fragment.reload();
          }
          clearBlockedInvoice();
        }
      }, 500);
    }
  }

  private void clearBlockedInvoice() {
    blockedInvoiceId = null;
    blockedUserName = null;
  }

  /**
   * Any earlier alert is dismissed first so only one is showing; the dialog cannot be cancelled,
   * so the user must choose take control or close.
   */
  private void showSameInvoiceAlert(final String invoiceId, final String userName) {
    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(Localizer.getInstance().getString(R.string.same_invoice_alert_title)).setCancelable(false);
    String message = Localizer.getInstance().getFormattedString(R.string.same_invoice_alert_message, userName);
    builder.setMessage(message);
    alertDialog = builder.setPositiveButton(Localizer.getInstance().getString(R.string.take_control),
        (dlg, v) -> takeControl(invoiceId, userName, dlg, v))
        .setNegativeButton(Localizer.getInstance().getString(R.string.close_invoice_window),
            (dlg, v) -> closeInvoiceWindow(invoiceId, userName, dlg, v))
        .create();
    alertDialog.show();
    CommonUtils.sendInvoiceUpdate("inv-multipleinvoice-blocked", invoiceId, userName);
  }

  /**
   * Announces the take-control, republishes the join and open events for the invoice with the
   * other user's name, and reloads the fragment to show current data.
   */
  private void takeControl(String invoiceId, String userName, DialogInterface dialog, int which) {
    CommonUtils.sendInvoiceUpdate("inv-multipleinvoice-takecontrol", invoiceId, userName);
    HashMap<String, String> eventData = new HashMap<>();
    eventData.put("InvoiceId", invoiceId);
    eventData.put("UserName", userName);
    InvoiceSignalRManager.get().publishEvent("InvoiceHub",
        "JoinInvoice", invoiceId);
    InvoiceSignalRManager.get(
        ).publishEvent("InvoiceHub", "notifyInvoiceOpen",
            eventData);
    dialog.dismiss();
    if (fragment != null) {
      fragment.reload();
    }
  }

  /**
   * Reports the close, leaves the invoice group, then finishes this screen.
   */
  private void closeInvoiceWindow(String invoiceId, String userName, DialogInterface dialog,
      int which) {
    CommonUtils.sendInvoiceUpdate("inv-multipleinvoice-closed", invoiceId, userName);
    dialog.dismiss();
    InvoiceSignalRManager.get(
        ).publishEvent("InvoiceHub", "LeaveConnect",
            invoiceId);
    finish();
  }

}
