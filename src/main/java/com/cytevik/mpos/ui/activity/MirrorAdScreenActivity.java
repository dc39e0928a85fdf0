/*
 * Shows a kept-awake ad screen whose fragment displays a URL. The URL starts as the session user
 * name and is replaced by later string message events. When an access token exists, onCreate
 * connects SignalR for the session's cash register and subscribes to hub events once that
 * connection completes; onDestroy disconnects the connector. Back does not leave directly: a
 * dialog asks for the user name, and only an exact match with the stored "userName" value runs the
 * base back handling. An invoice update event opens MirrorInvoiceActivity with that invoice,
 * unless the invoice screen's static isResumed flag shows it is already in front.
 */
package com.cytevik.mpos.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.model.InvoiceInfo;
import com.cytevik.mpos.signalr.SignalrConnectorMirror;
import com.cytevik.mpos.ui.fragment.MirrorAdScreenFragment;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;

import microsoft.aspnet.signalr.client.SignalRFuture;

import microsoft.aspnet.signalr.client.Action;

import app.presenter3.SignalrPresenter;

import org.greenrobot.eventbus.ThreadMode;

import events.InvoiceUpdatedEvent;
import events.StringMessageEvent;
import app.analytics.Analytics;
import app.reports.callback.EmptyView;
import resources2.Localizer;
import app.session.AppSession;

public class MirrorAdScreenActivity extends BaseActivity implements EmptyView, MirrorAdScreenFragment.AdScreenListener, View.OnClickListener {

    /**
     * Created in onCreate only when an access token exists. subscribeSignalr is called on it once
     * the connection future completes.
     */
    private SignalrPresenter signalr;

    /**
     * Looked up in onCreate after the token check, so it stays null without a token; the message
     * handler checks for that.
     */
    private MirrorAdScreenFragment adFragment;

    @Override
    public boolean isInActiveRequired() {
        return false;
    }

    /**
     * Kept in a field so the show listener can reach the dialog's positive button. A new dialog is
     * built on every back press.
     */
    private AlertDialog urlDialog;

    /**
     * Although its names mention an ad URL, the field is used to check the logged-in user name
     * before the screen may be left.
     */
    private void showAdUrlDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MirrorAdScreenActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_ad_url, null);
        builder.setView(view);
        builder.setTitle(R.string.please_validate_username);
        final EditText urlInput = (EditText) view.findViewById(R.id.et_ad_url);
        urlInput.setHint(R.string.username);
        TextInputLayout inputLayout = (TextInputLayout) view.findViewById(R.id.il_ad_url);
        inputLayout.setHint(Localizer.getInstance().getString(R.string.username));

        // The listener is left null here and replaced in onShow. A listener set through the
        // builder would close the dialog after every click, even when the name is wrong.
        builder.setPositiveButton(Localizer.getInstance().getString(R.string.done), null);
        builder.setNegativeButton(Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        urlDialog = builder.create();
        urlDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // AlertDialog creates its buttons only when it is shown, so the button is fetched
                // here and not right after create().
                Button positiveButton = urlDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = urlInput.getText().toString();
                        // Empty input and a wrong name get the same error, and the dialog stays
                        // open so the user can retry.
                        if (!AppUtils.isNullOrEmpty(url)) {
                            SecurePreferences sp = SecurePreferences.getInstance();
                            // Exact, case-sensitive match: a stored value of "Front" and typed
                            // "front" fails.
                            if (sp.getString("userName").equals(url)) {
                                // Calls BaseActivity's back handling directly. Calling this
                                // class's own onBackPressed would only open the dialog again.
                                MirrorAdScreenActivity.super.onBackPressed();
                                urlDialog.dismiss();
                            } else {
                                urlInput.setError(Localizer.getInstance().getString(R.string.enter_valid_username));
                            }
                        } else {
                            urlInput.setError(Localizer.getInstance().getString(R.string.enter_valid_username));
                        }
                    }
                });
            }
        });
        urlDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Every back press asks for the user name, so the ad screen cannot be left without it.
        showAdUrlDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_mirror_ad_screen);
        // Tracked before the token check, so the event is recorded even when the rest of setup is
        // skipped.
        Analytics.getInstance().trackEvent("pos-switch-mirrormode");

        // Without a token the screen shows only its layout: no presenter, no fragment reference
        // and no SignalR connection.
        if (accessToken == null) {
            return;
        }

        signalr = new SignalrPresenter(this);

        TextView titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        titleView.setText(R.string.title_ad_screen);

        // Fragment init
        adFragment = (MirrorAdScreenFragment) getSupportFragmentManager().findFragmentById(R.id.f_ad_screen);
        // Initial content. Any later non-null StringMessageEvent replaces it.
        adFragment.setAdUrl(AppSession.getInstance().getUserName());

        Terminal2 cashRegister = AppSession.getInstance().getCashRegister();
        if (cashRegister != null) {
            AppLog.info("Cash register id: " + cashRegister.getId());
            // The returned future may be null, in which case no subscription happens.
            SignalRFuture<Void> result = SignalrPresenter.connectSignalr(cashRegister.getId());

            if (result != null) {
                // Hub subscription waits for the connection to finish. On failure the error is
                // only logged, with no retry.
                result.done(new Action<Void>() {
                    @Override
                    public void run(Void aVoid) throws Exception {
                        AppLog.info("Subscribing to events.");
                        signalr.subscribeSignalr();
                    }
                });

                result.onError(new microsoft.aspnet.signalr.client.ErrorCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                        AppLog.info("SignalR connection failed.");
                    }
                });
            }
        } else {
            AppLog.info("Cash register is null.");
        }
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, including when onCreate returned early and never connected.
        SignalrConnectorMirror.getInstance().disconnect();
        super.onDestroy();
    }

    /**
     * Ad screen update handler
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringMessageEvent event) {
        // Messages that arrive before the fragment is attached, or that are null, are dropped
        // rather than queued.
        String url = event.getMessage();
        if (adFragment != null && adFragment.isAdded() && url != null) {
            adFragment.setAdUrl(url);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Invoice updated handler
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceUpdatedEvent event) {
        InvoiceInfo invoiceInfo = event.getInvoiceInfo();
        if (invoiceInfo != null && invoiceInfo.getInvoice() != null
                && invoiceInfo.getInvoice().getInvoiceId() != null) {
            // The static flag is true between the invoice screen's onResume and onPause. While it
            // is true, no second copy is stacked, and the resumed screen applies the update
            // through its own handler.
            if(!MirrorInvoiceActivity.isResumed)
            {
                Intent invoiceIntent = new Intent(this, MirrorInvoiceActivity.class);
                // Passed under "mirrorInvoice", the key MirrorInvoiceActivity.onCreate reads its
                // starting invoice from.
                invoiceIntent.putExtra("mirrorInvoice", invoiceInfo.getInvoice());
                startActivity(invoiceIntent);
            }

        }
    }

}
