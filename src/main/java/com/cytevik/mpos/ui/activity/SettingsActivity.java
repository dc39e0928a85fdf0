/*
 * Hosts SettingsFragment and drives cash register selection and the mirror ad URL through
 * CashRegisterPresenter2, implementing the PaymentView callbacks it calls back on. onCreate reads
 * the center id, shows the session's current register name and requests the settings.
 * showPaymentMethods stores the delivered settings in cashRegisterData, which the register dialog
 * and showPaymentTotals read later, so both depend on that data having arrived. A register picked
 * in the dialog is sent with selectCashRegister; showPaymentTotals handles an assignment result by
 * making the matched register the session's client and possibly opening MirrorAdScreenActivity.
 * setPaymentEnabled handles a saved ad URL, and the session's user name slot carries that URL
 * here.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.InvoiceSettings;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.ui.fragment.SettingsFragment;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.view.LoadingActivity;

import java.io.Serializable;

import app.form.ErrorMessages;
import app.reports.callback.PaymentView;
import app.addons2.CashRegisterDialog;
import app.addons2.Refreshable;
import app.event.CloseEvent;
import resources2.Localizer;
import app.presenter3.CashRegisterPresenter2;
import app.session.AppSession;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.appcompat.app.AlertDialog;

public class SettingsActivity extends BaseActivity implements PaymentView,
        SettingsFragment.SettingsFragmentListener, View.OnClickListener {

    /**
     * Dismissed, when showing, once an assignment result arrives and again when the activity is
     * destroyed.
     */
    private AlertDialog progressDialog;
    private ProgressBar progressBar;

    private CheckBox mirrorAdCheckBox;
    /**
     * Read from the "CenterId" preference in onCreate; it may be null and is passed unchanged to
     * every presenter call.
     */
    private String centerId;

    private SettingsFragment settingsFragment;

    /**
     * Last settings given to showPaymentMethods; null until then, and both the register dialog and
     * showPaymentTotals iterate its register list.
     */
    private InvoiceSettings cashRegisterData;
    /**
     * Register picked in the dialog, kept so setPaymentEnabled can check whether it allows the
     * display terminal.
     */
    private Terminal2 selectedCashRegister;

    /**
     * Stays null if onCreate returned early for a missing access token.
     */
    private CashRegisterPresenter2 settingsPresenter;

    /**
     * Show or hide selected machine name loading bar
     *
     * @param loading Show or hide loading bar
     */
    private void setFragmentLoading( boolean loading) {
        settingsFragment.showCashRegisterLoading(loading);
    }

    /**
     * Checks for mirror settings
     */
    private void checkMirrorAdScreen() {

        // The session user name holds the ad URL set in showPaymentMethods; with one present the
        // mirror screen opens, otherwise only the fragment's mirror mode is switched on.
        if (!CommonUtils.isNullOrEmpty(AppSession.getInstance().getUserName())) {
            Intent intent = new Intent(this, MirrorAdScreenActivity.class);
            startActivity(intent);
        } else {
            settingsFragment.setMirrorModeEnabled(true);
        }
    }

    private void updateCashRegister(boolean openMirrorScreen, Terminal2 terminal) {
        // Stored before the request so setPaymentEnabled later sees this choice; a null terminal
        // sends a null id and false for the display terminal flag.
        selectedCashRegister = terminal;
        settingsPresenter.selectCashRegister(getApplicationContext(), accessToken, centerId,
                selectedCashRegister != null ? selectedCashRegister.getId() : null, true,
                openMirrorScreen, selectedCashRegister != null ? selectedCashRegister.isDisplayTerminalEnabled() : false);
    }

    private void showCashRegisterDialog(boolean openMirrorScreen) {
        CashRegisterDialog regDialog = new CashRegisterDialog();
        final Bundle bundle = new Bundle();
        // The register list is cast to Serializable for the bundle, so a non-serializable list
        // type would fail here; cashRegisterData must already be loaded.
        bundle.putSerializable("cashRegisters",
                (Serializable) cashRegisterData.getCashRegisters());
        regDialog.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        // The lambda captures openMirrorScreen so the flag is sent along with whichever terminal
        // is picked.
        regDialog.setOnCashRegisterSelectedListener(terminal -> updateCashRegister(openMirrorScreen, terminal));
        regDialog.show(fm, "editCashRegister");
    }

    @Override
    public void showPaymentEmpty() {
        CommonUtils.showErrorToast(getApplicationContext(),
                Localizer.getInstance().getString(R.string.ad_url_not_saved));
    }

    @Override
    public void showPaymentBooking(ServiceError apiError) {
        // Status 471 shows the mirror ad check box, when there is one, instead of an error message
        if (apiError.getStatusCode() == 471 && mirrorAdCheckBox != null) {
            mirrorAdCheckBox.setVisibility(View.VISIBLE);
            mirrorAdCheckBox.setChecked(true);
        } else {
            CommonUtils.showErrorToast(getApplicationContext(), ErrorMessages
                    .getErrorMessage(this, apiError.getStatusCode(),
                            apiError.getErrorMessage()));
        }
    }

    @Override
    public void showPaymentTotals(CashRegisterAssignment totals, boolean checkMirror, boolean canDisplayTerminal) {
        // Starts as an empty Terminal2 so getName below has an object even when no register id
        // matches.
        Terminal2 cashRegister = new Terminal2();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An error or a missing register id skips everything after the dialog dismissal: no
        // session change, no name update and no toasts.
        if (totals.getError() == null && totals.getCashRegisterId() != null) {
            // The first register whose id equals the assigned id becomes the session's client and
            // its info is sent through PosActivity; the loop stops there.
            for (Terminal2 cRegister : cashRegisterData.getCashRegisters()) {
                if (totals.getCashRegisterId().equals(cRegister.getId())) {
                    cashRegister = cRegister;
                    AppSession.getInstance().selectClient(cRegister, this);
                    PosActivity.sendCashRegisterInfo(this);
                    break;
                }
            }
            AppLog.info("Cash register assignment success.");
            settingsFragment.setCashRegisterName(cashRegister.getName());
            // A register that cannot display the terminal shows the disabled-mirror toast and
            // never opens the mirror screen, even when checkMirror is true.
            if (!canDisplayTerminal) {
                CommonUtils.showErrorToast(getApplicationContext(),
                        Localizer.getInstance().getString(R.string.mirror_mode_is_disabled_for_cash_register));
            } else if (checkMirror)
                checkMirrorAdScreen();
        }
    }

    @Override
    public void onPaymentSuccess() {
        AppLog.info("Cash register assignment failed.");
    }

    @Override
    public void onPaymentFailure() {
        setFragmentLoading(true);
    }

    @Override
    public void openPosScreen() {
        PosActivity.logoutWithDeregister(this, true);
    }

    @Override
    public void setPaymentEnabled(boolean checkMirror) {
        CommonUtils.showSuccessToast(getApplicationContext(),
                Localizer.getInstance().getString(R.string.ad_url_saved));
        settingsFragment.setAdUrl(AppSession.getInstance().getUserName());
        // Same priority as in showPaymentTotals: a selected register with the display terminal
        // disabled blocks the mirror screen; with no register selected, checkMirror alone decides.
        if (selectedCashRegister != null && !selectedCashRegister.isDisplayTerminalEnabled()) {
            CommonUtils.showErrorToast(getApplicationContext(),
                    Localizer.getInstance().getString(R.string.mirror_mode_is_disabled_for_cash_register));
        } else if (checkMirror) {
            Intent intent = new Intent(this, MirrorAdScreenActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onSaveAdUrl(String adUrl, boolean openMirrorScreen) {
        settingsPresenter.saveCashRegister(this, accessToken, centerId, adUrl, openMirrorScreen);
    }

    /**
     * Loads selected machine url and also loads selected machine name
     **/
    public void loadAdUrl() {
        settingsPresenter.loadCashRegister(getApplicationContext(), accessToken, centerId);
    }

    @Override
    protected boolean hasGeofenceRestriction() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 4014 with RESULT_OK shows the progress dialog; any other result is
        // ignored.
        if (requestCode == 4014 && resultCode == RESULT_OK) {
            showProgressDialog(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Without an access token only the layout is set; presenter, fragment, center id and
        // listeners stay unset.
        if (accessToken == null) {
            return;
        }
        settingsPresenter = new CashRegisterPresenter2(this);
        ((TextView) findViewById(R.id.tv_toolbar_title))
                .setText(Localizer.getInstance().getString(R.string.title_settings));
        settingsFragment = (SettingsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.f_settings);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);

        final SharedPreferences pref = PreferenceUtils.getPreferences();
        // Read before loadAdUrl, which sends centerId with its request.
        centerId = pref.getString("CenterId", null);
        // Shows the stored register name at once, before any presenter reply arrives.
        if (AppSession.getInstance().getSelectedCashRegister() != null) {
            settingsFragment.setCashRegisterName(AppSession.getInstance().getSelectedCashRegister().getName());
        }
        loadAdUrl();
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        // A launch extra isFromPosV2 set to true gives the toolbar the opaque color RGB(0, 49,
        // 113) and tells the fragment; a missing extra counts as false.
        if (getIntent() != null && getIntent().getBooleanExtra("isFromPosV2", false))
        {
            toolbar.setBackgroundColor(Color.argb(255, 0, 49, 113));
            settingsFragment.setFromPosV2(true);
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before destruction keeps it from outliving the
        // activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }


    /**
     * Finishes this screen whenever EventBus delivers a CloseEvent on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent closeEvent) {
        finish();
    }

    @Override
    public void showProgress(boolean show) {
        // The progress view is looked up once and cached; if the layout has no R.id.progress,
        // every call does nothing.
        if(progressBar == null){
            View progress = findViewById(R.id.progress);
            if(progress != null){
                progressBar = (ProgressBar)progress;
            }
        }
        if(progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCashRegisterEditClick() {
        // Opening the dialog from the edit click never asks for the mirror screen afterwards.
        showCashRegisterDialog(false);
    }

    @Override
    public void showPaymentDetails(ServiceError apiError) {
        setFragmentLoading(true);
    }

    @Override
    public void switchCenter(boolean switchCenter) {
        PosActivity.postVersionSwitch(this, true, new Refreshable() {
            // Finishes this screen, returns home, resets cached data and starts LoadingActivity
            // with isCenterChange set to true.
            private void restartAfterCenterChange() {
                finish();
                PosActivity.navigateToHome(getApplicationContext());
                PosActivity.resetCacheData(getApplicationContext(), false, false);
                Intent intent = new Intent(getApplicationContext(), LoadingActivity.class);
                intent.putExtra("isCenterChange", true);
                startActivity(intent);
            }

            @Override
            public void refresh() {
                // The listener is cleared first, and the restart runs 700 ms later on the main
                // looper rather than inside refresh.
                PosActivity.versionSwitchListener = null;
                new Handler(Looper.getMainLooper()).postDelayed(() -> restartAfterCenterChange(), 700);
            }
        });

    }

    @Override
    public void showPaymentMethods(InvoiceSettings invoiceSettings) {
        // Stored first because the register dialog and showPaymentTotals read it later.
        cashRegisterData = invoiceSettings;
        String adUrl = cashRegisterData.getDisplayTerminalAdvertisementUrl();
        // An empty or null ad URL leaves the session value and the fragment's text as they were.
        if (!CommonUtils.isNullOrEmpty(adUrl)) {
            AppSession.getInstance().setUserName(adUrl);
            settingsFragment.setAdUrl(adUrl);
        }
        settingsFragment.setCashRegisters(cashRegisterData.getCashRegisters());
        // No registers (null or empty) or no appointment book permission turns the fragment's
        // loading flag on; otherwise a disabled display terminal turns it off, and in any other
        // case it is left alone, e.g. two registers, permission granted and terminal enabled makes
        // no call.
        if ((invoiceSettings.getCashRegisters() == null || invoiceSettings.getCashRegisters().size() == 0)
                || !RoleManager.AppointmentPermissions.canUseAppointmentBook()) {
            setFragmentLoading(true);
        } else if (!cashRegisterData.isEnableDisplayTerminal()) {
            setFragmentLoading(false);
        }
    }
}
