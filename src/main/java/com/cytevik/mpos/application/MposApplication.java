/*
 * Sets up the point-of-sale app for the whole process. onCreate first publishes the instance and
 * gives DeviceManager a connection delegate that only logs, in PED mode. It then sets up
 * preferences, wipes stored data once, and restores saved security roles into RoleManager. After
 * that it starts the session, Fresco, the network client, Intercom, New Relic crash reporting,
 * analytics and Firebase, in that order. Debug behaviour is switched on by a system property read
 * early in onCreate. onTerminate disconnects the SignalR connections and shuts down Fresco.
 */
package com.cytevik.mpos.application;

import android.app.Application;
import android.content.Context;

import app.analytics.Analytics;
import app.bluetooth.BluetoothCallback;
import app.common.ids.ConfigManager;
import app.device.DeviceManager;
import app.form.ImagePipelineFactory;
import app.network.ApiClient2;
import app.session.ActivityTracker;
import app.session.AppSession;
import app.singleton.AppSingletonProvider;

import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.NewRelic;
import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.model.SecurityRole;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.signalr.SignalrConnectorMirror;
import com.cytevik.mpos.signalr.fitness.FitnessHubSignalRConnector;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.PreferenceStore;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.SystemPropertyUtils;

import billing.GsdPurchase;

import device.DeviceData;
import device.DeviceError;
import device.DeviceEvent;

import protocol.Result;

import billinglistener.PurchaseListener;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.flutter.embedding.engine.FlutterEngine;
import io.intercom.android.sdk.Intercom;

import java.util.List;

import com.google.firebase.FirebaseApp;
import androidx.multidex.MultiDex;

public class MposApplication extends Application {

    /**
     * Set at the start of onCreate. getInstance returns null before then.
     */
    private static MposApplication instance;
    private boolean debugMode;
    private RoleManager roleManager;
    /**
     * Created lazily by getConnectionDelegate and then shared for the whole process.
     */
    private static BluetoothCallback connectionDelegate;

    public MposApplication() {
        debugMode=false;
    }

    /**
     * Clears the cached data once and records that the clearing was done.
     */
    private void clearEnvCacheIfRequired() {
        // The flag defaults to true when it is missing, so the wipe runs on the first launch and
        // again whenever the preferences have been erased. After that, the stored false skips it.
        // The flag is written only after clear(), because clear() would erase it too and the wipe
        // would repeat on every launch. commit() makes the clear finish before the flag is queued
        // with apply().
        if (PreferenceUtil.getBoolean("clear_env_cache_required1", true)) {
            PreferenceUtil.edit().clear().commit();
            PreferenceStore.clearAll();
            PreferenceUtil.edit().putBoolean("clear_env_cache_required1", false).apply();
        }
    }

    /**
     * Lazily creates the delegate given to DeviceManager. It only logs the state, message,
     * connection, event, start, stop and error callbacks through AppLog, and ignores the data and
     * result callbacks.
     */
    public static BluetoothCallback getConnectionDelegate() {
        if (connectionDelegate== null) {
            connectionDelegate = new BluetoothCallback() {
                final String tag = "ConnectionDelegate";
                @Override
                public void onStateChanged(int keyCode) {
                    AppLog.info("ConnectionDelegate : onKeyPressed " + keyCode);
                }

                @Override
                public void onMessage(String barcode) {
                    AppLog.info("ConnectionDelegate : onBarcodeScanned " + barcode);
                }

                @Override
                public void onData(DeviceData mifareCardInfo) {
                }

                @Override
                public void onResult(Result result) {
                }

                @Override
                public void onConnectionChanged(boolean connected) {
                    AppLog.info("ConnectionDelegate : connectionState " + connected);
                }

                @Override
                public void onEvent(DeviceEvent status, String error) {
                    AppLog.info("ConnectionDelegate : onDeviceStatusChange " + status.name() + ", msg " + error);
                }

                @Override
                public void onStart() {
                    AppLog.info("ConnectionDelegate : connected");
                }

                @Override
                public void onStop() {
                    AppLog.info("ConnectionDelegate : disconnected");
                }


                @Override
                public void onError(DeviceError batteryStatus) {
                    AppLog.info("ConnectionDelegate : onBatteryStatusChange " + batteryStatus.name());
                }
            };
        }
        return connectionDelegate;
    }

    public static MposApplication getInstance() {
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex as soon as the base context exists, before onCreate loads classes that
        // may sit in secondary dex files.
        MultiDex.install(this);
    }

    public boolean isDebugEnabled() {
        return this.debugMode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before any other setup step.
        MposApplication.instance = this;
        DeviceManager.getInstance().setDevice(getConnectionDelegate());
        DeviceManager.getInstance().setMode(DeviceManager.Mode.PED);
        FlutterEngine flutterEngine = PosActivity.getOrCreateFlutterEngine(this);

        // -1 is the default passed in, so any value of the property other than -1, for example 0,
        // turns debug mode on.
        if (-1 != SystemPropertyUtils.getSystemPropertyInt(this, "debug.cytevik.mpos", -1)) {
            debugMode = true;
        }
        AppLog.info("");
        new PreferenceUtil.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setTag(MposApplication.class.getName())
                .setEnabled(true)
                .build();

        new PreferenceUtil.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setTag(MposApplication.class.getSimpleName())
                .setEnabled(true)
                .build();

        // PreferenceUtil and PreferenceStore must be set up before clearEnvCacheIfRequired, which
        // uses both.
        PreferenceStore.init(this);
        SecurePreferences.initialize();
        clearEnvCacheIfRequired();

       // The role list is read after the one-time wipe. A null result skips applyRoles.
       List<SecurityRole>  securityRoleList = (List<SecurityRole>) PreferenceStore.getObjectList("securityrolelist",   new TypeToken<List<SecurityRole>>(){}.getType());

        AppLog.info("securityRoleList=" + securityRoleList);
        this.roleManager = RoleManager.getInstance();
        if (securityRoleList != null)
            roleManager.applyRoles(securityRoleList);
        AppSession.getOrCreate(this);
        AppGlobals.init(this);
        ActivityTracker activityTracker = new ActivityTracker();
        // The tracker receives lifecycle callbacks for every activity created after this point.
        registerActivityLifecycleCallbacks(activityTracker);
        if (isDebugEnabled()) {
            AppSingletonProvider.getInstance(this);
        }

        try {
            Fresco.initialize(this, ImagePipelineFactory.getImagePipeline(this));
        }catch (Exception e){

        }
        ConfigManager.initialize();
        /// storing flutter engine globally
        ApiClient2.flutterEngine = flutterEngine;
        // The static engine field is assigned just before this call, using the engine obtained
        // from PosActivity at the start of onCreate.
        ApiClient2.init();
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
        NewRelic newRelic = NewRelic.withApplicationToken(
                "YOUR_NEW_RELIC_APP_TOKEN"
        );
        // Configuration calls on the NewRelic builder come before start().
        newRelic.withCrashReportingEnabled(true);
        newRelic.start(this.getApplicationContext());
        isDebugEnabled();
        GsdPurchase.setListener(new PurchaseListener());

        // Analytics and AnalyticsTracker are both initialized with the same internal sink and
        // token.
        Analytics.initialize(this, Analytics.SinkType.CYTEVIK_INTERNAL, "YOUR_ANALYTICS_TOKEN");
        AnalyticsTracker.init(this, AnalyticsTracker.Vendor.CYTEVIK_INTERNAL, "YOUR_ANALYTICS_TOKEN");
        FirebaseApp.initializeApp(this);
    }

    @Override
    public void onTerminate() {
        SignalrConnector.getInstance().disconnect();
        SignalrConnectorMirror.getInstance().disconnect();
        if (FitnessHubSignalRConnector.Companion.getInstance() != null)
            FitnessHubSignalRConnector.Companion.getInstance().disconnect();
        Fresco.shutDown();
        super.onTerminate();
    }
}
