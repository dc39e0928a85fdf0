/*
 * Watches connectivity broadcasts and posts a sticky AppAccessEvent that is true only when the
 * device is on Wi-Fi through an access point whose BSSID is in the set from AppGlobals. init
 * builds the single instance, whose constructor registers the receiver and runs one check at once,
 * and each later CONNECTIVITY_ACTION broadcast repeats that check. The static context is set in
 * the constructor, so the static queries need init to have run first.
 */
package com.cytevik.mpos.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.events.AppAccessEvent;

import java.util.Arrays;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class WifiConnectivityMonitor {

    /**
     * Created at most once, by init; later init calls only log.
     */
    private static WifiConnectivityMonitor monitor;

    private static final Object lock = new Object();

    /**
     * Read by both static queries; it is null until the first init.
     */
    private static Context context;


    // BroadCast receiver
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Trace.d("");
            // A null action makes equalsIgnoreCase return false, so such intents are ignored.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(intent.getAction()))
                checkAccess();
        }
    };

    // singleton
    private WifiConnectivityMonitor(Context context) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Must be set before checkAccess, because the static queries read it.
        WifiConnectivityMonitor.context = context;

        // Posts an initial status without waiting for the first broadcast.
        checkAccess();
    }

    private void checkAccess() {
        // true == authorized
        broadcastStatusEvent(isWifiConnected() && isAuthorizedAccessPoint(AppGlobals.getInstance().getWifiAccessPointBSSID()));
    }

    public static void init(Context context) {
        // only do once
        if (monitor == null) {
            synchronized (lock) {
                // The second null test under the lock stops two threads that both saw null from
                // each building an instance and registering a receiver.
                if (monitor == null) {
                    monitor = new WifiConnectivityMonitor(context);
                }
            }
        } else {
            Trace.d("Init already done");
        }
    }

    public static boolean isWifiConnected() {
        boolean ret = false;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ai = cm.getActiveNetworkInfo();
            // Wi-Fi enabled while mobile data is the active network still gives false.
            ret = ai != null && ai.getType() == ConnectivityManager.TYPE_WIFI;
        }
        Trace.d(" " + ret);
        return ret;
    }

    /**
     * Check for access based on the BSSID of the access point to which we are currently connected.
     *
     * @return - true if wifi is enabled and the current access point is authorized
     */
    public static boolean isAuthorizedAccessPoint(Set<String> wifiAccessPointBSSID) {
        boolean ret = false;
        String bssid = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                bssid = wifiInfo.getBSSID();
                if (!TextUtils.isEmpty(bssid)) {
                    // A null or empty BSSID, or an empty authorized set, leaves the result false.
                    if (wifiAccessPointBSSID.size() > 0) {
                        ret = wifiAccessPointBSSID.contains(bssid);
                    }
                }
            }
        }
        // The set must not be null, since it is read here even when Wi-Fi is off.
        Trace.d(ret + ", " + bssid + ", " + Arrays.toString(wifiAccessPointBSSID.toArray()));
        return ret;
    }


    private void broadcastStatusEvent(boolean isAuthorized) {
        // Sticky posting keeps the latest status, so subscribers that register later still receive
        // it.
        EventBus.getDefault().postSticky(new AppAccessEvent(isAuthorized));
    }

}
