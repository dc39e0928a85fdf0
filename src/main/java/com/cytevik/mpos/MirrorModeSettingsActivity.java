/*
 * Settings screen that turns on mirroring of the POS onto a customer-facing display and saves
 * per-store display options. The options are the print flag, the thank-you timeout and kiosk mode,
 * stored under keys made from a prefix plus the session center id. Turning on the mirror switch
 * runs toggleMirroring, which starts mirroring through PosActivity or first opens a dialog to pick
 * a cash register or enter an ad URL. The presenter gets this activity as its view, so its results
 * come back through the PaymentView callbacks, which pick up the same flow with tryStartMirroring
 * when the goLive flag passed through the dialogs is true. On resume it may check location
 * permission and GPS settings, depending on the configured payment processor's name.
 */
package com.cytevik.mpos;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.InvoiceSettings;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.LocationSettingsHelper;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.StringUtils;

import app.common.ids.AppConfiguration;
import app.common.ids.ConfigManager;
import app.common.ids.EnvironmentType;
import app.addons2.AddUrlDialog;
import app.addons2.CashRegisterDialog;
import resources2.Localizer;
import app.presenter3.CashRegisterPresenter2;
import app.session.AppSession;
import app.session.FeatureFlags;
import app.reports.callback.PaymentView;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Acts as the click listener for the back icon, the two timeout buttons and the ad URL row, and as
 * the PaymentView that CashRegisterPresenter2 reports to.
 */
public class MirrorModeSettingsActivity extends BaseActivity implements View.OnClickListener, PaymentView {

    // UI Elements
    @BindView(R.id.tv_toolbar_title)
    CustomTextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    ImageView back;
    @BindView(R.id.printSwitch)
    SwitchCompat printSwitch;
    @BindView(R.id.mirrorSwitch)
    SwitchCompat mirrorSwitch;
    @BindView(R.id.tablet_mirror_switch)
    SwitchCompat tabletMirrorSwitch;
    @BindView(R.id.timeOutMinus)
    Button timeOutMinus;
    @BindView(R.id.timeOutPlus)
    Button timeOutPlus;
    @BindView(R.id.screenTimeTxt)
    TextView screenTimeTxt;
    @BindView(R.id.kioskSwitch)
    SwitchCompat kioskSwitch;
    /**
     * Row showing the ad URL; tapping it opens the URL dialog, and it is hidden while kiosk mode
     * is on.
     */
    @BindView(R.id.ll_ad_url)
    LinearLayout llAdUrl;
    /**
     * Container of the kiosk switch, hidden in onCreate when RoleManager reports roles are not
     * ready.
     */
    @BindView(R.id.ll_kiosk_switch)
    LinearLayout llKioskUrl;
    /**
     * Filled by loadAdUrl from the session user name; when kiosk mode is off, its text is the URL
     * startMirroring sends, and toggleMirroring requires it to start with "https".
     */
    @BindView(R.id.tv_ad_url)
    TextView tvAdUrl;

    // State Holders
    private String storeId;
    /**
     * Holds the per-store keys "kiosk_switch", "is_print" and "thank_you", each with the store id
     * appended.
     */
    private SharedPreferences preferences;
    /**
     * Follows printSwitch and is passed to PosActivity when mirroring starts.
     */
    private boolean printEnabled;
    /**
     * Saves the ad URL and the chosen cash register, then answers through setPaymentEnabled and
     * showPaymentTotals.
     */
    private CashRegisterPresenter2 adUrlPresenter;
    /**
     * Changed in steps of defaultScreenTimeout by the minus and plus buttons; the minus button
     * never takes it below 5.
     */
    private int screenTimeoutSeconds = 5;
    /**
     * Serves both as the starting timeout and as the step size of the timeout buttons.
     */
    private final int defaultScreenTimeout = 5;

    // Cash registers passed in with the launching intent
    private List<Terminal2> cashRegisters;

    //region Lifecycle Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror_mode_settings);
        // Must run after setContentView and before any @BindView field is used.
        ButterKnife.bind(this);
        if (getIntent().hasExtra("cashRegisters")) {
            // Stays null when the launching intent has no "cashRegisters" extra.
            cashRegisters = (List<Terminal2>) getIntent().getSerializableExtra("cashRegisters");
        }

        tv_toolbar_title.setText(Localizer.getInstance().getString(R.string.mirror_mode));

        // The presenter gets this activity as its view, so its results arrive in the PaymentView
        // methods below.
        adUrlPresenter = new CashRegisterPresenter2(this);
        // Captured once here; every per-store preference key built in this activity, apart from
        // the timeout save, uses this value.
        storeId = AppSession.getInstance().getCenterId();

        bindClickListeners();

        preferences = PreferenceUtil.getPreferences();
        boolean isKioskEnabled = preferences.getBoolean("kiosk_switch" + storeId, false);
        // Restored before onKioskChanged is attached at the kioskSwitch listener line, so setting
        // the saved state does not open the kiosk confirmation dialog.
        updateKioskViews(isKioskEnabled);

        printEnabled = preferences.getBoolean("is_print" + storeId, false);
        screenTimeoutSeconds = preferences.getInt("thank_you" + storeId, defaultScreenTimeout);
        // The switch is set before its listener is attached, so restoring the value does not write
        // the preference back.
        printSwitch.setChecked(printEnabled);
        printSwitch.setOnCheckedChangeListener(this::onPrintChanged);
        screenTimeTxt.setText("" + screenTimeoutSeconds);


        mirrorSwitch.setOnCheckedChangeListener(this::onMirrorChanged);

        // Without ready roles the kiosk option is hidden and the ad URL row shown; the kiosk
        // listener is not attached yet, so the stored kiosk preference is left unchanged.
        if (!RoleManager.isRoleReady()) {
            llKioskUrl.setVisibility(View.GONE);
            kioskSwitch.setChecked(false);
            llAdUrl.setVisibility(View.VISIBLE);
        } else {
            llKioskUrl.setVisibility(View.VISIBLE);
        }

        kioskSwitch.setOnCheckedChangeListener(this::onKioskChanged);

        AppUtils.applyPosV2Background(getIntent(), findViewById(R.id.toolbar));

        // Fills the ad URL text view from the session user name, if there is one.
        loadAdUrl();

        // Uses a global key rather than a per-store one, and restores it before attaching the
        // listener so no mirroring message is sent on creation.
        tabletMirrorSwitch.setChecked(PreferenceUtil.getBoolean("tab_to_tab_mirroring", false));
        tabletMirrorSwitch.setOnCheckedChangeListener(createTabletMirrorListener());

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The mirror switch always comes back off when the screen reappears, so each launch needs
        // a fresh toggle.
        mirrorSwitch.setChecked(false);
        try {
            if (AppSession.getInstance().getPaymentProcessorConfig() == null)
                return;

            // The GPS and permission check runs only when the processor name contains the fixed
            // substring.
            if (AppSession.getInstance().getPaymentProcessorConfig().getName().contains("Stripe"))
                checkForGPS();
        } catch (NullPointerException e) {
            // Catches the case where the config or its name is null; the check is skipped and only
            // logged.
            AppLog.error("Strip check failed" + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result for request code 4008 repeats the GPS check.
        if (requestCode == 4008 && resultCode == Activity.RESULT_CANCELED) {
            checkForGPS();
        } else if (requestCode == 4009 && resultCode == Activity.RESULT_CANCELED) {
            if (!hasLocationPermission()) {
                requestLocationPermission();
            }
        }
    }

    //endregion

    //region Click Listeners & Handlers

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.ll_ad_url:
                showAddUrlDialog(false);
                break;
            case R.id.timeOutMinus:
                // Lowers the timeout only while it is above the step, so 10 becomes 5 and 5 stays
                // 5.
                if (screenTimeoutSeconds > defaultScreenTimeout) {
                    screenTimeoutSeconds -= defaultScreenTimeout;
                }
                screenTimeTxt.setText("" + screenTimeoutSeconds);
                // Every change is saved at once, so leaving the screen keeps the value.
                saveScreenTimeout();
                break;
            case R.id.timeOutPlus:
                // No upper limit: 5, 10, 15 and so on.
                screenTimeoutSeconds += defaultScreenTimeout;
                screenTimeTxt.setText("" + screenTimeoutSeconds);
                saveScreenTimeout();
                break;
        }
    }
    //endregion

    //region Core Functionality

    private void toggleMirroring() {
        // Prefers the matching entry from the intent's register list, falling back to the
        // session's own register.
        Terminal2 selectedTerminal = findSelectedCashRegister();
        String userName = AppSession.getInstance().getUserName();

        boolean hasSelectedRegister = selectedTerminal != null;
        boolean hasValidUserName = !AppUtils.isNullOrEmpty(userName);

        // Mirroring needs a register and, unless kiosk mode is on, a user name to use as the ad
        // URL.
        if (!hasSelectedRegister || (!hasValidUserName && !kioskSwitch.isChecked())) {
            // A missing user name is handled first: the URL dialog opens with goLive true, so
            // saving a URL goes on to start mirroring.
            if (!hasValidUserName && !kioskSwitch.isChecked()) {
                showAddUrlDialog(true);
            } else if (cashRegisters != null && cashRegisters.size() > 0) {
                CashRegisterDialog cashRegisterDialog = new CashRegisterDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("cashRegisters", (Serializable) cashRegisters);
                cashRegisterDialog.setArguments(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The chosen register is passed to assignCashRegister, whose presenter call
                // resumes the flow in showPaymentTotals.
                cashRegisterDialog.setOnCashRegisterSelectedListener(MirrorModeSettingsActivity.this::assignCashRegister);
                cashRegisterDialog.show(fragmentManager, "editCashRegister");
            }
            return;
        }

        // The register itself must allow display-terminal mode before any URL check.
        if (selectedTerminal.isDisplayTerminalEnabled()) {
            if (tvAdUrl.getText().toString().startsWith("https") || kioskSwitch.isChecked()) {
                startMirroring();
            } else {
                AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.adUrlValidation));
                showAddUrlDialog(true);
            }
        } else {
            AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.mirror_mode_is_disabled_for_cash_register));
            mirrorSwitch.setChecked(false);
        }
    }

    public void startMirroring() {
        // Kiosk mode builds an authenticated kiosk URL; otherwise the displayed ad URL is sent.
        String url = kioskSwitch.isChecked() ? buildKioskUrl() : tvAdUrl.getText().toString();
        // The timeout is sent as the displayed text, which always mirrors screenTimeoutSeconds.
        String timeout = screenTimeTxt.getText().toString();
        PosActivity.openLegacyWithFlags(MirrorModeSettingsActivity.this, url, timeout, printEnabled, false);
    }

    /**
     * Repeats the register, user-name and display-enabled checks of toggleMirroring, but reports
     * any failure with a single toast and opens no dialog and does no https check.
     */
    private void tryStartMirroring() {
        Terminal2 selectedTerminal = findSelectedCashRegister();
        String userName = AppSession.getInstance().getUserName();

        if (selectedTerminal == null || (AppUtils.isNullOrEmpty(userName) && !kioskSwitch.isChecked()) || !selectedTerminal.isDisplayTerminalEnabled()) {
            AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.mirror_mode_is_disabled_for_cash_register));
        } else {
            startMirroring();
        }
    }

    private void updateKioskViews(boolean isKioskEnabled) {
        kioskSwitch.setChecked(isKioskEnabled);
        llAdUrl.setVisibility(isKioskEnabled ? View.GONE : View.VISIBLE);
    }

    private void saveScreenTimeout() {
        // Reads the center id again rather than using storeId, so the key matches the onCreate
        // read only while the session's center is unchanged.
        preferences.edit().putInt("thank_you" + AppSession.getInstance().getCenterId(), screenTimeoutSeconds).apply();
    }

    private void loadAdUrl() {
        String userName = AppSession.getInstance().getUserName();
        // With an empty user name, the text view keeps its current text.
        if (!AppUtils.isNullOrEmpty(userName)) {
            showAdUrl(userName);
        }
    }

    //endregion

    //region Location Permission Handling

    private void checkForGPS() {
        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off.
        boolean isEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // hasLocationPermission is evaluated last, so its permission request fires only when GPS
        // is on and the activity is not finishing.
        if (isEnabled && !isFinishing() && hasLocationPermission()) {
            LocationSettingsHelper.checkLocationSettings(this);
        }
    }

    private void requestPermissions() {
        // Asks only for fine location, with request code 4009.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4009);
    }

    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // When the platform says a rationale is due, a dialog that cannot be cancelled
            // explains first, and its OK button makes the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(Localizer.getInstance().getString(R.string.alert));
                builder.setMessage(Localizer.getInstance().getString(R.string.enable_location_permission));
                builder.setPositiveButton(Localizer.getInstance().getString(R.string.ok), this::onLocationRationaleConfirmed);
                builder.setCancelable(false);
                builder.show();
            } else {
                requestPermissions();
            }
        }
    }

    /**
     * Returns false after starting a permission request, so callers should not request again
     * themselves.
     */
    private boolean hasLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestLocationPermission();
        return false;
    }

    //endregion

    //region URL and Mirror Creation

    private String buildKioskUrl() {
        // Account name is read from the shared preferences without the store suffix.
        String accountName = preferences.getString("accountName", null);

        // The suffix depends on the environment: STAGE and STAGE_PST get the stage suffix, PROD
        // keeps the default, and any other type gets the beta suffix.
        String suffix = ".portal.example";
        if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType() == EnvironmentType.STAGE || ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType() == EnvironmentType.STAGE_PST) {
            suffix = ".portal-stage.example";
        } else if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType() != EnvironmentType.PROD) {
            suffix = ".portal-beta.example";
        }

        String baseUrl = "";
        AppConfiguration appConfigurationForConfig = ConfigManager.getInstance().getCurrentConfiguration();
        if (appConfigurationForConfig != null) {
            String domainPrefix = appConfigurationForConfig.getDomainUrl();
            if (!(StringUtils.isNullOrBlank(domainPrefix))) {
                // A configured domain URL is used as a format pattern with the account name as its
                // argument; the suffix is used only when that pattern is blank.
                baseUrl = String.format(domainPrefix, accountName);
            } else {
                baseUrl = "https://" + accountName + suffix;
            }
        }

        // A base URL from the account's domain info overrides both choices above.
        if (AppSession.getInstance().getAccountInfo() != null && AppSession.getInstance().getAccountInfo().getDomain() != null && AppSession.getInstance().getAccountInfo().getDomain().getBaseUrl() != null) {
            baseUrl = AppSession.getInstance().getAccountInfo().getDomain().getBaseUrl();
        }
        baseUrl += "/kiosk";

        String token = AppSession.getInstance().getAccessToken();
        // Strips a leading "bearer " so that "bearer abc" becomes "abc".
        if (token.contains("bearer ")) {
            token = token.substring("bearer ".length());
        }
        String encodedToken = null;
        try {
            // URL-encodes the token so characters such as "+" or "/" survive in the query string.
            encodedToken = URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String params = "AWToken=" + encodedToken;

        // For a base B and token T, the result is "B/kiosk?AWToken=" followed by the encoded T.
        return baseUrl + "?" + params;
    }

    /**
     * isGoLiveOnSave passes through the presenter and returns in setPaymentEnabled, where it
     * decides whether mirroring starts after the save.
     */
    public void showAddUrlDialog(final boolean isGoLiveOnSave) {
        AddUrlDialog addUrlDialog = new AddUrlDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
        addUrlDialog.setAddUrlListener(new AddUrlDialog.AddUrlListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onAddUrl(String url) {
                // accessToken is inherited from BaseActivity; the presenter saves the URL for this
                // store.
                adUrlPresenter.saveCashRegister(MirrorModeSettingsActivity.this, accessToken, storeId, url, isGoLiveOnSave);
            }
        });
        addUrlDialog.show(fragmentManager, "addUrlDialog");
    }

    //endregion

    //region Listener Callbacks

    private CompoundButton.OnCheckedChangeListener createTabletMirrorListener() {
        return this::onTabletMirrorChanged;
    }

    private void onPrintChanged(CompoundButton buttonView, boolean isChecked) {
        // Written before the field is updated; both are read later by startMirroring.
        preferences.edit().putBoolean("is_print" + storeId, isChecked).apply();
        printEnabled = isChecked;
    }

    private void onMirrorChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the on transition starts the flow; turning the switch off needs no work.
        if (isChecked) {
            toggleMirroring();
        } else {
            mirrorSwitch.setChecked(false);
        }
    }

    private void onKioskChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning kiosk on asks for confirmation first, and the preference is written only in
        // onKioskConfirmed.
        if (isChecked) {
            String appointmentLabel = FeatureFlags.instance.getAppointmentLabel(this);
            // The message is filled with the appointment label in lower case.
            String message = Localizer.getInstance().getFormattedString(R.string.kiosk_dialog_msg, appointmentLabel.toLowerCase());
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), this::onKioskCancelled)
                    .setPositiveButton(R.string.continue_title, this::onKioskConfirmed);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            // Turning kiosk off is saved at once and shows the ad URL row again.
            preferences.edit().putBoolean("kiosk_switch" + storeId, false).apply();
            llAdUrl.setVisibility(View.VISIBLE);
        }
    }

    private void onLocationRationaleConfirmed(DialogInterface dialogInterface, int i) {
        requestPermissions();
        dialogInterface.dismiss();
    }

    private void onTabletMirrorChanged(CompoundButton buttonView, boolean isChecked) {
        // Saved under the global key, and PosActivity is told of the new state.
        PreferenceUtil.putBoolean("tab_to_tab_mirroring", isChecked);
        PosActivity.sendMirroringSwitch(getApplicationContext(), isChecked);
    }

    private void onKioskCancelled(DialogInterface dialog, int which) {
        // Unchecking the switch fires onKioskChanged with false, which saves kiosk off and shows
        // the ad URL row.
        kioskSwitch.setChecked(false);
        dialog.dismiss();
    }

    private void onKioskConfirmed(DialogInterface dialog, int which) {
        preferences.edit().putBoolean("kiosk_switch" + storeId, true).apply();
        llAdUrl.setVisibility(View.GONE);
    }

    private void assignCashRegister(Terminal2 cashRegister) {
        // A register without an id is ignored, and the switch is left as it is.
        if (cashRegister == null || cashRegister.getId() == null) {
            return;
        }
        // Passes goLive as true and the register's display-enabled flag, so a successful
        // assignment continues to mirroring in showPaymentTotals.
        adUrlPresenter.selectCashRegister(MirrorModeSettingsActivity.this, accessToken, storeId, cashRegister.getId(), true, true, cashRegister.isDisplayTerminalEnabled());
    }

    //endregion

    //region Helper Methods

    private void bindClickListeners() {
        back.setOnClickListener(this);
        timeOutMinus.setOnClickListener(this);
        timeOutPlus.setOnClickListener(this);
        llAdUrl.setOnClickListener(this);
    }

    private Terminal2 findSelectedCashRegister() {
        Terminal2 terminal = AppSession.getInstance().getCashRegister();
        // Register ids are compared ignoring case; with no list or no match, the session register
        // is returned, which may be null.
        if (cashRegisters != null && terminal != null) {
            for (Terminal2 ter : cashRegisters) {
                if (ter.getId().equalsIgnoreCase(terminal.getId())) {
                    return ter;
                }
            }
        }
        return terminal;
    }

    //endregion

    //region View Callbacks

    public void showAdUrl(String url) {
        tvAdUrl.setText(url);
        tvAdUrl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPaymentMethods(InvoiceSettings invoiceSettings) {
        // Not implemented
    }

    @Override
    public void showPaymentTotals(CashRegisterAssignment cashRegisterAssignment, boolean goLive, boolean isGPSRequest) {
        // Only a result with no error and a register id is handled; any other result is dropped
        // without a message.
        if (cashRegisterAssignment.getError() == null && cashRegisterAssignment.getCashRegisterId() != null) {
            for (Terminal2 terminal : cashRegisters) {
                // Matches ids exactly, unlike the case-insensitive match in
                // findSelectedCashRegister; the matched register becomes the session client and is
                // sent to PosActivity.
                if (cashRegisterAssignment.getCashRegisterId().equals(terminal.getId())) {
                    AppSession.getInstance().selectClient(terminal, this);
                    PosActivity.sendCashRegisterInfo(this);
                    break;
                }
            }
            AppLog.info("Cash register assignment success.");
            // Still needs a user name or kiosk mode; otherwise the URL dialog opens with the same
            // goLive flag.
            if (!AppUtils.isNullOrEmpty(AppSession.getInstance().getUserName()) || kioskSwitch.isChecked()) {
                if (goLive) {
                    tryStartMirroring();
                }
            } else {
                showAddUrlDialog(goLive);
            }
        }
    }

    @Override
    public void showPaymentEmpty() {
        // Not implemented
    }

    @Override
    public void onPaymentSuccess() {
        // Not implemented
    }

    @Override
    public void onPaymentFailure() {
        // Not implemented
    }

    @Override
    public void setPaymentEnabled(boolean isGoLive) {
        // Called after the presenter saves the ad URL; the text view is refilled from the session
        // user name.
        AppUtils.showSuccessToast(getApplicationContext(), Localizer.getInstance().getString(R.string.ad_url_saved));
        loadAdUrl();
        // isGoLive carries the isGoLiveOnSave value from showAddUrlDialog.
        if (isGoLive) {
            tryStartMirroring();
        }
    }

    @Override
    public void showPaymentDetails(ServiceError error) {
        // Not implemented
    }

    @Override
    public void showPaymentBooking(ServiceError error) {
        // Not implemented
    }

    //endregion
}
