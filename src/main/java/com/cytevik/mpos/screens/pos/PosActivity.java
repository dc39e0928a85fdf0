/*
 * Hosts the Flutter UI of the POS screens in one Android activity and connects it to native
 * session, settings, printer, push and geofence code. onCreate gets or creates one FlutterEngine
 * kept in FlutterEngineCache and registers the printer plugin. It then posts the bridge setup to
 * the main looper, adds a FlutterFragment built from that cached engine, and starts measuring the
 * keyboard on every layout pass. The posted bridge setup sends Dart an initial method whose name
 * and parameters depend on the RouteType in the launch intent, and installs handleFlutterMethod
 * for calls coming back. Those calls write tokens and user data into AppSession, PreferenceUtils
 * and SecurePreferences, start native screens, and relay appointment changes over SignalR or the
 * REST API. Static helpers push updates into the same cached engine from anywhere, and static
 * fields such as navigationHandled, isOfflineMode, dataLoaded and the three listeners are shared
 * by every instance and by those helpers.
 */
package com.cytevik.mpos.screens.pos;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.settings.model.AppSettings;
import app.settings.model.SubscriberProfile;
import app.analytics.Analytics;
import app.auth.AuthResult;
import app.auth.AuthTokens;
import app.auth.LoginResponse;
import app.auth.UserProfile;
import callbacks.AutoTimeoutListener;
import callbacks.RefreshCallback;
import app.common.ids.AppConfiguration;
import app.common.ids.ConfigManager;
import app.common.ids.EnvironmentType;
import app.event.CenterChangedEvent;
import app.event.CloseEvent;
import app.event.ResultHolder;
import app.event.StringPair;
import app.event.ToggleState;
import app.addons2.Refreshable;
import resources2.Localizer;
import logging.DebugLog;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.helpers.NotificationHelper;
import printer.PrinterConnectListener;
import printer.PrinterModel;
import session.ActivityRegistry;
import app.session.AppSession;
import app.session.LoginSaver;
import app.settings.SettingsManager;

import com.google.gson.Gson;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cytevik.mpos.R;
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity;
import com.cytevik.mpos.flutter_printer_plugin.ConnectPrinter;
import com.cytevik.mpos.flutter_printer_plugin.CytevikFlutterPrinterPlugin;
import com.cytevik.mpos.model.AppointmentBookRequest;
import com.cytevik.mpos.model.AppointmentsResponse;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.model.Center;
import com.cytevik.mpos.model.enums.CallOrigin;
import com.cytevik.mpos.screens.AppRestartActivity;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.appointmentlistnew.OnSuccessListener;
import com.cytevik.mpos.screens.connect.CytevikConnectActivity;
import com.cytevik.mpos.screens.receipt.ReceiptActivity;
import com.cytevik.mpos.screens.reports.DashboardActivity;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.activity.GuestDetailsActivity;
import com.cytevik.mpos.ui.activity.ProfileScreen;
import com.cytevik.mpos.ui.activity.SettingsActivity;
import com.cytevik.mpos.util.ApiUtils;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.FcmUtils;
import com.cytevik.mpos.util.LocalizationManager;
import com.cytevik.mpos.util.LocationSettingsHelper;
import com.cytevik.mpos.util.PosNavigator;
import com.cytevik.mpos.util.PreferenceStore;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.TimeZoneMapper;
import com.cytevik.mpos.view.LoadingActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.flutter.embedding.engine.dart.DartExecutor.DartEntrypoint;
import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;

/**
 * The activity registers itself as its own global-layout listener in addLayoutListener and removes
 * itself in onDestroy. The annotation comes from the New Relic agent's instrumentation package,
 * like the Gson and JSONObject wrappers used further down.
 */
@Instrumented
public class PosActivity extends BaseActivity implements
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Intent extra key that holds a serialized RouteType. Every launcher in this class stores a
     * constant under it, and getRouteType, buildInitialParams and isInActiveRequired read it back.
     * Enum constants serialize by name, so renaming a constant changes what an intent carries.
     */
    public static String routeExtraKey = "route";
    /**
     * Cache key of the one shared FlutterEngine. getOrCreateFlutterEngine, the fragment's
     * withCachedEngine and onEvent's removal all go through this id, so a new id or a removal
     * means the next caller builds a fresh engine.
     */
    public static String engineId = "cytevik_engine";
    /**
     * Boolean extra that only launchLogin sets to true. onCreate copies it into
     * isLogInLaunchFromV1, and addLaunchParams sends it to Dart as "1" or "0".
     */
    private static String logInLaunchKey = "key_logInLaunchFromV1";
    /**
     * Process-wide guard so that each pending MethodChannel.Result in the session-load and
     * location flows gets at most one reply. A Flutter Result may be answered only once, and
     * several SettingsManager callbacks may race for it. Each new flow sets the flag back to false
     * before it starts.
     */
    public static boolean navigationHandled = false;
    /**
     * Set from Dart by update_app_offline_mode. While it is true, renewToken sends nothing to
     * Dart.
     */
    public static boolean isOfflineMode = false;
    /**
     * Becomes true when Dart reports that data is loaded (offline login, after app launch,
     * launch_appt_v1). logoutUser and logoutWithDeregister set it back to false.
     */
    public static boolean dataLoaded = false;
    /**
     * First child of the content view, captured in addLayoutListener. It stays null if onCreate
     * failed before that step, which is why onDestroy checks it.
     */
    private View rootView;
    /**
     * Called after renew_token_native or sso_refresh_native has stored a new bearer token. Because
     * the field is static, the listener runs no matter which instance handled the call.
     */
    public static RefreshCallback tokenRenewListener;
    private boolean isLogInLaunchFromV1 = false;
    /**
     * Set when location permission is requested without a rationale dialog, and cleared when the
     * answer for request code 4009 arrives.
     */
    private boolean locationPermissionPending = false;
    /**
     * Stored by postVersionSwitchSync and refreshed when Dart acknowledges with methodName
     * "isSwitchingVersions".
     */
    public static Refreshable versionSwitchListener;
    /**
     * Receives the timeout and the enabled flag that Dart sends in update_auto_timeout.
     */
    public static AutoTimeoutListener autoTimeoutListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything, including super.onCreate, sits inside one try. If any step throws, the
        // remaining steps are skipped and only a short toast appears, so the screen may lack the
        // Flutter fragment or the keyboard listener.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.pos_activity);
            // The flag stays false when the extra is absent.
            if(getIntent()!=null)
                isLogInLaunchFromV1 = getIntent().getBooleanExtra(logInLaunchKey,false);
            // The engine must be in FlutterEngineCache before setupFlutterFragment runs, because
            // the fragment looks it up by engineId. This call also posts the bridge setup, so the
            // initial Dart method is sent only after onCreate has returned.
            createFlutterEngine();
            setupFlutterFragment();
            // Needs the layout that setContentView has already inflated, since it takes the first
            // child of the content frame.
            addLayoutListener();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.fm_something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each constant carries the Dart route path that is pushed once Dart acknowledges the initial
     * method, and getRouteName maps it to that initial method's name. LOGIN_V2 and
     * LAUNCH_V2_LOGIN_SCREEN share the path "/login" but send different method names and
     * parameters.
     */
    public enum RouteType {
        ROUTE_DEFAULT("/pos"),
        ROUTE_UPSELL("/upsellBridge"),
        ROUTE_PAYMENT("/paymentsBridge"),
        ROUTE_UNIVERSITY("/cytevikUniversity"),
        ROUTE_SIGNATURE_SCREEN("/therapistSignatureScreen"),
        ROUTE_EDIT_GUEST_PROFILE_SCREEN("/editGuestProfilePictureBridge"),
        ROUTE_SSO_LOGIN("/SSOLogin"),
        ROUTE_SSO_LOGOUT("/SSOLogout"),
        ROUTE_BLUETOOTH_CONNECT_SCREEN("/bluetoothConnectScreen"),
        MIRROR_SCREEN("/mirrorRoute"),
        APPOINTMENT_V2("/bryntum"),
        LOGIN_V2("/login"),
        HOME_V2("/home"),
        LAUNCH_V2_LOGIN_SCREEN("/login"),
        LAUNCH_V2_SETTINGS_LOAD_SCREEN("/settingsLoading"),
        LAUNCH_CHANGE_PASSWORD_SCREEN("/changePasswordScreen"),
        LAUNCH_EMPLOYEE_PREFERENCES_SCREEN("/employeePreferences"),
        LAUNCH_PAYMENT_LINK_SCREEN("/paymentLinkScreen"),
        LAUNCH_CYTEVIK_V2_SCREEN("/deviceSettings"),
        LAUNCH_GUEST_DETAILS_SCREEN("/guestDetails"),
        LAUNCH_CLASSES_V2_SCREEN("/classes");

        private final String path;

        RouteType(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * Passes every activity result on to each attached fragment, including the FlutterFragment.
     * Without this, requests started by Flutter plugins would never see their results, because the
     * activity would receive them alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment: fragments) {
            fragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is intentionally ignored.
    }

    /**
     * Returns null when the intent has no route extra. getRouteName and buildInitialParams switch
     * on this value, and switching on a null enum throws NullPointerException, so every launch
     * must carry a RouteType.
     */
    private RouteType getRouteType(){
        return (RouteType) getIntent().getSerializableExtra(routeExtraKey);
    }

    /**
     * Chooses the name of the first method sent on the bridge channel. Dart echoes it back in
     * updateMethodReceived, and handleFlutterMethod compares it case-insensitively against its
     * list before pushing the route. For example, ROUTE_PAYMENT maps to "Upsell", the same name as
     * ROUTE_UPSELL, so both take the payment_input_key branch when route_source is set. The names
     * "SSOLogin", "SSOLogout", "noMethod", "ClassesV2Screen" and "InitialPOS" are not in that
     * list, so their routes are never pushed from an acknowledgment.
     */
    private String getRouteName() {
        switch (getRouteType()) {
            case ROUTE_UPSELL:
            case ROUTE_PAYMENT:
                return "Upsell";
            case ROUTE_UNIVERSITY:
                return "cytevikUniversityData";
            case ROUTE_SIGNATURE_SCREEN:
                return "therapistScreenParams";
            case ROUTE_EDIT_GUEST_PROFILE_SCREEN:
                return "GuestProfilePictureDefaults";
            case ROUTE_SSO_LOGIN:
                return "SSOLogin";
            case ROUTE_SSO_LOGOUT:
                return "SSOLogout";
            case ROUTE_BLUETOOTH_CONNECT_SCREEN:
                return "BluetoothConnect";
            case MIRROR_SCREEN:
                return "mirrorDefaults";
            case HOME_V2:
                return "noMethod";
            case APPOINTMENT_V2:
                return "update_appt_v2_switch";
            case LOGIN_V2:
                return "login_info";
            case LAUNCH_V2_LOGIN_SCREEN:
                return "launchv2loginscreen";
            case LAUNCH_V2_SETTINGS_LOAD_SCREEN:
                return "settingsLoadScreen";
            case LAUNCH_CHANGE_PASSWORD_SCREEN:
                return "changePasswordScreen";
            case LAUNCH_EMPLOYEE_PREFERENCES_SCREEN:
                return "employeePreferences";
            case LAUNCH_PAYMENT_LINK_SCREEN:
                return "launchSendPaymentLinkScreen";
            case LAUNCH_GUEST_DETAILS_SCREEN:
                return "GuestDetailsScreenDefaults";
            case LAUNCH_CLASSES_V2_SCREEN:
                return "ClassesV2Screen";
            case ROUTE_DEFAULT:
                return "POS";
            // Among the constants, only the one with path "/deviceSettings" has no case and lands
            // here. "InitialPOS" is also the method name that resetCacheData sends.
            default:
                return "InitialPOS";
        }
    }

    /**
     * onCreate ignores the returned engine. Everything else reaches the engine through the cache
     * by engineId.
     */
    private FlutterEngine createFlutterEngine() {
        FlutterEngine engine = getOrCreateFlutterEngine(this);
        registerPrinterPlugin(engine);

        return engine;
    }

    /**
     * On first use, builds the engine, sets its initial route to "/" before running the default
     * Dart entrypoint, and caches it. The initial route must be set before the entrypoint starts,
     * or it has no effect. Every later caller, including the static helpers, gets the same engine
     * and Dart isolate. A helper called while nothing is cached starts a new engine and runs Dart
     * just to deliver its message.
     */
    public static FlutterEngine getOrCreateFlutterEngine(Context context) {
        FlutterEngine engine = FlutterEngineCache.getInstance().get(engineId);
        if (engine == null) {
            engine = new FlutterEngine(context);
            engine.getNavigationChannel().setInitialRoute("/");
            engine.getDartExecutor().executeDartEntrypoint(
                    DartEntrypoint.createDefault()
            );
            FlutterEngineCache.getInstance().put(engineId, engine);
        }
        return engine;
    }

    private void addLayoutListener() {
        // android.R.id.content is the frame holding the pos_activity layout, so its first child is
        // that layout's root.
        ViewGroup contentView = findViewById(android.R.id.content);
        rootView = contentView.getChildAt(0);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass. The keyboard height is the display height minus the bottom of
        // the visible window frame. Example: a display 2000 px tall with the frame ending at 1200
        // gives 800, so Dart receives visible=true and height=800.0. A difference of 0 reports the
        // keyboard hidden.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect contentViewTop = new Rect();
        rootView.getWindowVisibleDisplayFrame(contentViewTop);

        int currentOrientation = getResources().getConfiguration().orientation;
        // Kept as a double so the "height" entry is a double both in the shown maps and in the
        // hidden map's 0.0.
        double heightDifference = screenSize.y - contentViewTop.bottom;
        if (heightDifference == 0) {
            // Keyboard is hidden
            new Handler(Looper.getMainLooper())
                    .postDelayed(this::hideKeyboard, 500);
        } else {
            // Keyboard is shown
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // Each layout pass posts its own message 500 ms later, capturing this pass's
                // height. A burst of passes therefore sends one status per pass, in order.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> showKeyboard(heightDifference), 500);
            } else {
                // The landscape variant builds the same map as the portrait one, so both
                // orientations send identical data.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> showKeyboardLandscape(heightDifference), 500);
            }
        }
    }

    /**
     * Builds the argument map for the initial bridge call from the route type and the intent
     * extras. Routes without a case here, such as upsell, payment, signature, mirror and default,
     * take the invoice/payment branch below. It has the same non-null route precondition as
     * getRouteName.
     */
    private HashMap<String, Object> buildInitialParams() {

        HashMap<String, Object> paramMap = new HashMap<>();

        RouteType t = (RouteType) getIntent().getSerializableExtra(routeExtraKey);

        switch (t) {
            case ROUTE_UNIVERSITY:
                addUniversityParams(paramMap);
                break;
            case ROUTE_EDIT_GUEST_PROFILE_SCREEN:
                addGuestEditParams(paramMap);
                break;
            case LOGIN_V2:
                addLoginParams(paramMap);
                break;
            case APPOINTMENT_V2:
                addApptV2Param(paramMap);
                break;
            case LAUNCH_V2_LOGIN_SCREEN:
                addLaunchParams(paramMap);
                break;
            case LAUNCH_PAYMENT_LINK_SCREEN:
                addInvoiceParam(paramMap);
                break;
            case LAUNCH_GUEST_DETAILS_SCREEN:
                // An absent guestId is stored as a null value, and the call-origin defaults to 0.
                paramMap.put("guestId",getIntent().getStringExtra("guestId"));
                paramMap.put("guestProfilePictureCallFrom", getIntent().getIntExtra("guestProfilePictureCallFrom", 0));
                break;
            case LAUNCH_V2_SETTINGS_LOAD_SCREEN:
            // These two routes send an empty map.
            case LAUNCH_CLASSES_V2_SCREEN:
                break;
            default:
                // Extras that are missing are left out, except takePayment, printInvoiceCopy and
                // showKioskInMirror, which are always present.
                String invoiceId = getIntent().getStringExtra("invoice");
                String grpInvoice = getIntent().getStringExtra("grpInvoice");
                String adURL = getIntent().getStringExtra("adURL");
                String thankyouTimeout = getIntent().getStringExtra("thankyouTimeout");
                Boolean printInvoiceCopy = getIntent().getBooleanExtra("printInvoiceCopy", false);
                Boolean showKioskInMirror = getIntent().getBooleanExtra("showKioskInMirror", false);
                String signaturePadUrl = getIntent().getStringExtra("signaturePadUrl");
                String webBaseUrl = getIntent().getStringExtra("WebBaseUrl");
                String hasSignature = getIntent().getStringExtra("hasSignature");
                String launchFrom = getIntent().getStringExtra("route_source");

                if (hasSignature != null) {
                    paramMap.put("hasSignature", hasSignature);
                }
                if (signaturePadUrl != null) {
                    paramMap.put("therapistSignatureUrl", signaturePadUrl);
                }
                if (webBaseUrl != null) {
                    paramMap.put("WebBaseUrl", webBaseUrl);
                }
                if (invoiceId != null) {
                    paramMap.put("invoiceId", invoiceId);
                }
                if (grpInvoice != null) {
                    paramMap.put("groupInvoiceId", grpInvoice);
                }
                // The device name from Settings.Global is added only together with adURL.
                if (adURL != null) {
                    paramMap.put("adURL", adURL);
                    paramMap.put("deviceName",
                            Settings.Global.getString(getContentResolver(), Settings.Global.DEVICE_NAME)
                    );
                }
                // Only whether route_source is present matters, not its value. Example:
                // route_source set to any string gives takePayment "1".
                if (launchFrom != null) {
                    paramMap.put("takePayment", "1");
                } else {
                    paramMap.put("takePayment", "0");
                }
                if (thankyouTimeout != null) {
                    paramMap.put("thankyouTimeout", thankyouTimeout);
                }

                // String concatenation with a Boolean gives "true" or "false", so Dart receives
                // these flags as text.
                paramMap.put("printInvoiceCopy", "" + printInvoiceCopy);
                paramMap.put("showKioskInMirror", "" + showKioskInMirror);
                break;
        }

        return paramMap;
    }


    /**
     * Registers this activity with ActivityRegistry, then finds the fragment by tag. After a
     * configuration change the fragment manager restores it under that tag; otherwise a new one is
     * built on the cached engine, with the engine attached to this activity. An already-added
     * fragment is removed and then added again. The two commits are asynchronous but run in the
     * order they were committed.
     */
    private void setupFlutterFragment() {
        ActivityRegistry.INSTANCE.register(this);
        Fragment flutterFragment =
                (FlutterFragment) getSupportFragmentManager().findFragmentByTag(
                        "Flutter_FRAGMENT");

        if (flutterFragment == null) {
            flutterFragment = FlutterFragment.withCachedEngine(engineId).shouldAttachEngineToActivity(true).build();
        }

        if (flutterFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(flutterFragment)
                    .commit();
        }

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container,
                        flutterFragment,
                        "Flutter_FRAGMENT"
                )
                .commit();
    }

    @Override
    protected void onDestroy() {
        // Detaches the layout listener so the observer stops calling into a destroyed activity.
        // rootView is null when onCreate failed before addLayoutListener.
        if (rootView != null) {
            rootView
                    .getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
        }
        super.onDestroy();
    }

    private void hideKeyboard() {
        // Hashtable rejects null keys and values. Every value put here is a non-null literal or a
        // primitive.
        Hashtable<String, Object> map = new Hashtable<>();
        map.put("visible", false);
        map.put("height", 0.0);
        sendKeyboardStatus(this, map);
    }

    private void showKeyboard(double height) {
        Hashtable<String, Object> map = new Hashtable<>();
        map.put("visible", true);
        map.put("height", height);
        sendKeyboardStatus(this, map);
    }

    /**
     * Builds the same map as showKeyboard. It is kept separate only so the two orientation
     * branches in onGlobalLayout call different methods.
     */
    private void showKeyboardLandscape(double height) {
        Hashtable<String, Object> map = new Hashtable<>();
        map.put("visible", true);
        map.put("height", height);
        sendKeyboardStatus(this, map);
    }

    /**
     * Sends the status on the keyboard channel, which is separate from the main bridge channel. No
     * result callback is attached, so Dart-side failures are not seen here. It works from any
     * Context because it goes through the cached engine.
     */
    public static void sendKeyboardStatus(
            Context context,
            Map<String, Object> map
    ) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge_keyboard").invokeMethod(
                "keyboardStatus",
                map
        );
    }

    /**
     * Parameters for LOGIN_V2. The current configuration must be non-null, because its app name
     * and secret are read without a check. is_new_install is read with a default of true and then
     * written as false, so only the first build after install sends "1" and every later one sends
     * "0". is_auto_logout goes as a Boolean, not a string, and this method does not clear it,
     * unlike addLaunchParams.
     */
    void addLoginParams(HashMap<String, Object> paramMap) {
        paramMap.put("app_id",
                ConfigManager.getInstance().getCurrentConfiguration().getAppName());
        paramMap.put(
                "app_secret",
                ConfigManager.getInstance().getCurrentConfiguration().getAppSecret());
        ConfigManager.getInstance().getCredentials(ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType());
        paramMap.put("app_version", AppUtils.getAppVersionName());
        paramMap.put("app_build_number", "" + AppUtils.getAppVersionCode());
        paramMap.put("is_from_native", "1");
        paramMap.put(
                "user_defaults_appt_v2_enabled",
                PreferenceUtils.getBoolean("is_v2_appointment_enable", false) ? "1" : "0"
        );
        paramMap.put(
                "is_new_install",
                PreferenceUtils.getBoolean("is_new_install", true) ? "1" : "0"
        );
        PreferenceUtils.putBoolean("is_new_install", false);
        paramMap.put(
                "is_auto_logout",
                PreferenceUtils.getBoolean("auto_log_out", false)
        );

        paramMap.put("app_mode", getAppMode());
    }

    @Override
    public boolean isInActiveRequired() {
        RouteType type = (RouteType) getIntent().getSerializableExtra(routeExtraKey);
        if (type == RouteType.LOGIN_V2) {
            return false;
        } else return super.isInActiveRequired();

    }

    /**
     * Maps the environment to the label Dart receives as app_mode. Example: QA gives "DEV", BETA
     * gives "BETA", and STAGE or PROD fall to the default "LIVE". A null configuration or
     * environment type also gives "LIVE".
     */
    private String getAppMode() {
        if(ConfigManager.getInstance().getCurrentConfiguration() != null && ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType() != null) {
            switch (ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType()) {
                case DEV:
                case QA:
                case CUSTOM:
                case OPERATION:
                case OPERATION2:
                    return "DEV";
                case BETA:
                    return "BETA";
                default:
                    return "LIVE";
            }
        }
        return "LIVE";
    }

    /**
     * Adds the university URL and an environment label only when a subscriber profile with
     * credentials exists; otherwise the map stays empty.
     */
    void addUniversityParams(HashMap<String, Object> paramMap) {
        SubscriberProfile p = AppSession.getInstance().getSubscriberProfile();
        if (p != null && p.getCredentials() != null) {
            paramMap.put("cytevikUniversityUrl", p.getCredentials().getUniversityUrl());
            // STAGE and STAGE_PST map to "zenotistage" and PROD maps to "cytevik". Every other
            // type, DEV and QA included, maps to "zenotibeta".
            paramMap.put("environment",
                    ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType()
                            == EnvironmentType.STAGE ||
                            ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType()
                                    == EnvironmentType.STAGE_PST ?
                            "zenotistage" :
                            ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType() != EnvironmentType.PROD ?
                                    "zenotibeta" : "cytevik"
            );
        }
    }

    /**
     * Reads the extras that launchEditGuestProfilePicture writes. A missing gender is sent as the
     * string "-1", a missing local-path flag as false, and a missing call-origin as 0.
     */
    void addGuestEditParams(HashMap<String, Object> paramMap) {
        paramMap.put("guestId",
                getIntent().getStringExtra("guestId"));
        paramMap.put("guestGender", "" + getIntent().getIntExtra("guestGender", -1));
        paramMap.put("assetId", getIntent().getStringExtra("assetId"));
        paramMap.put("profilePictureURL", getIntent().getStringExtra("profilePictureURL"));
        paramMap.put("imageLocalPath", getIntent().getStringExtra("imageLocalPath"));
        paramMap.put("isImageLocalPath", getIntent().getBooleanExtra("isImageLocalPath",false));
        paramMap.put("guestProfilePictureCallFrom", getIntent().getIntExtra("guestProfilePictureCallFrom", 0));
    }

    /**
     * Parameters for LAUNCH_V2_LOGIN_SCREEN. They are the same as addLoginParams, plus
     * logInLaunchFromV1 and a one-shot auto-logout flag. auto_log_out is read before it is reset
     * to false, so Dart sees a pending auto-logout exactly once. Swapping the two lines would
     * always send false.
     */
    void addLaunchParams(HashMap<String, Object> paramMap) {
        paramMap.put("app_id",
                ConfigManager.getInstance().getCurrentConfiguration().getAppName());
        paramMap.put(
                "app_secret",
                ConfigManager.getInstance().getCurrentConfiguration().getAppSecret());
        ConfigManager.getInstance().getCredentials(ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType());
        paramMap.put("app_version", AppUtils.getAppVersionName());
        paramMap.put("app_build_number", "" + AppUtils.getAppVersionCode());
        paramMap.put("is_from_native", "1");
        paramMap.put(
                "user_defaults_appt_v2_enabled",
                PreferenceUtils.getBoolean("is_v2_appointment_enable", false) ? "1" : "0"
        );
        paramMap.put(
                "is_new_install",
                PreferenceUtils.getBoolean("is_new_install", true) ? "1" : "0"
        );
        PreferenceUtils.putBoolean("is_new_install", false);
        paramMap.put("app_mode", getAppMode());

        paramMap.put("logInLaunchFromV1",isLogInLaunchFromV1 ? "1": "0" );
        paramMap.put("is_auto_logout", PreferenceUtils.getBoolean("auto_log_out", false));
        PreferenceUtils.putBoolean("auto_log_out", false);
    }

    /**
     * Always "1". The disabled case never comes through here: launchAppointmentsV2 sends "0"
     * straight to Dart instead.
     */
    void addApptV2Param(HashMap<String, Object> paramMap) {
        paramMap.put("is_appt_v2_enabled", "1");
    }

    void addInvoiceParam(HashMap<String, Object> paramMap) {
        // Reads "invoice_id", a different key from the "invoice" extra used by the default branch
        // of buildInitialParams.
        paramMap.put("invoice_id", getIntent().getStringExtra("invoice_id"));
    }

    private void setupBridgeChannel(
            FlutterEngine engine
    ) {
        // Sends the initial method with the parameters for this route. StandardMethodCodec is also
        // the codec a MethodChannel uses when none is given, so both channel objects here encode
        // the same way.
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge",
                StandardMethodCodec.INSTANCE).invokeMethod(getRouteName(),
                buildInitialParams()
        );

        // A messenger keeps one handler per channel name, so each new instance replaces the
        // previous instance's handler. Calls from Dart then reach the most recent activity. The
        // handler is installed on the main thread in the same task as the invoke above, so it is
        // in place before Dart's acknowledgment can be processed.
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).setMethodCallHandler(
                (call, result) -> handleFlutterMethod(engine, call,
                        result));
    }

    /**
     * Registers the printer plugin for this engine and activity. It then posts the bridge setup to
     * the main looper, which runs it only after onCreate, including setupFlutterFragment and
     * addLayoutListener, has finished.
     */
    private void registerPrinterPlugin(FlutterEngine engine) {
        CytevikFlutterPrinterPlugin.registerWithEngine(engine, this);
        new Handler(Looper.getMainLooper()).post(
                () -> setupPrinterDelayed(engine)
        );
    }

    private void setupPrinterDelayed(
            FlutterEngine engine
    ) {
        setupBridgeChannel(engine);
    }

    /**
     * Changes the current configuration in place, saves it under "configClass" and reinitializes
     * ApiClient2, so later API calls use the new server. Nothing happens when no configuration is
     * set. An unknown name becomes DEV through toServerType.
     */
    private void applyServerSelection(ServerSelection selection) {
        AppConfiguration config = ConfigManager.getInstance().getCurrentConfiguration();
        if (config != null) {
            config.setEnvironmentType(toServerType(selection.name));
            config.setAppName(selection.appId);
            config.setAppSecret(selection.appSecret);
            config.setDomainUrl(selection.domain);
            config.setApiContext(selection.url);
            ConfigManager.getInstance().setCurrentConfiguration(config);
            PreferenceStore.saveObject("configClass", config);
            ApiClient2.init();
        }
    }

    /**
     * Dispatches Dart calls on the bridge channel by comparing the method name case-insensitively
     * down the chain; the first match wins. An unmatched name passes every branch without touching
     * result. Arguments that are cast and unboxed to boolean or int must be sent by Dart, because
     * a missing key gives null and unboxing it throws NullPointerException.
     */
    private void handleFlutterMethod(
            FlutterEngine engine, MethodCall call,
            MethodChannel.Result result
    ) {
        if (call.method.equalsIgnoreCase(
                "updateMethodReceived"
        )) {
            // Dart's acknowledgment of the initial method. methodName must be present and
            // non-null. The version-switch refresh runs separately from the route push below.
            if (call.hasArgument("methodName")) {
                String methodName = (String) call.argument("methodName");
                if (methodName.equalsIgnoreCase("isSwitchingVersions") && versionSwitchListener != null) {
                    versionSwitchListener.refresh();
                }
                // Only these names lead to a route push and plugin registration. Every name
                // getRouteName can produce that is missing here gets only the version-switch check
                // above.
                if (methodName.equalsIgnoreCase(
                        "POS") ||
                        methodName.equalsIgnoreCase(
                        "Upsell") ||
                        methodName.equalsIgnoreCase(
                        "mirrorDefaults") ||
                        methodName.equalsIgnoreCase(
                                "BluetoothConnect") ||
                        methodName.equalsIgnoreCase(
                                "therapistScreenParams") ||
                        methodName.equalsIgnoreCase(
                                "GuestProfilePictureDefaults") ||
                        methodName.equalsIgnoreCase(
                                "cytevikUniversityData") ||
                        methodName.equalsIgnoreCase(
                                "update_appt_v2_switch") ||
                        methodName.equalsIgnoreCase(
                                "login_info") ||
                        methodName.equalsIgnoreCase("launchv2loginscreen") ||
                        methodName.equalsIgnoreCase("changePasswordScreen") ||
                        methodName.equalsIgnoreCase("employeePreferences") ||
                        methodName.equalsIgnoreCase("settingsLoadScreen") ||
                        methodName.equalsIgnoreCase("launchSendPaymentLinkScreen") ||
                        methodName.equalsIgnoreCase("GuestDetailsScreenDefaults")
                ) {
                    Intent intent = getIntent();
                    if (intent != null) {
                        String launchFrom = intent.getStringExtra("route_source");
                        String route_key = intent.getStringExtra("payment_input_key");
                        // For the payment and upsell routes opened with route_source, the Dart
                        // route comes from the payment_input_key extra instead of the enum path.
                        // Any other case pushes the RouteType path, for example "/login" for
                        // LOGIN_V2.
                        if (methodName.equalsIgnoreCase("Upsell") && launchFrom != null) {
                            engine.getNavigationChannel().pushRoute(route_key);
                        } else {
                            engine.getNavigationChannel().pushRoute(getRouteType().getPath());
                        }
                    }
                    // Asks Dart to register its plugins after every acknowledged route push.
                    registerPlugins();
                }
            }
        } else if (call.method.equalsIgnoreCase(
                "get_is_elo"
        )) {
            String manufacturer =
                    Build.MANUFACTURER;
            // Answers 1 when the device manufacturer name, lowercased, contains the literal
            // substring, and 0 otherwise.
            result.success((manufacturer.toLowerCase().contains("elo"))
                    ? 1 : 0
            );
        } else if (call.method.equalsIgnoreCase(
                "update_auto_timeout"
        )) {
            // Both arguments are required. The listener receives them in timeout-then-enabled
            // order. No reply is sent.
            boolean is_enabled = (Boolean) call.argument("is_enabled");
            int timeout = (Integer) call.argument("timeout");
            if (autoTimeoutListener != null) {
                autoTimeoutListener.onTimeoutUpdated(timeout, is_enabled);
            }
        } else if (call.method.equalsIgnoreCase(
                "update_app_offline_mode"
        )) {
            // The offline flag changes only when is_enabled is present. A reset clears the session
            // twice over, then sends InitialPOS again with isFromSplash and isFromCenterChange
            // both "0". The tokens kept in SecurePreferences still go along in those parameters.
            if (call.hasArgument("is_enabled")) {
                isOfflineMode = (Boolean) call.argument("is_enabled");
            }
            if (call.hasArgument("should_reset_content") && (Boolean) call.argument("should_reset_content")) {
                AppSession.getInstance().reset();
                AppSession.getInstance().clearSessionData();
                resetCacheData(this, false, false);
            }
        } else if (call.method.equalsIgnoreCase(
                "update_mirroring_broadcast_switch"
        )) {
            // The argument is required.
            PreferenceUtils.putBoolean("tab_to_tab_mirroring", (Boolean) call.argument("is_on"));
        } else if (call.method.equalsIgnoreCase(
                "updateCenterChange"
        )) {
            // Dart maps are turned into JSON text through JSONObject so that Gson can bind them to
            // model classes. In the V2 path, result is answered later by applyCenterChange, after
            // the center time arrives plus a 700 ms delay. The other path hands the token response
            // to EventBus subscribers and answers true at once.
            boolean isFromV2 = (Boolean) call.argument("isFromV2");
            LoginResponse tokenResp = GsonInstrumentation.fromJson(new Gson(), String.valueOf(new JSONObject((Map<?, ?>) call.argument("token_resp"))), LoginResponse.class);
            if (isFromV2) {
                Center center = GsonInstrumentation.fromJson(new Gson(), String.valueOf(new JSONObject((Map<?, ?>) call.argument("center"))), Center.class);
                AppSession.getInstance().clearPartialSession();
                applyCenterChange(center, tokenResp, result);
            } else {
                EventBus.getDefault().post(new ResultHolder(tokenResp));
                result.success(Boolean.TRUE);
            }
        } else if (call.method.equalsIgnoreCase(
                "update_pin_login_info_data"
        )) {

            // Starts a new PIN-login flow, so the guard is reset and the session is marked
            // uninitialized. result is answered only from inside the deregistration success
            // callback.
            navigationHandled = false;

            AppSession.getInstance().setInitialized(false);
            AppUtils.deregisterNotificationId(getApplicationContext(), accessToken, AppSession.getInstance().getCurrency(), new OnSuccessListener() {
                @Override
                public void onSuccess() {
                    // The same token_resp map is parsed into two types. saveSessionTokens takes
                    // each value from LoginResponse and falls back to AuthResult.
                    LoginResponse tokenResp = GsonInstrumentation.fromJson(new Gson(), String.valueOf(new JSONObject((Map<?, ?>) call.argument("token_resp"))), LoginResponse.class);
                    AuthResult authResult = GsonInstrumentation.fromJson(new Gson(), String.valueOf(new JSONObject((Map<?, ?>) call.argument("token_resp"))), AuthResult.class);
                    // The old login data is cleared before the new tokens are saved, so the clear
                    // cannot wipe them.
                    AppSession.getInstance().clearLoginData();
                    saveSessionTokens(tokenResp, authResult);
                    // Answers result with true or false once the user settings refresh completes.
                    checkLocationSession(result);
                }
            });
        } else if (call.method.equalsIgnoreCase(
                "dismissProfileScreen"
        )) {
            // Every argument is read, and guestGender must be present because it is unboxed to
            // int. The result intent goes to the caller that used startActivityForResult with 1051
            // in launchEditGuestProfilePicture.
            boolean isUpdated = (Boolean) call.argument("isUpdated");
            String guestId = (String) call.argument("guestId");
            String assetId = (String) call.argument("assetId");
            String profilePictureURL = (String) call.argument("imageUrl");
            int guestGender = (Integer) call.argument("guestGender");
            String imageLocalPath = (String) call.argument("imageLocalPath");
            setProfileResult(isUpdated, guestId, assetId, profilePictureURL, guestGender, imageLocalPath);
            finish();
        } else if (call.method.equalsIgnoreCase(
                "dismissUpsell") || call.method.equalsIgnoreCase(
                        "dismissToPreviousTab")) {
            // Both names return to the appointment list and close this screen.
            navigateToAppointmentList();
        } else if (call.method.equalsIgnoreCase("closedTherapistSignScreen")) {
            // RESULT_OK is set only when the signature was saved. Otherwise the activity finishes
            // with the default canceled result.
            boolean isSaved = (Boolean) call.argument("isSaved");
            if (isSaved) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        } else if (call.method.equalsIgnoreCase("infoUpdates")) {
            // Guest mode takes priority: when both keys are present, only the guest-mode flag is
            // applied. sendCashRegisterInfo uses the same method name and keys going the other
            // way.
            if (call.hasArgument("isGuestModeEnabled")) {
                PreferenceUtils.putBoolean("is_guest_mode_enabled", (Boolean) call.argument("isGuestModeEnabled"));
            } else if (call.hasArgument("cashRegisterId")) {
                String cashRegisterId = (String) call.argument("cashRegisterId");
                String cashRegisterName = (String) call.argument("cashRegisterName");
                Terminal2 terminal = new Terminal2();
                terminal.setId(cashRegisterId);
                terminal.setName(cashRegisterName);
                AppSession.getInstance().selectClient(terminal, this);
            }
        } else if (call.method.equalsIgnoreCase("launchNativeUpsell")) {
            // Only logs; nothing is launched.
            AppLog.info("Launch Native app in feature");
        } else if (call.method.equalsIgnoreCase("update_data_offline_login")) {
            // resetDisconnectTimer and the accessToken field used in other branches come from
            // BaseActivity.
            dataLoaded = true;
            resetDisconnectTimer();
        } else if (call.method.equalsIgnoreCase("update_data_after_app_launch")) {
            dataLoaded = true;
            // Registering for push continues into the geofence permission check, either directly
            // or through the permission result.
            registerForPushNotifications();
        } else if (call.method.equalsIgnoreCase("check_update_geofence")) {
            // Nothing to do.
        } else if (call.method.equalsIgnoreCase("launchGuestScreen")) {
            // isVirtualUser must be present, because it is unboxed to boolean.
            String guestId = (String) call.argument("guestId");
            boolean isVirtualGuest = (Boolean) call.argument("isVirtualUser");

            Intent launchGuestIntent = new Intent(this, GuestDetailsActivity.class);
            launchGuestIntent.putExtra("guestId", guestId);
            launchGuestIntent.putExtra("isVirtualGuest", isVirtualGuest);
            launchGuestIntent.putExtra("isFromPosV2", true);
            startActivity(launchGuestIntent);
        } else if (call.method.equalsIgnoreCase("launchReceiptScreen")) {
            String invoiceId = (String) call.argument("invoiceId");
            if (invoiceId != null) {
                // Nothing opens without an invoice id. The receipt screen receives it under
                // "InvoiceId", with a capital I.
                Intent iInvoice = new Intent(this, ReceiptActivity.class);
                iInvoice.putExtra("InvoiceId", invoiceId);
                startActivity(iInvoice);
            }
        } else if (call.method.equalsIgnoreCase("convert_to_utc")) {
            // Converts a center-local timestamp to UTC with the same pattern on both sides.
            // Example: a center at UTC+02:00 and an input ending T10:00:00 gives T08:00:00. An
            // unknown zone id makes TimeZone fall back to GMT, so no shift happens. A missing time
            // or any parse failure answers null, so this branch always replies.
            String localTime = (String) call.argument("time");
            if (localTime != null) {
                try {
                    SimpleDateFormat previewFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    previewFormat.setTimeZone(TimeZone.getTimeZone(TimeZoneMapper.getTimeZoneId(AppSession.getInstance().getPreferences().getTimeZoneId())));
                    Date now = previewFormat.parse(localTime);

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    TimeZone tz = TimeZone.getTimeZone("UTC");
                    df.setTimeZone(tz);
                    result.success(df.format(now));
                } catch (Exception e) {
                    result.success(null);
                }
            } else {
                result.success(null);
            }
        } else if (call.method.equalsIgnoreCase("apptAdded")) {
            // Nothing is sent without a group id.
            String apptgrpId = (String) call.argument("apptgrpId");

            if (apptgrpId != null) {
                notifyAppointmentChange(this, apptgrpId, "notifyAddAppointment");
            }
        } else if (call.method.equalsIgnoreCase("apptUpdated")) {
            String apptgrpId = (String) call.argument("apptgrpId");

            if (apptgrpId != null) {
                notifyAppointmentChange(this, apptgrpId, "notifyUpdateAppointment");
            }
        } else if (call.method.equalsIgnoreCase("apptStatusChanged")) {
            String apptgrpId = (String) call.argument("apptgrpId");
            // status is required. handleStatusChange maps it to the hub method name.
            int status = (Integer) call.argument("status");

            if (apptgrpId != null) {
                handleStatusChange(this, apptgrpId, status);
            }
        } else if (call.method.equalsIgnoreCase("recordException")) {
            String exceptionName = (String) call.argument("name");
            String stack = (String) call.argument("stack");

            // The Java exception only carries a fixed message. The Dart name and stack reach New
            // Relic only as attributes, and only when both are non-null.
            if (exceptionName != null && stack != null) {
                HashMap<String, Object> attributes = new HashMap<>();
                attributes.put("Exception Name", exceptionName);
                attributes.put("StackTrace", stack);
                NewRelic.recordHandledException(new Exception("Flutter Exception"), attributes);
            }
        } else if (call.method.equalsIgnoreCase("launchSettingsScreen")) {
            // Like the classes, connect and dashboard launches below, this marks the intent with
            // isFromPosV2 so the opened screen knows it was started from this flow.
            Intent launchSettingsIntent = new Intent(this, SettingsActivity.class);
            launchSettingsIntent.putExtra("isFromPosV2", true);
            startActivity(launchSettingsIntent);
        } else if (call.method.equalsIgnoreCase("launch_classes")) {
            Intent launchClassesIntent = new Intent(this, InstructorHomeActivity.class);
            launchClassesIntent.putExtra("isFromPosV2", true);
            startActivity(launchClassesIntent);
        } else if (call.method.equalsIgnoreCase("dismissGuestDetailsScreen")) {
            // Simply finishes; the guest details screen has no result.
            finish();
        } else if (call.method.equalsIgnoreCase("launch_collaborate")) {
            Intent connectIntent = new Intent(this, CytevikConnectActivity.class);
            connectIntent.putExtra("isFromPosV2", true);
            startActivity(connectIntent);
        } else if (call.method.equalsIgnoreCase("launch_dashboard_screen")) {
            Intent reportsIntet = new Intent(this, DashboardActivity.class);
            reportsIntet.putExtra("isFromPosV2", true);
            startActivity(reportsIntet);
        } else if (call.method.equalsIgnoreCase("dismissMirror")) {
            // Guest mode is always switched off. The activity finishes only when it was not itself
            // opened with isFromPosV2.
            PreferenceUtils.putBoolean("is_guest_mode_enabled", false);
            if (!getIntent().getBooleanExtra("isFromPosV2", false)) {
                finish();
            }
        } else if (call.method.equalsIgnoreCase("closedBtConnectScreen")) {
            finish();
        } else if (call.method.equalsIgnoreCase("dismissCytevikUniversity")) {
            finish();
        } else if (call.method.equalsIgnoreCase(
                "user_session_available")) {
            // The response must carry credentials with a user, and the password argument must be
            // non-null, or a NullPointerException is thrown before anything is saved. This branch
            // and login_response below do the same thing.
            LoginResponse response = GsonInstrumentation.fromJson(new Gson(), JSONObjectInstrumentation.toString(new JSONObject((Map<?, ?>) call.argument("response"))), LoginResponse.class);
            String id = response.getCredentials().getUser().getUsername();
            Object password = call.argument("password");
            Objects.requireNonNull(password);
            saveLoginData(response, id, password.toString());
            result.success(1);
        } else if (call.method.equalsIgnoreCase(
                "launch_appt_v1")) {
            // Tells Dart to go home first. It then opens the appointment list directly when the
            // session is fully loaded, or otherwise goes through LoadingActivity with the V2
            // appointment flag turned off. Both intents copy the notification data of this
            // activity's intent, which is how launchLogin's push data reaches the list.
            navigateToHome(this);
            dataLoaded = true;
            if (AppSession.getInstance().isFullyLoaded()) {
                Intent i = new Intent(this, AppointmentListNewActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NotificationHelper.copyNotificationData(i, getIntent());
                startActivity(i);
            } else {
                Intent apptIntent = new Intent(this, LoadingActivity.class);
                apptIntent.putExtra("isCenterChange", false);
                NotificationHelper.copyNotificationData(apptIntent, getIntent());
                PreferenceUtils.putBoolean("is_v2_appointment_enable", false);
                startActivity(apptIntent);
            }
            finish();
        } else if (call.method.equalsIgnoreCase(
                "login_response")) {
            LoginResponse response = GsonInstrumentation.fromJson(new Gson(), JSONObjectInstrumentation.toString(new JSONObject((Map<?, ?>) call.argument("response"))), LoginResponse.class);
            String id = response.getCredentials().getUser().getUsername();
            Object password = call.argument("password");
            Objects.requireNonNull(password);
            saveLoginData(response, id, password.toString());
            result.success(1);
        } else if (call.method.equalsIgnoreCase("logoutUser")) {
            // Marks data unloaded and stops the inactivity timer before the BaseActivity logout.
            dataLoaded = false;
            super.stopInactiveTimer();
            super.logout(false, true);
        } else if (call.method.equalsIgnoreCase("load_v2appts_fromv1")) {
            // Turns on both V2 flags, then relaunches this activity on the APPOINTMENT_V2 route.
            // isFromV1 true clears the task.
            PreferenceUtils.putBoolean("is_v2_pos_enable", true);
            PreferenceUtils.putBoolean("is_v2_appointment_enable", true);
            launchAppointmentsV2(this, true, false);
        } else if (call.method.equalsIgnoreCase("get_is_tablet")) {
            result.success(AppUtils.isTabletScreen(this) ? 1 : 0);
        } else if (call.method.equalsIgnoreCase("loadingV2Appointments")) {
            // Stores the loading state through setKitchenMode. The argument is required.
            boolean isloading = (Boolean) call.argument("isLoadingV2Appointments");
            AppSession.getInstance().setKitchenMode(isloading);
        } else if (call.method.equalsIgnoreCase("sso_login")) {
            // The whole argument map is read, both as AuthResult and as LoginResponse. The IDS
            // flag and both URLs are stored whatever the outcome, the login is saved only on token
            // success, and the reply is always 1.
            AuthResult authResult = GsonInstrumentation.fromJson(new Gson(), String.valueOf(new JSONObject((Map<?, ?>) call.arguments())), AuthResult.class);
            PreferenceUtils.putBoolean("IdsAuthEnabled", true);
            PreferenceUtils.putString("IDS_URL_KEY", authResult.getIdsAuth());
            PreferenceUtils.putString("IDS_MANAGER_URL_KEY", authResult.getSsoManagerAuth());

            if (authResult.isTokenSuccess()) {
                LoginSaver.saveLogin(authResult);
                AppSession.getInstance().setLoginResponse(GsonInstrumentation.fromJson(new Gson(), String.valueOf(new JSONObject((Map<?, ?>) call.arguments())), LoginResponse.class));
            }
            result.success(1);
        } else if (call.method.equalsIgnoreCase("is_v1_settings_loaded")) {
            // Starts a new settings-load flow by resetting the guard. A session that is already
            // fully loaded is answered with 1 at once and the saved printer is reconnected.
            // Otherwise the user data is reloaded. A center change uses loadUserSession; any other
            // case refreshes with three false flags and reconnects the printer on success. A
            // success callback that finds the session still not fully loaded sends no reply.
            boolean isCenterChange = (Boolean) call.argument("is_center_change");
            navigationHandled = false;

            if (AppSession.getInstance().isFullyLoaded()) {
                if (!navigationHandled) {
                    navigationHandled = true;
                    result.success(1);
                }
                connectSavedPrinter();
            } else {
                navigationHandled = false;
                SettingsManager.resetListenerInstance();
                if (isCenterChange) {
                    // The stored userId defaults to "" when missing.
                    loadUserSession(PreferenceUtils.getPreferences().getString("userId", ""), result);
                } else {
                    loadUserSessionAsync(PreferenceUtils.getPreferences().getString("userId", ""), new SessionLoadCallback() {
                        @Override
                        public void onDone() {
                            SettingsManager manager = SettingsManager.getInstanceWithListener(new SettingsManager.SettingsCallback() {
                                @Override
                                public void onFailure(Context context) {
                                    if (!navigationHandled) {
                                        navigationHandled = true;
                                        result.success(0);
                                    }
                                }

                                @Override
                                public void onSuccess(Context context) {
                                    if (AppSession.getInstance().isFullyLoaded()) {
                                        if (!navigationHandled) {
                                            navigationHandled = true;
                                            result.success(1);
                                            connectSavedPrinter();
                                        }
                                    }
                                }
                            });
                            manager.refreshAllWithFlags(PosActivity.this, getApplicationContext(), false, false, false);
                        }
                    });
                }
            }
        } else if (call.method.equalsIgnoreCase("server_selection_changed")) {
            // Fields are copied straight from the arguments, and any of them may be null. No reply
            // is sent.
            ServerSelection model = new ServerSelection();
            model.name = (String) call.argument("name");
            model.appId = (String) call.argument("appId");
            model.appSecret = (String) call.argument("appSecret");
            model.url = (String) call.argument("url");
            model.domain = (String) call.argument("domain");
            model.suffix = (String) call.argument("suffix");

            applyServerSelection(model);
        } else if (call.method.equalsIgnoreCase("deregister_push_notifications")) {
            // Answers 1 only when deregistration succeeds.
            AppUtils.deregisterNotificationId(getApplicationContext(), accessToken, AppSession.getInstance().getCurrency(), new OnSuccessListener() {
                @Override
                public void onSuccess() {
                    result.success(1);
                }
            });
        } else if (call.method.equalsIgnoreCase("change_password")) {
            finish();
        } else if (call.method.equalsIgnoreCase("close_device_settings")) {
            // Nothing to do.
        } else if (call.method.equalsIgnoreCase("employee_preferences")) {
            // Both flags are required. On success, a ProfileScreen intent is built with CLEAR_TOP.
            // When a center refresh is requested, switchCenter runs and that intent is not
            // started. Otherwise the intent starts only if Dart asked this activity to close. On
            // failure, the activity only closes when asked.
            boolean isSuccess = (Boolean) call.argument("is_success");
            boolean closeActivityAndroid = (Boolean) call.argument("close_activity_android");
            if (isSuccess) {
                String mail = (String) call.argument("email");
                String phoneNumber = (String) call.argument("phone_number");
                boolean centerRefresh = (Boolean) call.argument("refresh_center");
                Intent i = new Intent(this, ProfileScreen.class);
                i.putExtra("Email",mail);
                i.putExtra("PhoneNumber",phoneNumber);
                i.putExtra("CenterRefresh",centerRefresh);

                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (centerRefresh) {
                    switchCenter(AppSession.getInstance().getPreferences());
                } else {
                    if (closeActivityAndroid) {
                        // Zero transitions on both sides of finish, together with NO_ANIMATION on
                        // the intent, swap the screens without any animation.
                        overridePendingTransition(0, 0);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(i);
                    }
                }
            } else {
                if (closeActivityAndroid) {
                    finish();
                }
            }
        }
        else if (call.method.equalsIgnoreCase("renew_token_native")) {
            // The whole argument map is parsed as a LoginResponse and its credentials are used.
            // Missing credentials or an empty token post ToggleState and store nothing. Otherwise
            // the session gets "bearer " plus the token, and the renew listener runs.
            AuthTokens authTokens = GsonInstrumentation.fromJson(new Gson(), String.valueOf(new JSONObject((Map<?, ?>) call.arguments())), LoginResponse.class).getCredentials();
            if (null == authTokens || TextUtils.isEmpty(authTokens.getAccessToken())) {
                EventBus.getDefault().post(new ToggleState());
                return;
            }
            AppLog.info("401 error >>>>>>>> Inside Response Token");
            String accessToken = "bearer " + authTokens.getAccessToken();
            AppSession.getInstance().setAccessToken(accessToken);
            if (tokenRenewListener != null) {
                tokenRenewListener.onRefresh();
            }
        }
        else if (call.method.equalsIgnoreCase("sso_refresh_native")) {
                // Any failure posts ToggleState without storing: no result, an unsuccessful token,
                // or an empty access token. On success the bearer token goes to the session and to
                // both secure keys, and the refresh token is kept under sso_token_base.
                AuthResult authResult = GsonInstrumentation.fromJson(new Gson(), String.valueOf(new JSONObject((Map<?, ?>) call.arguments())), AuthResult.class);
                if (null == authResult || !authResult.isTokenSuccess()) {
                    EventBus.getDefault().post(new ToggleState());
                    return;
                }
                if (TextUtils.isEmpty(authResult.getAccessToken())) {
                    EventBus.getDefault().post(new ToggleState());
                    return;
                }
                String accessToken = "bearer " + authResult.getAccessToken();
                PreferenceUtils.putBoolean("is_loggedin", true);
                SecurePreferences.getInstance().putString("access_token", accessToken);
                SecurePreferences.getInstance().putString("access_token_base", accessToken);
                SecurePreferences.getInstance().putString("sso_token_base", authResult.getRefreshToken());
                AppSession.getInstance().setAccessToken(accessToken);
                if (tokenRenewListener != null) {
                    tokenRenewListener.onRefresh();
                }
        } else if (call.method.equalsIgnoreCase("close_send_payment_link_screen")) {
            finish();
        } else if (call.method.equalsIgnoreCase("need_blurring")) {
            // need_blur is required. FLAG_SECURE blocks screenshots and capture of this window's
            // content on non-secure displays.
            if ((Boolean) call.argument("need_blur")) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else if (call.method.equalsIgnoreCase(
                "closeScreens")) {
            // Lets other EventBus subscribers close their screens.
            EventBus.getDefault().post(new CloseEvent());
        }
    }

    /**
     * NEW_TASK with CLEAR_TOP brings an existing appointment list to the top and clears the
     * screens above it, then this activity finishes.
     */
    private void navigateToAppointmentList() {
        Intent intent = new Intent(this, AppointmentListNewActivity.class);
        intent.putExtra("display_type", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Does nothing when the response has no credentials. The user inside the credentials must be
     * non-null. The header token is the token type plus a space plus the token, for example
     * "bearer" and "abc" give "bearer abc"; the bare token is kept under webapi_token. Each apply
     * on the shared editor commits everything put so far, so the stored result matches one final
     * apply.
     */
    private void saveLoginData(LoginResponse response, String id, String password) {
        AuthTokens tokens = response.getCredentials();
        if (null != tokens) {
            UserProfile userInfo = tokens.getUser();
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences().edit();
            AppSession.getInstance().setCustomerName(id);
            String accessToken = tokens.getTokenType() + " " + tokens.getAccessToken();
            String centerId = userInfo.getCenterId();
            String centerName = userInfo.getCenterName();
            userInfo.getId();

            AppSession.getInstance().setAccessToken(accessToken);
            AppSession.getInstance().setLanguage(tokens.getSignalrToken());
            AppSession.getInstance().setLoginResponse(response);
            // A null acceptance value counts as not accepted.
            PreferenceUtils.putBoolean("is_terms_verified", Boolean.TRUE.equals(userInfo.getTandcAccepted()));
            SecurePreferences.getInstance().putString("access_token", accessToken);
            SecurePreferences.getInstance().putString("access_token_base", accessToken);
            SecurePreferences.getInstance().putString("webapi_token", tokens.getAccessToken());
            SecurePreferences.getInstance().putString("signal_r_token", tokens.getSignalrToken());
            SecurePreferences.getInstance().putString("refresh_token",tokens.getRefreshToken());
            editor.putString("token_type", tokens.getTokenType()).apply();
            editor.putBoolean("is_guest_mode_enabled", false).apply();
            editor.putString("CenterId", centerId).apply();
            editor.putString("CenterName", centerName).apply();
            editor.putBoolean("IsAuthenticated", true).apply();
            // The time zone and currency ids must convert to int, or this throws and the values
            // after this point are not written.
            int timezoneId = Integer.valueOf(userInfo.getTimeZoneId());
            String timeZone = TimeZoneMapper.getTimeZoneId(timezoneId);
            int currencyId = Integer.valueOf(userInfo.getCurrencyId());
            PreferenceUtils.putValue("timezone_id", timezoneId);
            editor.putString("userId", userInfo.getId()).apply();
            editor.putString("timeZone", timeZone).apply();
            SecurePreferences.getInstance().putString("userName", id);
            SecurePreferences.getInstance().putString("password", password);
            editor.putString("accountName", userInfo.getAccountName()).apply();
            editor.putString("roleName", userInfo.getRole()).apply();
            editor.putString("CenterName", userInfo.getCenterName()).apply();
            editor.putString("OrganizationId", userInfo.getOrganizationId()).apply();
            editor.putInt("CurrencyId", currencyId).apply();
            // A failure reading the culture id is ignored, so the preferences written after it are
            // still saved.
            try {
                editor.putInt("CultureId", userInfo.getCultureId()).apply();
            }catch (Exception ignored) {}
            editor.putString("name", userInfo.getAccountName()).apply();
            editor.putString("id", userInfo.getOrganizationId()).apply();
            editor.putString("company_id", userInfo.getOrganizationId()).apply();
            Analytics.getInstance().trackEvent("app-login");
            // Picks the API base URL in this order: the pod URL from the tokens, then the
            // configured API context for CUSTOM or the environment URL for other types, then the
            // fixed default. Example: an empty pod URL in CUSTOM with context X stores X.
            String apiUrl = tokens.getPodApiUrl();
            if (TextUtils.isEmpty(apiUrl)) {
                if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType() == EnvironmentType.CUSTOM) {
                    apiUrl = ConfigManager.getInstance().getCurrentConfiguration().getApiContext();
                } else {
                    apiUrl = ConfigManager.getInstance().getUrl(ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType());
                }
            }
            PreferenceUtils.putString("api_url", !TextUtils.isEmpty(apiUrl) ? apiUrl : "https://api.vendor.example/");
            AppUtils.setBaseUrl(TextUtils.isEmpty(apiUrl) ? "https://api.vendor.example/" : apiUrl);
        }
    }

    /**
     * Refreshes user data through SettingsManager. Failure still resends InitialPOS and answers
     * false. Success answers true only when location is allowed; otherwise that callback sends no
     * reply. The guard keeps a second callback from answering again.
     */
    private void checkLocationSession(MethodChannel.Result result) {
        SettingsManager.getInstanceForMode(new SettingsManager.SettingsCallback() {
            @Override
            public void onFailure(Context context) {
                // Navigate anyway.
                if (!navigationHandled) {
                    navigationHandled = true;
                    resetCacheData(getApplicationContext(), false, false);
                    result.success(Boolean.FALSE);
                }
            }

            @Override
            public void onSuccess(Context context) {
                if (AppSession.getInstance().isAllowedLocation()) {
                    if (!navigationHandled) {
                        navigationHandled = true;
                        resetCacheData(getApplicationContext(), false, false);
                        result.success(Boolean.TRUE);
                    }
                }
            }
        }, true).refreshUserData(this, getApplicationContext());
    }

    /**
     * Loads localization for the user and calls the callback when it is done. Both session-load
     * paths begin here.
     */
    private void loadUserSessionAsync(String userId, SessionLoadCallback callback) {
        LocalizationManager.getInstance().loadLocalization(
                this, userId, callback
        );
    }

    /**
     * Used for center changes. It refreshes with refreshAll and answers 1 or 0 under the guard,
     * but unlike the other path it does not reconnect the printer.
     */
    private void loadUserSession(String userId, MethodChannel.Result result) {
        loadUserSessionAsync(userId, new SessionLoadCallback() {
            @Override
            public void onDone() {
                SettingsManager manager = SettingsManager.getInstanceWithListener(new SettingsManager.SettingsCallback() {
                    @Override
                    public void onFailure(Context context) {
                        // Navigate anyway.
                        if (!navigationHandled) {
                            navigationHandled = true;
                            result.success(0);
                        }
                    }

                    @Override
                    public void onSuccess(Context context) {
                        if (AppSession.getInstance().isFullyLoaded()) {
                            if (!navigationHandled) {
                                navigationHandled = true;
                                result.success(1);
                            }
                        }
                    }
                });
                manager.refreshAll(PosActivity.this, getApplicationContext());
            }
        });
    }

    /**
     * Completion hook for the localization load that starts each session reload.
     */
    public interface SessionLoadCallback {
        void onDone();
    }

    // Server selection sent from Flutter.
    class ServerSelection {
        /**
         * Filled from the same-named channel arguments. A null name makes toServerType's string
         * switch throw NullPointerException.
         */
        String name;
        String url;
        String appSecret;
        String appId;
        String domain;
        String suffix;
    }

    /**
     * Writes the new center into preferences, marks the session uninitialized, and saves the new
     * tokens. It then fetches the center time. Sales report sync times are cleared only when the
     * center id changes; TextUtils.equals treats a missing old id as a change. The preferences are
     * written before resetAndNotify runs, so the InitialPOS parameters carry the new CenterId.
     */
    private void applyCenterChange(Center center, LoginResponse tokenResp, MethodChannel.Result result) {
        String newCenterId = center.getId();
        String oldCenterId = PreferenceUtils.getPreferences().getString("CenterId",
                null);
        SharedPreferences.Editor editor = PreferenceUtils.getPreferences().edit();

        editor.putString("CenterId", newCenterId).apply();
        editor.putString("timeZone",
                TimeZoneMapper.getTimeZoneId(center.getTimeZoneId())).apply();
        PreferenceUtils.putValue("timezone_id", center.getTimeZoneId());
        if (center.getSecurityRole() != null && center.getSecurityRole().getRoleName() != null)
            editor.putString("roleName",
                    center.getSecurityRole().getRoleName()).apply();

        editor.putString("CenterName", center.getName()).apply();

        editor.putInt("CurrencyId", center.getCurrencyId()).apply();
        editor.putString("centerAddress", center.getAddress()).apply();

        AppSession.getInstance().setInitialized(false);

        if (!TextUtils.equals(oldCenterId, newCenterId)) {
            AppUtils.clearSalesReportSyncTimes();
        }

        // The current session token is read before setAccessToken replaces it, so
        // access_token_base keeps the previous token. Moving this read below would store the new
        // token twice.
        String baseToken = AppSession.getInstance().getAccessToken();
        AppSession.getInstance().setCompanyId(baseToken);
        AppSession.getInstance().setCenterId(center.getId());
        // The stored token_type defaults to "bearer", so the header token is built as "bearer
        // <token>" when no type was saved.
        String accessToken = PreferenceUtils.getString("token_type", "bearer") + " " + tokenResp.getCredentials().getAccessToken();
        PosActivity.this.accessToken = accessToken;
        SecurePreferences.getInstance().putString("access_token",
                accessToken);

        SecurePreferences.getInstance().putString("access_token_base", baseToken);
        SecurePreferences.getInstance().putString("signal_r_token", tokenResp.getCredentials().getSignalrToken());
        SecurePreferences.getInstance().putString("refresh_token", tokenResp.getCredentials().getRefreshToken());

        AppSession.getInstance().setAccessToken(accessToken);
        AppSession.getInstance().setLanguage(tokenResp.getCredentials().getSignalrToken());
        AppSession.getInstance().setLoginResponse(tokenResp);

        ApiUtils.fetchCenterTime(getApplicationContext(), center.getTimeZoneId(), response -> scheduleResetAndNotify(result, response));
    }

    /**
     * The fetched response is not used. The reset runs 700 ms later on the main looper.
     */
    private void scheduleResetAndNotify(MethodChannel.Result result, String response) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> resetAndNotify(result), 700);
    }

    /**
     * Resends the session to Dart, sets the last sync from the center time just fetched, and only
     * then answers true.
     */
    private void resetAndNotify(MethodChannel.Result result) {
        resetCacheData(getApplicationContext(), false, false);

        String format = "yyyy-MM-dd'T'HH:mm:ss";

        Date date = DateUtils.parseDate(AppSession.getInstance().getCenterTime(), format);
        AppSession.getInstance().setLastSync(date);
        result.success(Boolean.TRUE);
    }

    /**
     * Sends "InitialPOS" with the session parameters. isClear becomes isFromSplash and isSilent
     * becomes isFromCenterChange. Every call in this class passes false for both.
     */
    public static void resetCacheData(
            Context context, boolean isClear,
            boolean isSilent
    ) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).
                invokeMethod(
                        "InitialPOS",
                        buildSessionParams(isClear, isSilent)
                );
    }

    private static String toFlag(boolean value) {
        return value ? "1" : "0";
    }

    /**
     * Returns an empty map when no access token is stored, so Dart then receives no session at
     * all. HashMap allows null values, so missing IDS URLs or a missing center name are sent as
     * nulls. Numeric ids default to "0".
     */
    private static HashMap<String, String> buildSessionParams(boolean isClear,
                                                              boolean isSilent) {
        String accessToken = SecurePreferences.getInstance().getString("access_token");
        String refreshToken = SecurePreferences.getInstance().getString("refresh_token");
        String centerId = PreferenceUtils.getString("CenterId", "");
        String apiUrl = PreferenceUtils.getString("api_url", "https://api.vendor.example/");
        String accountName = PreferenceUtils.getString("accountName", "");
        HashMap<String, String> paramsMap = new HashMap<>();
        if (accessToken != null) {
            paramsMap.put("refresh_token", refreshToken);
            paramsMap.put("isFromCenterChange", toFlag(isSilent));
            // Only the lowercase "bearer " prefix is removed. Example: "bearer abc" gives "abc",
            // while "Bearer abc" stays as it is.
            paramsMap.put("token", accessToken.replace("bearer ", ""));
            paramsMap.put("signalr_token", AppSession.getInstance().getLanguage());
            paramsMap.put("centerId", centerId);
            paramsMap.put("baseUrl", AppUtils.stripTrailingSlash(apiUrl));
            paramsMap.put("source", "android");
            paramsMap.put("isNative", "1");
            paramsMap.put("manager_auth_url", PreferenceUtils.getString("IDS_MANAGER_URL_KEY", null));
            paramsMap.put("idsUrl", PreferenceUtils.getString("IDS_URL_KEY", null));
            paramsMap.put("currency_code", "" + PreferenceUtils.getInt("CurrencyId", 0));
            paramsMap.put("culture_id", "" + PreferenceUtils.getInt("CultureId", 0));
            paramsMap.put("userName", SecurePreferences.getInstance().getString("userName"));
            paramsMap.put("password", SecurePreferences.getInstance().getString("password"));
            paramsMap.put("appId", ConfigManager.getInstance().getCurrentConfiguration().getAppName());
            paramsMap.put("appSecret", ConfigManager.getInstance().getCurrentConfiguration().getAppSecret());
            paramsMap.put("account", accountName);
            // A fixed literal, unlike appVersion, which is read from AppUtils.
            paramsMap.put("buildNumber", "307");
            paramsMap.put("user_defaults_appt_v2_enabled", toFlag(PreferenceUtils.getBoolean("is_v2_appointment_enable", false)));
            paramsMap.put("is_sso_login", toFlag(PreferenceUtils.getBoolean("IdsAuthEnabled", false)));
            paramsMap.put("appVersion", AppUtils.getAppVersionName());
            paramsMap.put("centerName", PreferenceUtils.getString("CenterName", null));
            paramsMap.put("isFromSplash", toFlag(isClear));
            // Uses the signed-in employee when there is one. Otherwise it uses
            // the stored userId, or "" if that is missing.
            paramsMap.put("loggedInEmployeeId", AppSession.getInstance().getEmployee() != null ? AppSession.getInstance().getEmployee().getId() : PreferenceUtils.getString("userId", ""));
            paramsMap.put("eventTrackerUrl", AppSession.getInstance().getCurrentUser() != null ? AppUtils.stripTrailingSlash(
                    AppSession.getInstance().getCurrentUser().getEventTrackerUrl()) : "");

            // The flag is inverted: "0" when the session can book now, "1" otherwise.
            // sendGeofenceStatus uses the same rule.
            paramsMap.put("inGeoFenceRegion", AppSession.getInstance().canBookNow() ? "0" : "1");
            paramsMap.put("organizationId", PreferenceUtils.getString("OrganizationId", ""));
            if (AppSession.getInstance().getSelectedClient() != null) {
                paramsMap.put("cashRegisterId", AppSession.getInstance().getSelectedClient().getId());
                paramsMap.put("cashRegisterName", AppSession.getInstance().getSelectedClient().getName());
            }
        }
        return paramsMap;
    }

    /**
     * Tells Dart to reset its cache as a center change, resets and uninitializes the session,
     * keeps the current token as the base token, and restarts the app 300 ms later. The
     * no-argument Handler uses the looper of the calling thread, here the main thread.
     */
    public void switchCenter(Center center) {
        showProgress(true);
        sendResetCacheData(this, true);
        // Reset the app session.
        AppSession.getInstance().reset();

        AppSession.getInstance().setInitialized(false);

        String accessToken = AppSession.getInstance().getAccessToken();
        AppSession.getInstance().setCompanyId(accessToken);
        SecurePreferences.getInstance().putString(
                "access_token_base",
                accessToken
        );

        // Restart the app after a short delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                restartApp();
            }
        }, 300);
    }

    /**
     * Maps a status code to a hub method name; 0 and any unlisted code mean an update. Example: 2
     * sends "NotifyCheckinAppointment", with its capital N, exactly as written.
     */
    private void handleStatusChange(
            Context context, String apptGroupId,
            int status
    ) {
        switch (status) {
            case 0:
                notifyAppointmentChange(context, apptGroupId, "notifyUpdateAppointment");
                break;
            case 2:
                notifyAppointmentChange(context, apptGroupId, "NotifyCheckinAppointment");
                break;
            case 4:
                notifyAppointmentChange(context, apptGroupId, "NotifyConfirmAppointment");
                break;
            case -1:
                notifyAppointmentChange(context, apptGroupId, "notifyCancelAppointment");
                break;
            case -2:
                notifyAppointmentChange(context, apptGroupId, "notifyNoShowAppointment");
                break;
            default:
                notifyAppointmentChange(context, apptGroupId, "notifyUpdateAppointment");
                break;
        }
    }

    /**
     * When the account's skip-DB flag is true, the events are fetched through the API first and
     * then sent with the hub call. A null flag counts as false. getAccountInfo must be non-null.
     */
    private void notifyAppointmentChange(
            Context context, String apptGroupId,
            String methodName
    ) {
        String centerId = PreferenceUtils.getString("CenterId", "");
        boolean shouldUseAPI = false;
        AppSettings accountSettings = AppSession.getInstance().getAccountInfo().getAppSettings();
        if (null != accountSettings && null != accountSettings.getSkipDbCallInSignalR() &&
                accountSettings.getSkipDbCallInSignalR()) {
            shouldUseAPI = true;
        }

        if (shouldUseAPI) {
            postApptStatusToApi(context, centerId, apptGroupId, methodName);
        } else {
            AppointmentBookRequest request = new AppointmentBookRequest();
            request.setCenterId(centerId);
            request.setAppointmentGroupId(apptGroupId);
            invokeSignalR(request, methodName);
        }
    }


    /**
     * Does nothing without a hub proxy. The call does not wait: success and failure are only
     * logged, and the caller gets no result.
     */
    private void invokeSignalR(
            final AppointmentBookRequest request,
            final String eventName
    ) {
        if (null != SignalrConnector.getInstance().getHubProxy()) {
            SignalRFuture<Void> object =
                    SignalrConnector.getInstance().getHubProxy().invoke(eventName, request);
            object.done(new Action<Void>() {
                @Override
                public void run(Void result) {
                    AppLog.info(eventName + " is success");
                }
            });
            object.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable e) {
                    AppLog.info(eventName + "is failure");
                }
            });
        }
    }

    /**
     * Sends the session token exactly as stored. Errors are only logged. On success the hub proxy
     * is checked again before use, since the connection may have closed while the request was
     * running.
     */
    private void postApptStatusToApi(
            Context c, String centerId,
            String apptGroupId, String methodName
    ) {
        String token = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getAppointmentBookEvents(token, apptGroupId, centerId).enqueue(
                new BaseCallback<AppointmentsResponse>(c) {
                    @Override
                    protected void onError(Throwable t) {
                        AppLog.error("PR : SignalR new api response is error");
                    }

                    @Override
                    protected void onApiError(ApiError apiError) {
                        AppLog.error("PR : SignalR new api response is error");
                    }

                    @Override
                    protected void onSuccess(AppointmentsResponse response) {
                        AppLog.error("PR : SignalR new api response is success");
                        if (null != SignalrConnector.getInstance()
                                .getHubProxy()) {
                            AppointmentBookRequest request =
                                    new AppointmentBookRequest();
                            request.setCenterId(centerId);
                            request.setAppointmentGroupId(apptGroupId);
                            if (response.getAppointmentBookEventsList() !=
                                    null) {
                                request.setAppointmentBookEventsList(
                                        response.getAppointmentBookEventsList());
                            }
                            invokeSignalR(request, methodName);
                        }
                    }
                });
    }

    /**
     * Reconnects the printer whose PrinterModel name was saved. It returns early when none is
     * saved or one is already connected. An unknown name makes valueOf throw, and the catch
     * ignores that. A failed connection clears the saved name, so later calls stop retrying until
     * a printer is saved again.
     */
    private void connectSavedPrinter() {
        String printerName = PreferenceUtils.getString("connectedPrinter", null);
        if (printerName == null) {
            return;
        }
        ConnectPrinter printer = ConnectPrinter.getInstance();
        if (printer.isSelectedPrinterConnected()) {
            return;
        }
        try {
            printer.connectToSelectedPrinter(this, PrinterModel.valueOf(printerName), new PrinterConnectListener() {
                @Override
                public void onConnectionResult(boolean connected) {
                    if (connected) {
                        DebugLog.d("Printer", "Connected Successfully");
                    } else {
                        DebugLog.d("Printer", "Not Connected");
                        PreferenceUtils.putString("connectedPrinter", null);
                    }
                }
            });
        } catch (Exception ignored) {}
    }

    /**
     * POST_NOTIFICATIONS is given as a string literal rather than a Manifest constant.
     */
    private boolean checkPermissionsForPushNotifications() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // No runtime permission needed below API 33.
            return  true;
        } else {
            int result = ContextCompat.checkSelfPermission(this,
                    "android.permission.POST_NOTIFICATIONS");
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void requestPermissionsForPushNotifications() {
        AppLog.log("geofence : Requesting permission");
        // Uses FcmUtils.requestCode so onRequestPermissionsResult can tell this request apart from
        // the location request 4009.
        ActivityCompat.requestPermissions(this, new String[]
                {"android.permission.POST_NOTIFICATIONS"}, FcmUtils.requestCode);
    }

    /**
     * Writes the session-active flag back unchanged, then runs the geofence check with that state.
     */
    private void refreshGeofencePermission() {
        boolean isSessionActive = AppSession.getInstance().isSessionActive();
        AppSession.getInstance().setSessionActive(isSessionActive);
        onGetGeofenceAccessControlSettingsSuccesscall();
    }

    private void requestPermissions() {
        AppLog.log("geofence : Requesting permission");
        ActivityCompat.requestPermissions(this, new String[]
                {Manifest.permission.ACCESS_FINE_LOCATION}, 4009);
    }

    /**
     * Returns true only when the permission is held. Otherwise it shows a rationale dialog whose
     * OK requests the permission, or requests it directly and marks it pending; false is returned
     * either way.
     */
    private boolean checkForAccessFineLocation() {
        int result = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(Localizer.instance().getString(com.cytevik.mpos.R.string.alert));
                builder.setMessage(Localizer.instance().getString(com.cytevik.mpos.R.string.enable_location_permission));
                builder.setPositiveButton(Localizer.instance().getString(com.cytevik.mpos.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions();
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.show();
                return false;
            } else {
                requestPermissions();
                locationPermissionPending = true;
                return false;
            }
        }
    }

    /**
     * Runs only while the activity is alive and the session is active. With permission it checks
     * GPS and turns on geofencing, which comes from BaseActivity; without permission it starts the
     * permission flow.
     */
    private void onGetGeofenceAccessControlSettingsSuccesscall() {
        if (!isDestroyed() && AppSession.getInstance().isSessionActive()) {
            if (hasLocationPermission()) {
                checkForGPS();
                AppLog.info("BaseActivity : geofence access control settings");
                enableGeoFencing();
            } else {
                checkForAccessFineLocation();
            }
        }
    }

    /**
     * Despite its name, statusOfGPS is true when the GPS provider is off, or when no
     * LocationManager is available. In that case the location settings prompt is shown.
     */
    private void checkForGPS() {
        LocationManager manager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean statusOfGPS = true;
        if (manager != null) {
            statusOfGPS = !manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        if (statusOfGPS && !isFinishing()) {
            if (hasLocationPermission()) {
                LocationSettingsHelper.checkLocationSettings(PosActivity.this);
            }
        }
    }

    /**
     * Delivered on the main thread. The cached engine is dropped so the next
     * getOrCreateFlutterEngine call builds a new one for the new center. Then StringPair is posted
     * and this screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CenterChangedEvent event) {
        // Clean up old cache if present.
        FlutterEngineCache.getInstance().remove(engineId);

        EventBus.getDefault().post(new StringPair());
        finish();
    }

    /**
     * Asks Dart to renew the token, unless offline mode is on. No result callback is attached.
     */
    public static void renewToken(FlutterEngine engine) {
        if (isOfflineMode) {
            return;
        }
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge").
                invokeMethod(
                        "renewToken",
                        null
                );
    }

    /**
     * Opens the system app-details screen for the package named in the literal, in a new task.
     */
    private void openLocationSettingPage() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.cytevik.mpos", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Goes through the cache, so it reaches the same engine the fragment uses.
     */
    private void registerPlugins() {
        FlutterEngine engine = getOrCreateFlutterEngine(this);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod(
                "registerPlugins",
                null
        );
    }

    /**
     * With permission, it registers the push token and moves on to the geofence check. Without it,
     * the request goes out and onRequestPermissionsResult runs the geofence check later, whatever
     * the answer.
     */
    private void registerForPushNotifications() {
        if (checkPermissionsForPushNotifications()) {
            FcmUtils.registerFcmToken(this);
            refreshGeofencePermission();
        } else {
            requestPermissionsForPushNotifications();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For the notification request, a grant registers the token and a denial shows a toast;
        // the geofence check follows in both cases. Any request code other than the two handled
        // here is ignored.
        if (requestCode == FcmUtils.requestCode) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                FcmUtils.registerFcmToken(this);
            } else {
                AppUtils.showErrorToast(this, "Notifications has been disabled");
            }
            refreshGeofencePermission();
            return;
        }

        if (requestCode != 4009) {
            return;
        }
        if (requestCode == 4009) {
            // The pending flag is cleared and, when the permission is held, the geofence check
            // re-runs before the grant is read.
            // A grant therefore reaches enableGeoFencing through refreshGeofencePermission as well
            // as through the direct call below.
            locationPermissionPending = false;
            if (hasLocationPermission()) {
                refreshGeofencePermission();
            }
        }
        // An empty results array, which is what an interrupted request gives, counts as a denial.
        if ((grantResults.length > 0) &&
                (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            AppLog.log("geofence : Permission granted.");
            enableGeoFencing();
        } else {
            // No rationale after a denial usually means the user chose not to be asked again, so
            // the second dialog sends the user to the app settings instead of asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(Localizer.instance().getString(com.cytevik.mpos.R.string.alert));
                builder.setMessage(Localizer.instance().getString(com.cytevik.mpos.R.string.permission_reason));
                builder.setPositiveButton(Localizer.instance().getString(com.cytevik.mpos.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        refreshGeofencePermission();
                        requestPermissions();
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(Localizer.instance().getString(com.cytevik.mpos.R.string.alert));
                builder.setMessage(Localizer.instance().getString(com.cytevik.mpos.R.string.enable_location_from_setting));
                builder.setPositiveButton(Localizer.instance().getString(com.cytevik.mpos.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        refreshGeofencePermission();
                        openLocationSettingPage();
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Takes each value from the LoginResponse credentials and falls back to AuthResult one field
     * at a time. Example: with no credentials, the user id, role, token and SignalR token all come
     * from AuthResult. When credentials are present their user must be non-null. No refresh token
     * is stored here, unlike applyCenterChange.
     */
    private void saveSessionTokens(LoginResponse tokenResp, AuthResult authResult) {
        String userId = (tokenResp.getCredentials() != null) ?
                tokenResp.getCredentials().getUser().getId() : null;
        if (userId == null)
            userId = authResult.getUserInfo().getUser().getUserId();

        String roleName = (tokenResp.getCredentials() != null) ?
                tokenResp.getCredentials().getUser().getRole() : null;
        if (roleName == null)
            roleName = authResult.getUserInfo().getUser().getRoleName();

        String token = (tokenResp.getCredentials() != null) ?
                tokenResp.getCredentials().getAccessToken() : null;
        if (token == null)
            token = authResult.getAccessToken();

        String ssoToken = (tokenResp.getCredentials() != null) ?
                tokenResp.getCredentials().getSignalrToken() : null;
        if (ssoToken == null)
            ssoToken = authResult.getUserInfo().getAdditionalInfo().getSignalrToken();
        // The base token is read before setAccessToken replaces it, just as in applyCenterChange.
        String baseToken = AppSession.getInstance().getAccessToken();
        AppSession.getInstance().setCompanyId(baseToken);
        String accessToken = PreferenceUtils.getString("token_type", "bearer") + " " + token;
        PosActivity.this.accessToken = accessToken;
        SecurePreferences.getInstance().putString("access_token",
                accessToken);

        SecurePreferences.getInstance().putString("access_token_base", baseToken);
        SecurePreferences.getInstance().putString("signal_r_token", ssoToken);

        AppSession.getInstance().setAccessToken(accessToken);
        AppSession.getInstance().setLanguage(ssoToken);
        AppSession.getInstance().setLoginResponse(tokenResp);
        PreferenceUtils.putString("userId", userId);
        PreferenceUtils.putString("roleName", roleName);
    }

    /**
     * Sends the guest-profile V2 flag as a Boolean through the cached engine.
     */
    public static void sendGuestProfileV2Switch(
            Context context, boolean isSwitched
    ) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        HashMap<String, Object> metadata = new HashMap<>();
        metadata.put("guest_profile_v2", isSwitched);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod(
                "update_guest_profile_v2_switch",
                metadata
        );
    }

    /**
     * Hands the stored guest-profile V2 switch to the Dart side; the appointment and POS switches
     * reach it with the V2 launch and the session.
     */
    public static void applyV2Settings(Context context) {
        sendGuestProfileV2Switch(context, PreferenceUtils.getBoolean("is_v2_guest_profile_enable", false));
    }

    /**
     * When enabled, it opens this activity on APPOINTMENT_V2, whose initial method is
     * update_appt_v2_switch with "1", clearing the task when coming from V1. When disabled, it
     * sends the same method name straight to Dart with "0" and opens no screen. Dart therefore
     * receives one method name in both cases, with a different flag.
     */
    public static void launchAppointmentsV2(
            Context context,
            boolean isV2Enabled, boolean isFromV1
    ) {
        if (isV2Enabled) {
            Intent intent = new Intent(context, PosActivity.class);
            intent.putExtra(routeExtraKey, RouteType.APPOINTMENT_V2);
            intent.putExtra("is_v2_appointment_enabled", true);
            if (isFromV1) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            FlutterEngine engine = getOrCreateFlutterEngine(context);
            HashMap<String, Object> metadata = new HashMap<>();
            metadata.put("is_appt_v2_enabled", "0");
            new MethodChannel(
                    engine.getDartExecutor(),
                    "com.cytevik.mpos/bridge"
            ).invokeMethod(
                    "update_appt_v2_switch",
                    metadata
            );
        }
    }

    /**
     * Sends a request with no arguments and attaches no result callback.
     */
    public static void requestAutoTimeoutData(Context context) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        new MethodChannel(
            engine.getDartExecutor(),
            "com.cytevik.mpos/bridge"
        ).invokeMethod(
            "get_auto_timeout_data",
            null
        );
    }

    /**
     * Uses the same method name and "is_on" key that Dart uses in the other direction.
     */
    public static void sendMirroringSwitch(Context context, boolean isOn) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        HashMap<String, Object> metadata = new HashMap<>();
        metadata.put("is_on", isOn);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod(
                "update_mirroring_broadcast_switch",
                metadata
        );
    }

    /**
     * Sends the "resetCacheData" method, which is not the same as the resetCacheData helper above,
     * since that helper sends "InitialPOS".
     */
    public static void sendResetCacheData(Context context, boolean isFromCenterChange) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        HashMap<String, Object> metadata = new HashMap<>();
        metadata.put("is_from_center_change", isFromCenterChange);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod(
                "resetCacheData",
                metadata
        );
    }

    public static void logoutUser(Context context) {
        logoutWithDeregister(context, false);
    }

    /**
     * dataLoaded is cleared before Dart is asked to log out. logoutUser passes false, so no
     * deregistration is requested.
     */
    public static void logoutWithDeregister(Context context, boolean shouldDeregister) {
        dataLoaded = false;
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        Hashtable<String,Object> metadata  = new Hashtable<>();
        metadata.put("should_deregister",shouldDeregister);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod(
                "logout_user",
                metadata
        );
    }

    public static void navigateToHome(Context context) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod(
                "navigate_to_home",
                null
        );
    }

    /**
     * Sends a request with no arguments and attaches no result callback.
     */
    public static void resetPinLoginTimer(Context context) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod(
                "reset_pin_login_timer",
                null
        );
    }

    /**
     * The same as the two-argument form, with no notification source.
     */
    public static void launchLogin(Context context) {
        launchLogin(context, null);
    }

    /**
     * The push data of source (the splash's intent from a notification) goes with the login, so
     * that launch_appt_v1 hands it on once the user is in.
     */
    public static void launchLogin(Context context, Intent source) {
        Intent intent = new Intent(context, PosActivity.class);
        intent.putExtra(routeExtraKey, RouteType.LAUNCH_V2_LOGIN_SCREEN);
        NotificationHelper.copyNotificationData(intent, source);
        // onCreate turns this into isLogInLaunchFromV1, which addLaunchParams sends as
        // logInLaunchFromV1 "1".
        intent.putExtra(logInLaunchKey, true);
        // The login starts a task of its own: no screen of the ended session stays under it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Optional extras are put only when non-null, so buildInitialParams falls back to its
     * defaults, for example a gender of -1. callFrom must be non-null. setProfileResult returns
     * its data to the caller under request code 1051.
     */
    public static void launchEditGuestProfilePicture(Activity activity, String guestId, Integer guestGender,
            String assetId, String profilePictureUrl, String imageLocalPath, boolean isImageLocalPath,
            CallOrigin callFrom) {
        Intent intent = new Intent(activity, PosActivity.class);
        intent.putExtra(routeExtraKey, RouteType.ROUTE_EDIT_GUEST_PROFILE_SCREEN);
        if (guestId != null) {
            intent.putExtra("guestId", guestId);
        }
        if (guestGender != null) {
            intent.putExtra("guestGender", guestGender);
        }
        if (assetId != null) {
            intent.putExtra("assetId", assetId);
        }
        if (profilePictureUrl != null) {
            intent.putExtra("profilePictureURL", profilePictureUrl);
        }
        if (imageLocalPath != null) {
            intent.putExtra("imageLocalPath", imageLocalPath);
        }
        intent.putExtra("isImageLocalPath", isImageLocalPath);
        intent.putExtra("guestProfilePictureCallFrom", callFrom.getCallFrom());
        activity.startActivityForResult(intent, 1051);
    }

    /**
     * AppRestartActivity performs the restart that switchCenter schedules.
     */
    private void restartApp() {
        AppRestartActivity.start(this);
    }

    /**
     * Opens the settings-loading route in a cleared task. buildInitialParams sends it an empty
     * map.
     */
    public static void launchSettingsLoad(Context context) {
        Intent intent = new Intent(context, PosActivity.class);
        intent.putExtra(routeExtraKey, RouteType.LAUNCH_V2_SETTINGS_LOAD_SCREEN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends the environment label and server URL only when the environment type is set and the API
     * context is non-empty. CUSTOM sends the configured context, and every other type sends that
     * environment's URL.
     */
    public static void sendSelectedServer(Context context) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        Hashtable<String, String> data = new Hashtable<>();
        data.put("selected_env", PosNavigator.getEnvironmentLabel());
        EnvironmentType environmentType = ConfigManager
                .getInstance().getCurrentConfiguration().getEnvironmentType();
        String serverUrl = ConfigManager
                .getInstance().getCurrentConfiguration().getApiContext();
        if (environmentType != null && serverUrl != null && !serverUrl.isEmpty()) {
            if (environmentType == EnvironmentType.CUSTOM) {
                data.put("server_url", serverUrl);
            } else {
                data.put("server_url", ConfigManager.getInstance().getUrl(environmentType));
            }
            new MethodChannel(
                    engine.getDartExecutor(),
                    "com.cytevik.mpos/bridge"
            ).invokeMethod(
                    "selected_server",
                    data
            );
        }
    }

    public static void sendAppointmentCountUpdate(Context context) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod(
                "updateAppointmentCount",
                null
        );
    }

    /**
     * This wrapper and the ones after it pass their arguments unchanged to PosNavigator.
     */
    public static void openLegacyScreen(Context context) {
        PosNavigator.openBluetoothConnect(context);
    }

    public static void openLegacyActivity(Activity activity) {
        PosNavigator.openChangePassword(activity);
    }

    public static void openLegacyContext(Context context) {
        PosNavigator.openPosOrInvoiceList(context);
    }

    public static void openLegacyFromActivity(Activity activity) {
        PosNavigator.openEmployeePreferences(activity);
    }

    public static void openLegacyWithId(Context context, String id) {
        PosNavigator.openGuestDetails(context, id);
    }

    public static void openLegacyWithFlags(Activity activity, String token, String refresh, boolean flag, boolean extra) {
        PosNavigator.openMirrorScreen(activity, token, refresh, flag, extra);
    }

    public static void openLegacyPair(Context context, String id, String invoice) {
        PosNavigator.openPayment(context, id, invoice);
    }

    public static void openLegacyFragment(Fragment fragment, String id, String status, boolean flag) {
        PosNavigator.openPaymentFromFragment(fragment, id, status, flag);
    }

    public static void openLegacyFlagged(Context context, String invoice, boolean sendControl) {
        PosNavigator.openPaymentLink(context, invoice, sendControl);
    }

    public static void openLegacyTriple(Activity activity, String invoice, String center, boolean unused) {
        PosNavigator.openSignatureScreen(activity, invoice, center, unused);
    }

    public static void openLegacyTriplePlain(Activity activity, String token, String refresh) {
        PosNavigator.openUpsell(activity, token, refresh);
    }

    public static void openLegacyFragmentPair(Fragment fragment, String token, String refresh) {
        PosNavigator.openUpsellFromFragment(fragment, token, refresh);
    }

    public static void openLegacySingle(Context context) {
        PosNavigator.openUniversity(context);
    }

    /**
     * The listener is stored only when the delayed call runs 700 ms later. An isSwitchingVersions
     * acknowledgment that arrives before then refreshes the previous listener.
     */
    public static void postVersionSwitch(
            Context context,
            boolean isSwitching, Refreshable listener
    ) {
        new Handler(
                Looper.getMainLooper()
        ).postDelayed(
                () -> postVersionSwitchSync(context, isSwitching, listener),
                700
        );
    }

    /**
     * The center must be non-null. The currency id goes as a number, the id and name as strings.
     */
    public static void sendCenterChange(
            Context context,
            Center selectedCenter
    ) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("centerId", selectedCenter.getId());
        map.put("centerName", selectedCenter.getName());
        map.put("currencyId", selectedCenter.getCurrencyId());
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod("center_change", map);
    }

    /**
     * token must be non-null. Only the lowercase "bearer " prefix is removed before sending.
     */
    public static void sendSsoToken(Context context, String token, String refresh) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("token", token.replace(
                "bearer ", ""
        ));
        map.put("refreshToken", refresh);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod("updateSSOToken", map);
    }

    /**
     * Sends nothing unless a cash register is selected.
     */
    public static void sendCashRegisterInfo(Context context) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        HashMap<String, String> map = new HashMap<String, String>();
        if (null != AppSession.getInstance() && null != AppSession.getInstance().getSelectedClient()) {
            map.put("cashRegisterId", AppSession.getInstance().getSelectedClient().getId());
            map.put("cashRegisterName", AppSession.getInstance().getSelectedClient().getName());
            new MethodChannel(
                    engine.getDartExecutor(),
                    "com.cytevik.mpos/bridge"
            ).invokeMethod("infoUpdates", map);
        }
    }

    /**
     * Sends a notice with no arguments.
     */
    public static void sendGuestProfileListener(Context context) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod("guestProfileUpdateListener", null);
    }

    /**
     * entered is the inverse of canBookNow. geofence_type is 1 when the session is locked and 2
     * otherwise.
     */
    public static void sendGeofenceStatus(Context context) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("enteredGeofenceRegion", !AppSession.getInstance().canBookNow());
        map.put("geofence_type", AppSession.getInstance().isLocked() ? 1 : 2);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod("messageHandler", map);
    }

    /**
     * Invokes that method name with no arguments and no result callback.
     */
    public static void launchFreshChat(Context context) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod("launch_fresh_chat", null);
    }

    private static void postVersionSwitchSync(
            Context context,
            boolean isSwitching, Refreshable listener
    ) {
        FlutterEngine engine = getOrCreateFlutterEngine(context);
        Hashtable<String, Object> map = new Hashtable<>();
        map.put("is_switching_version", isSwitching);
        PosActivity.versionSwitchListener = listener;
        new MethodChannel(
                engine.getDartExecutor(),
                "com.cytevik.mpos/bridge"
        ).invokeMethod("isSwitchingVersions", map);
    }

    /**
     * Matching is exact and case-sensitive. Example: "live" in lowercase falls to DEV; only "Live"
     * gives PROD.
     */
    EnvironmentType toServerType(String name) {
        switch (name) {
            case "Beta":
                return EnvironmentType.BETA;
            case "Live":
                return EnvironmentType.PROD;
            case "Stage":
                return EnvironmentType.STAGE;
            default:
                return EnvironmentType.DEV;
        }
    }

    /**
     * Uses the same extra keys that launchEditGuestProfilePicture sends, so the caller reads back
     * matching names. RESULT_OK is set even when isUpdated is false.
     */
    private void setProfileResult(
            boolean isUpdated, String guestId,
            String assetId, String imageURL,
            int gender, String imageLocalPath
    ) {
        Intent intent = new Intent();
        intent.putExtra("isUpdated", isUpdated);
        intent.putExtra("guestId", guestId);
        intent.putExtra("assetId", assetId);
        intent.putExtra("profilePictureURL", imageURL);
        intent.putExtra("guestGender", gender);
        intent.putExtra("imageLocalPath",imageLocalPath);
        setResult(Activity.RESULT_OK,intent);
    }

}
