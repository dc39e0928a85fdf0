/*
 * Builds a nested key-value snapshot describing the running app, device, library, locale, network,
 * OS, screen, user agent and time zone. create fills a fresh ordered map by calling the put
 * helpers in a fixed order, most of which store one sub-map under their own key, so keys appear in
 * that order. Missing or empty strings are stored as "undefined" through putOrUndefined. The
 * advertising id is gathered separately and asynchronously through collectAdvertisingId, which
 * takes a CountDownLatch from its caller, and copy produces an order-preserving read-only
 * snapshot.
 */
package com.brasario.px.mobile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

/**
 * Information about the app, device, library, network, OS and screen of this particular device.
 */
@Instrumented
public class ContextInfo extends ValueMap {

    /**
     * @param contextInfoMap the backing map, e.g. a {@link com.brasario.px.mobile.internal.PxUtils.OrderedValueMap}.
     */
    ContextInfo(Map<String, Object> contextInfoMap) {
        super(contextInfoMap);
    }

    /**
     * Return a new map which is populated with all the {@link ContextInfo} values known
     * at instantiation time.
     */
     synchronized static ContextInfo create(Context context, String deviceId, String bridgeVersion) {
        // The method is synchronized on the class, so concurrent create calls build their maps one
        // at a time. The ordered map keeps keys in the order the helpers below add them.
        ContextInfo contextInfo = new ContextInfo(new com.brasario.px.mobile.internal.PxUtils.OrderedValueMap<>());
        contextInfo.putAppInfo(context);
        contextInfo.putDeviceInfo(context, deviceId);
        contextInfo.putLibraryInfo(bridgeVersion);
        // Joins language and country with a dash: an English US default gives "en-US", while a
        // locale with no country yields "en-" since no undefined fallback applies here.
        contextInfo.put("locale", Locale.getDefault().getLanguage()+"-"+Locale.getDefault().getCountry());
        contextInfo.putNetworkInfo(context);
        contextInfo.putOsInfo();
        contextInfo.putScreenInfo(context);
        // The http.agent system property may be unset; null or empty becomes "undefined".
        putOrUndefined(contextInfo, "userAgent", System.getProperty("http.agent"));
        putOrUndefined(contextInfo, "timezone", TimeZone.getDefault().getID());
        return contextInfo;
    }

    /**
     * Put the value into map if it is a valid string, or else put the string "undefined".
     */
    static void putOrUndefined(Map<String,Object> map, String key, CharSequence value) {
        // A null or empty value stores the literal "undefined" instead; any other CharSequence is
        // stored as is, not converted to a String.
        map.put(key, com.brasario.px.mobile.internal.PxUtils.isNullOrEmpty(value) ? "undefined" : value);
    }
    @SuppressWarnings("unused")
    public DeviceInfo2 getDeviceInfo() {
        // Reads the deviceInfo entry back as a DeviceInfo2 through ValueMap's typed getter.
        return getValueMap("deviceInfo", DeviceInfo2.class);
    }

    void putAppInfo(Context context) {
        // If the package lookup fails the whole appInfo entry is left out rather than filled with
        // undefined values.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            Map<String, Object> appInfo = com.brasario.px.mobile.internal.PxUtils.newMap();
            putOrUndefined(appInfo, "name", packageInfo.applicationInfo.loadLabel(packageManager));
            putOrUndefined(appInfo, "version", packageInfo.versionName);
            putOrUndefined(appInfo, "namespace", packageInfo.packageName);
            // versionCode is an int, so it is stored as its decimal string, e.g. 42 becomes "42",
            // and never falls back to "undefined".
            appInfo.put("build", String.valueOf(packageInfo.versionCode));
            put("appInfo", appInfo);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    void putDeviceInfo(Context context, String brasarioPXDeviceId) {
        DeviceInfo2 deviceInfo = new DeviceInfo2();
        // The id is stored as given, even when null, unlike the undefined fallback used for app
        // info.
        deviceInfo.put("id", brasarioPXDeviceId);
        deviceInfo.put("manufacturer", Build.MANUFACTURER);
        deviceInfo.put("model", Build.MODEL);
        deviceInfo.put("name", Build.DEVICE);
        deviceInfo.put("version", Build.DISPLAY);
        // The integer resource picks the type label: 1 gives "Android Phone", 2 gives "Android
        // Tablet", any other value gives "Other".
        int deviceType = com.brasario.px.mobile.internal.PxUtils.getIntegerResource(context, "gpx_device_type");
        String deviceString;
        switch (deviceType) {
            case 1:
                deviceString = "Android Phone";
                break;
            case 2:
                deviceString = "Android Tablet";
                break;
            default:
                deviceString = "Other";
                break;
        }
        deviceInfo.put("type", deviceString);

        put("deviceInfo", deviceInfo);
    }

    @SuppressWarnings({"MissingPermission"})
    void collectAdvertisingId(Context context, final CountDownLatch countDownLatch, final Logger logger) {
        // The advertising-id client class is probed by name, so nothing here refers to it
        // directly. When it is absent the latch is counted down here so a caller waiting on it
        // isn't left blocked; otherwise the latch is handed to the task together with this map.
        if (com.brasario.px.mobile.internal.PxUtils.isOnClassPath("com.google.android.gms.ads.identifier.AdvertisingIdClient")) {
            AsyncTaskInstrumentation.execute(new AdvertisingIdTask(this, countDownLatch, logger), new Context[]{context});
        } else {
            logger.debug("Not collecting advertising ID because com.google.android.gms.ads.identifier.AdvertisingIdClient was not found on the classpath.");
            countDownLatch.countDown();
        }
    }

    void putLibraryInfo(String bridgeVersion) {
        Map<String, String> libraryInfo = com.brasario.px.mobile.internal.PxUtils.newMap();
        libraryInfo.put("name", "brasario-px-android");
        libraryInfo.put("version", "1.7.4");
        // The bridge entry is added only when a bridge version is given.
        if(bridgeVersion != null) libraryInfo.put("bridge", bridgeVersion);
        put("libraryInfo", libraryInfo);
    }

    void putOsInfo() {
        Map<String, String> osInfo = com.brasario.px.mobile.internal.PxUtils.newMap();
        osInfo.put("name", "Android");
        osInfo.put("type", "ANDROID");
        osInfo.put("version", Build.VERSION.RELEASE);
        put("osInfo", osInfo);
    }

    @SuppressLint("MissingPermission")
    void putNetworkInfo(Context context) {
        Map<String, Object> networkInfo = com.brasario.px.mobile.internal.PxUtils.newMap();

        // Network
        if (com.brasario.px.mobile.internal.PxUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) com.brasario.px.mobile.internal.PxUtils.getSystemService(context, Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Each flag is true only when that network type exists and reports connected; a
                // null NetworkInfo gives false.
                networkInfo.put("wifi",  wifiInfo != null && wifiInfo.isConnected());
                NetworkInfo bluetoothInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);
                networkInfo.put("bluetooth", bluetoothInfo != null && bluetoothInfo.isConnected());
                NetworkInfo cellularInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                networkInfo.put("cellular", cellularInfo != null && cellularInfo.isConnected());
            }
        }

       TelephonyManager telephonyManager = (TelephonyManager) com.brasario.px.mobile.internal.PxUtils.getSystemService(context, Context.TELEPHONY_SERVICE);
        // Falls back to "unknown" when no telephony service is available; an empty operator name
        // is stored as returned.
        String carrier = telephonyManager != null ? telephonyManager.getNetworkOperatorName() : "unknown";
        networkInfo.put("carrier", carrier);

        put("networkInfo", networkInfo);
    }

    void putScreenInfo(Context context) {
        Map<String, Object> screenInfo = com.brasario.px.mobile.internal.PxUtils.newMap();
        WindowManager systemService = (WindowManager) com.brasario.px.mobile.internal.PxUtils.getSystemService(context, Context.WINDOW_SERVICE);
        Display display = systemService.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Density is the display's scale factor; height and width are raw pixels of the default
        // display.
        screenInfo.put("density", displayMetrics.density);
        screenInfo.put("height", displayMetrics.heightPixels);
        screenInfo.put("width", displayMetrics.widthPixels);
        put("screenInfo", screenInfo);
    }

    @Override
    public ContextInfo putValue(String key, Object value) {
        // Returns this ContextInfo rather than the base type so calls can be chained.
        super.putValue(key, value);
        return this;
    }

    /**
     * Collect all values from the map into a new, unmodifiable map, keeping their order.
     */
    public ContextInfo copy() {
        // The LinkedHashMap copy keeps insertion order and is separate from this map, so later
        // top-level changes here don't show in the copy; nested maps such as deviceInfo are
        // shared, not copied, and the copy's backing map is read-only.
        Map<String, Object> collector = new LinkedHashMap<String, Object>(this);
        return new ContextInfo(Collections.unmodifiableMap(collector));
    }

    public static class DeviceInfo2 extends ValueMap {

        private DeviceInfo2(Map<String, Object> deviceMap) {
            super(deviceMap);
        }

        // the advertising id is only added if ad tracking is enabled
        void putAdvertisingId(String advertisingId, boolean isAdTrackingEnabled) {
            // The id is stored only when tracking is enabled and the id is non-empty;
            // adTrackingEnabled is stored in every case, so a disabled user yields only the false
            // flag.
            if (isAdTrackingEnabled && !com.brasario.px.mobile.internal.PxUtils.isNullOrEmpty(advertisingId)) {
                put("advertisingId", advertisingId);
            }
            put("adTrackingEnabled", isAdTrackingEnabled);
        }

        @Override
        public ContextInfo.DeviceInfo2 putValue(String key, Object value) {
            // Narrows the return type to DeviceInfo2 so calls can be chained.
            super.putValue(key, value);
            return this;
        }

        /**
         * Implicitly uses ValueMap's no-argument constructor; this is the form putDeviceInfo
         * creates.
         */
        DeviceInfo2() {
        }

    }
}
