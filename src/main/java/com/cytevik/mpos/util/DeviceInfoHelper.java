/*
 * Builds AnalyticsEvent records that describe the signed-in account, the device, the screen and
 * the current network. buildRequestInfo is the entry point. It fills account and center fields
 * from stored preferences only when "is_loggedin" is true, then adds the event name, properties,
 * Wi-Fi IP, UTC time, time zone and a map from getDeviceInfoMap. The map's keys are localized
 * strings from Localizer, and buildRequestInfo reads values back with those same keys, so keys and
 * lookups must use the same string resources. Screen size and network type are read from system
 * services on every call.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.MposApplication;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.UUID;

import analytics.AnalyticsEvent;
import resources2.Localizer;

/**
 * @FileName : DeviceInfoHelper.java
 */
public class DeviceInfoHelper {

    /**
     * Gives width first: on a 1080 by 2340 pixel display it returns "1080 x 2340".
     * getDeviceInfoMap stores it under the screen density key.
     */
    private static String getScreenSizeText() {
        return getScreenDimension(false)
                + " x " + getScreenDimension(true);
    }
    /**
     * For a logged-out user the org, account, user and center fields are never set, but every
     * other field is still filled.
     */
    public static AnalyticsEvent buildRequestInfo(String title, HashMap data){

        AnalyticsEvent requestInfo = new AnalyticsEvent();
        if(PreferenceUtils.getBoolean("is_loggedin", false) ){

            requestInfo.setOrgId(PreferenceUtils.getString("OrganizationId",""));


            String accountName = PreferenceUtils.getString("accountName","");
            String userId = PreferenceUtils.getString("userId","");

            requestInfo.setAccount(accountName);
            requestInfo.setUserId(userId);

            String centerId = PreferenceUtils.getString("CenterId","");
            String centerName = PreferenceUtils.getString("CenterName","");;


            requestInfo.setCenterId(centerId);
            requestInfo.setCenterName(centerName);

        }
        requestInfo.setEventSource("TherapistAppAndroid1");
        requestInfo.setEventType("client");
        requestInfo.setEventName(title);
        requestInfo.setProperties(data);
        requestInfo.setClientIP(getIpAddress2());
        requestInfo.setClientEventTimeInUTC(DateUtils.getUtcNowString());
        requestInfo.setTimezone(TimeZone.getDefault().getID());
        // getDeviceInfoMap builds a new map on every call, each with a fresh random UUID. So the
        // uuid set below is read from this same device info map.
        HashMap<String, String> deviceInfoMap = getDeviceInfoMap();
        requestInfo.setMobilePlatformSpecifics(deviceInfoMap);
        requestInfo.setOs(Localizer.getInstance().getString(R.string.androidos_lable));
        // The OS version is the SDK level, read from a separate map. The screen string below is
        // height then width, for example "2340x1080", which is the reverse of getScreenSizeText.
        requestInfo.setOsVersion(getDeviceInfoMap().get(Localizer.getInstance().getString(R.string.os_version)));
        requestInfo.setUserContextId(deviceInfoMap.get(Localizer.getInstance().getString(R.string.uuid )));

        String screenDimension = getDeviceInfoMap().get(Localizer.getInstance().getString(R.string.screen_height )) + "x" + getDeviceInfoMap().get(Localizer.getInstance().getString(R.string.screen_width ));
        requestInfo.setScreen(screenDimension);

        return requestInfo;
    }


    public static String getIpAddress2() {
        WifiManager wifiManager = (WifiManager) MposApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        int ipAddress = wifiInfo.getIpAddress();
        String ipAddressInIpFormat = Formatter.formatIpAddress(ipAddress);
        return ipAddressInIpFormat;
    }
    /**
     * Builds a new map on every call. App id, version name and version code are fixed strings, and
     * only the app name is read from resources. The OS version entry holds the numeric SDK level,
     * and the SDK version entry holds the build codename.
     */
    private static HashMap<String, String> getDeviceInfoMap() {

        HashMap<String, String> deviceInfoMap = new HashMap<>();

        String androidId = Settings.Secure.getString(MposApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);

        String uuid = UUID.randomUUID().toString();

        deviceInfoMap.put(Localizer.getInstance().getString(R.string.app_name_title ), MposApplication.getInstance().getResources().getString(R.string.app_name));
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.app_id ), "com.example.mpos");
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.app_version_name ), "4.15.4");
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.app_version_code ), "307");


        deviceInfoMap.put(Localizer.getInstance().getString(R.string.manufacturer ), Build.MANUFACTURER);
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.model ), Build.MODEL);
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.product ), Build.PRODUCT);
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.board ), Build.BOARD);
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.os_version ), "" + Build.VERSION.SDK_INT);
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.sdk_version ), "" + Build.VERSION.CODENAME);
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.screen_density ), "" + getScreenSizeText());
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.screen_height ), "" + getScreenDimension(true));
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.screen_width ), "" + getScreenDimension(false));
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.androidId ), androidId);
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.uuid ), uuid);
        deviceInfoMap.put(Localizer.getInstance().getString(R.string.network_type ), getNetworkType());
        return deviceInfoMap;
    }
    /**
     * Returns "-" when no active network is connected, "WIFI" for Wi-Fi and a generation label for
     * mobile data. Any other type, or an unlisted mobile subtype, gives "?". For example, LTE
     * gives "4G", HSPA+ gives "3G" and a wired connection gives "?".
     */
    public static String getNetworkType() {

        String networkType = "";
        ConnectivityManager cm = (ConnectivityManager) MposApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            return "-"; //not connected
        if (info.getType() == ConnectivityManager.TYPE_WIFI)
            return "WIFI";
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int networkTypeInt = info.getSubtype();
            switch (networkTypeInt) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    networkType = "2G";
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    networkType = "3G";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                case 19: // LTE carrier aggregation
                    networkType = "4G";
                    break;
                default:
                    networkType = "?";
            }
        } else{
            networkType = "?";
        }
        return networkType;
    }


    /**
     * Reads the default display's metrics in pixels for the current orientation, so rotating the
     * device swaps the height and width results.
     */
    private static int getScreenDimension(boolean isHeight) {

        Display display = ((WindowManager) MposApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        if (isHeight) {
            return height;
        } else {
            return width;
        }
    }

}
