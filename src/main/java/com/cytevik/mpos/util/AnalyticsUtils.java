/*
 * Builds analytics event objects for the server by joining the saved login details with device,
 * network and time data gathered at the moment of the call. getEvents is the entry point: it reads
 * identity fields through SharedPrefUtils, then adds the client IP, UTC time, timezone and a map
 * of device facts from getMobileSpecificdata. That map in turn asks getNetworkClass and
 * getScreenResolution for live values. The map keys are string resources, so getEvents reads
 * several values back by those same resource ids. Each helper reaches system services through the
 * MposApplication singleton instead of a passed context.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import analytics.AnalyticsEvent;
import com.cytevik.mpos.R;
import com.cytevik.mpos.application.MposApplication;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.UUID;

/**
 * This class has various utils related to analytics
 */
public class AnalyticsUtils {
    /**
     * This method will create analytics event object which will be sent to server
     */
    public static AnalyticsEvent getEvents(String eventName, HashMap eventData) {
        AnalyticsEvent analyticsReqModel = new AnalyticsEvent();
        // Organization, account, user and center fields are filled only while the saved
        // is_loggedin flag is true; otherwise they stay unset. The remaining fields are filled in
        // either case.
        if (SharedPrefUtils.getBoolean("is_loggedin", false)) {
            analyticsReqModel.setOrgId(SharedPrefUtils.getString("OrganizationId", ""));
            String account = SharedPrefUtils.getString("accountName", "");
            String userId = SharedPrefUtils.getString("userId", "");
            analyticsReqModel.setAccount(account);
            analyticsReqModel.setUserId(userId);
            String centerId = SharedPrefUtils.getString("CenterId", "");
            String centerName = SharedPrefUtils.getString("CenterName", "");
            analyticsReqModel.setCenterId(centerId);
            analyticsReqModel.setCenterName(centerName);
        }
        analyticsReqModel.setEventSource("TherapistAppAndroid1");
        analyticsReqModel.setEventType("client");
        analyticsReqModel.setEventName(eventName);
        analyticsReqModel.setProperties(eventData);
        String ipAddress = getIPAddress();
        analyticsReqModel.setClientIP(ipAddress);
        String currentTime = DateUtils.getUtcNowString();
        analyticsReqModel.setClientEventTimeInUTC(currentTime);
        TimeZone tz = TimeZone.getDefault();
        String timezoneId = tz.getID();
        analyticsReqModel.setTimezone(timezoneId);
        // getMobileSpecificdata builds a new map with a new random UUID on each call. The map
        // stored here and the maps read below for OS version, user context id and screen size are
        // therefore separate, and the user context id is not the uuid inside the stored map.
        analyticsReqModel.setMobilePlatformSpecifics(getMobileSpecificdata());
        analyticsReqModel.setOs(MposApplication.getInstance().getString(R.string.androidos_lable));
        analyticsReqModel.setOsVersion(getMobileSpecificdata().get(MposApplication.getInstance().getResources().getString(R.string.os_version)));
        analyticsReqModel.setUserContextId(getMobileSpecificdata().get(MposApplication.getInstance().getResources().getString(R.string.uuid)));
        // The screen string puts height before width, e.g. "1920x1080" for a 1080 by 1920 pixel
        // portrait display.
        analyticsReqModel.setScreen(getMobileSpecificdata().get(MposApplication.getInstance().getResources().getString(R.string.screen_height))
                + "x" + getMobileSpecificdata().get(MposApplication.getInstance().getResources().getString(R.string.screen_width)));
        return analyticsReqModel;
    }


    /**
     * Will return ip address of client
     */
    public static String getIPAddress() {
        // Reads only the current Wi-Fi connection's address; Formatter turns its integer form into
        // dotted notation.
        WifiManager wm = (WifiManager) MposApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    /**
     * Will return the all information of mobile specific
     *
     * @return mobile specific data in hashmap
     */
    private static HashMap<String, String> getMobileSpecificdata() {
        // Keys are resolved from string resources, so the key names depend on those resources. The
        // android id, uuid, network type and screen sizes are read live on each call, while the
        // app id, version name and version code are fixed literals.
        HashMap<String, String> mobileSpecificdata = new HashMap<>();
        String androidId = Settings.Secure.getString(MposApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        String uuid = UUID.randomUUID().toString();
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.app_name_title), MposApplication.getInstance().getResources().getString(R.string.app_name));
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.app_id), "com.cytevik.mpos");
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.app_version_name), "4.6.2");
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.app_version_code), "178");
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.manufacturer), Build.MANUFACTURER);
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.model), Build.MODEL);
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.product), Build.PRODUCT);
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.board), Build.BOARD);
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.os_version), Build.VERSION.SDK_INT + "");
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.sdk_version), Build.VERSION.CODENAME + "");
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.screen_density), getDeviceDensity());
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.screen_height), getScreenResolution(true) + "");
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.screen_width), getScreenResolution(false) + "");
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.androidId), androidId);
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.uuid), uuid);
        mobileSpecificdata.put(MposApplication.getInstance().getResources().getString(R.string.network_type), getNetworkClass());
        return mobileSpecificdata;
    }

    /**
     * Will return network class
     *
     * @return network type
     */
    public static String getNetworkClass() {
        // Returns "-" when there is no connected active network, "WIFI" for Wi-Fi, and a
        // generation label for mobile. Any other transport or an unlisted mobile subtype gives
        // "?". For example, a connected HSPA mobile network yields "3G".
        String networkTye = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) MposApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activisyNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activisyNetworkInfo != null && activisyNetworkInfo.isConnected()) {
            if (activisyNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkTye = "WIFI";
            } else if (activisyNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (activisyNetworkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkTye = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        networkTye = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                    // The literal 19 is grouped with LTE and IWLAN, so it also yields "4G".
                    case 19:
                        networkTye = "4G";
                        break;
                    default:
                        networkTye = "?";
                        break;
                }
            } else {
                networkTye = "?";
            }
        } else {
            networkTye = "-";
        }

        return networkTye;
    }


    /**
     * Will return the screen resolution of mobile
     *
     * @param height
     * @return Screen Resolution
     */
    private static int getScreenResolution(boolean height) {
        // Reads the default display's metrics in pixels; passing true returns the height and
        // passing false returns the width.
        Display display = ((WindowManager) MposApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int displayWidth = metrics.widthPixels;
        int displayHeight = metrics.heightPixels;
        return height ? displayHeight : displayWidth;
    }

    /**
     * Returns the pixel resolution with width first and spaces around the x, e.g. "1080 x 1920",
     * rather than a density value.
     */
    private static String getDeviceDensity() {
        String screenResolution = getScreenResolution(false) + " x " + getScreenResolution(true);
        return screenResolution;
    }

}
