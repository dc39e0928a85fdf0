// Stand-in of the Epson ePOS2 SDK's printer discovery (the SDK and the printer are not to be had):
// a started discovery finds the one simulated printer and reports it on the main looper, until
// stopped.
package com.epson.epos2.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2Exception;

public class Discovery {
    /** Target of the simulated printer; Printer.connect accepts this one only. */
    public static final String SIMULATED_TARGET = "BT:00:01:90:00:00:01";

    private static DiscoveryListener current;

    public static synchronized void start(Context context, FilterOption filter, DiscoveryListener listener) {
        if (current != null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        current = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            DiscoveryListener target;
            synchronized (Discovery.class) {
                target = current;
            }
            if (target == listener) {
                listener.onDiscovery(new DeviceInfo(SIMULATED_TARGET, "TM-m30 (simulated)"));
            }
        });
    }

    public static synchronized void stop() {
        if (current == null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        current = null;
    }
}
