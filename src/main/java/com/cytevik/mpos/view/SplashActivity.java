package com.cytevik.mpos.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.ui.activity.AppBaseActivity;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.IntercomHelper;
import com.cytevik.mpos.util.RootChecker;

import com.google.android.gms.common.GooglePlayServicesUtil;

import io.intercom.android.sdk.Intercom;

import notifications.NotificationHelper;

import app.settings.ChangeListener;

import resources2.Localizer;

/**
 * The startup order is a 3000 ms wait, the root check, notification and play-services setup, then
 * another 1000 ms before the login screen opens.
 */
public class SplashActivity extends AppBaseActivity implements ChangeListener {
    private NotificationHelper appSetup;
    private ProgressDialog progressDialog;
    private boolean backPressed = false;

    private void initAppSettings()
    {
        appSetup = new NotificationHelper(this);
        // Notifications are cleared before the play-services check runs.
        appSetup.cancelAllNotifications(getApplicationContext());
        appSetup.checkPlayServices(getApplicationContext());
        final SplashActivity activity = this;
        findViewById(R.id.iv_cytevik_logo).postDelayed(()-> activity.openPos(), 1000);
    }

    private void openPos()
    {
        if (isFinishing() || isDestroyed())
            return;
        PosActivity.launchLogin(this, getIntent());
    }

    private void closeAppOnDialog(DialogInterface dialog, int which)
    {
        finishAffinity();
    }

    private void checkRootAndProceed()
    {
        if (isFinishing() || isDestroyed())
            return;
        if (RootChecker.isRooted())
        {
            AppLog.info("device is rooted");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final SplashActivity activity = this;
            // The dialog cannot be cancelled, so its only button, which calls finishAffinity, is
            // the one way out.
            builder.setTitle("Rooted Device")
                    .setCancelable(false)
                    .setMessage("Application not supported for rooted devices")
                    .setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialog, id) -> activity.closeAppOnDialog(dialog, id));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
        else
        {
            initAppSettings();
        }
    }
    @Override
    public void onIndexChanged(int index)
    {
        AppUtils.showErrorToast(getApplicationContext(),  Localizer.getInstance().getString(R.string.unable_to_get_app_settings));
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPressed = true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A launcher tap on a task that already holds other activities would stack a second splash
        // screen on top. Finishing here returns before the engine setup and the timers.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            finish();
            return;
        }
        PosActivity.getOrCreateFlutterEngine(this);
        PosActivity.sendSelectedServer(this);
        final SplashActivity activity = this;
        // The runnables are posted on the logo view and are never removed; they return early once
        // the activity is finishing.
        findViewById(R.id.iv_cytevik_logo).postDelayed(()-> activity.checkRootAndProceed(), 3000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An empty message still logs the caller tag, so these lines record the lifecycle calls.
        AppLog.info("");
        showProgress(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.info("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Intercom messenger is hidden while the splash screen is in front.
        IntercomHelper.getInstance().setMessageVisibility(Intercom.GONE);
        AppLog.info("");
    }

    @Override
    public void onStatusChanged(int status)
    {
        AppUtils.showErrorToast(getApplicationContext(),  Localizer.getInstance().getString(R.string.play_service_not_installed));
        GooglePlayServicesUtil.showErrorNotification(status, getApplicationContext());
    }

    public void showProgress(boolean show)
    {
        // Nothing happens once the activity is finishing. The dialog is created on first use and
        // reused after that.
        if (!isFinishing()) {
            if (show) {
                if (!isFinishing() && !isDestroyed()) {
                    if (progressDialog == null)
                        progressDialog = new ProgressDialog(this);

                    progressDialog.setMessage(Localizer.getInstance().getString(R.string.please_wait));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            } else {
                // Dismiss runs only if a dialog was created.
                if (progressDialog != null && !isFinishing() && !isDestroyed())
                    progressDialog.dismiss();
            }
        }
    }
}
