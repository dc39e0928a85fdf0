/*
 * Receives reader and terminal events and relays them to the plugin, mostly as method-channel
 * calls whose arguments are string-keyed Hashtables. Discovery results, connection status, payment
 * status and low-battery flags are posted to the Android main looper before the channel is
 * invoked. Connection results go to the plugin directly, and a failed connection that has an error
 * object also records a FailureReason and moves the payment screen to disconnected. A successful
 * connection starts a battery check through the StripePOSManager singleton.
 */
package com.cytevik.zenotistripeterminal;

import android.os.Handler;
import android.os.Looper;

import com.stripe.stripeterminal.model.external.ConnectionStatus;
import com.stripe.stripeterminal.model.external.PaymentStatus;
import com.stripe.stripeterminal.model.external.Reader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

class BBPOSReaderDelegate implements ReaderDelegate {

    private ZenotistripeterminalPlugin plugin;

    BBPOSReaderDelegate(ZenotistripeterminalPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onConnect(boolean success, Reader reader, CustomError e) {
        // errorReason stays null when no error object is supplied, and sentOnConnect then receives
        // that null.
        String errorReason = null;
        if(e != null) {
            errorReason = e.message;
        }
        plugin.sentOnConnect(success, reader, errorReason);

        if (success) {
            StripePOSManager.getInstance().checkForBatteryLevel();
        } else {
            // A failure without an error object only reaches sentOnConnect; no failure reason or
            // status change is recorded.
            if (e != null) {
                String serialNumber = null;
                if(plugin.seletedBbposReader != null) {
                    serialNumber = plugin.seletedBbposReader.serialNumber;
                }
                // The error message serves both as the reason and as the NativeError message,
                // paired with the error's numeric code.
                plugin.setFailureReason(new FailureReason(errorReason, e.message, e.code));
                plugin.setPaymentStatus(PaymentScreenStatus.disconnected);
            }
        }
    }

    @Override
    public void onDeviceDiscovered(final List<? extends Reader> readers) {
        // The whole conversion runs on the main looper, posted from whichever thread delivered the
        // callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // An empty discovery result sends nothing and leaves the plugin's stored reader
                // list unchanged.
                if (!readers.isEmpty()) {
                    Hashtable<String, Object> hm = new Hashtable<>();
                    List<Hashtable<String, Object>> list = new ArrayList<>();
                    for (Reader reader : readers) {
                        Hashtable<String, Object> readerInfo = new Hashtable<>();
                        // Hashtable does not accept null values, so a reader that reports no
                        // battery level is sent as 0.5.
                        Float battLevel = 0.5f;
                        if(reader.getBatteryLevel() != null) {
                            battLevel = reader.getBatteryLevel();
                        }
                        readerInfo.put("batteryLevel", battLevel);
                        readerInfo.put("simulated", reader.isSimulated());
                        readerInfo.put("serialNumber", reader.getSerialNumber());
                        readerInfo.put("deviceSoftwareVersion", reader.getSoftwareVersion());
                        list.add(readerInfo);
                    }
                    // The payload has the shape {readers: [{batteryLevel, simulated, serialNumber,
                    // deviceSoftwareVersion}, ...]}, with one entry per discovered reader in
                    // discovery order.
                    hm.put("readers", list);
                    // The original Reader objects are stored on the plugin, while only the
                    // converted maps go over the channel.
                    plugin.avaliableDiscoverReaders = readers;
                    plugin.channel.invokeMethod("onDeviceDiscovered", hm);
                }
            }
        });
    }

    @Override
    public void onTerminalConnectionStatusChange(final ConnectionStatus status) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Hashtable<String, String> hm = new Hashtable<>();
                // A status outside these three cases leaves status unset, but statusString is
                // always filled from the enum's toString.
                switch (status) {
                    case CONNECTED:
                        hm.put("status", "connected");
                        break;
                    case CONNECTING:
                        hm.put("status", "connecting");
                        break;
                    case NOT_CONNECTED:
                        hm.put("status", "notConnected");
                        break;
                }
                hm.put("statusString", status.toString());
                plugin.channel.invokeMethod("onTerminalConnectionStatusChange", hm);
            }
        });
    }

    @Override
    public void onTerminalBatteryLow() {
        plugin.channel.invokeMethod("onTerminalBatteryLow",null);
    }

    @Override
    public void onTerminalPaymentStatusChange(final PaymentStatus status) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Hashtable<String, String> hm = new Hashtable<>();
                // Each known payment status gets a machine key and a readable label; any other
                // value sends an empty map.
                switch (status) {
                    case NOT_READY:
                        hm.put("status", "notReady");
                        hm.put("statusString", "Not ready");
                        break;
                    case READY:
                        hm.put("status", "ready");
                        hm.put("statusString", "Ready");
                        break;
                    case WAITING_FOR_INPUT:
                        hm.put("status", "waitingForInput");
                        hm.put("statusString", "Waiting For an Input");
                        break;
                    case PROCESSING:
                        hm.put("status", "processing");
                        hm.put("statusString", "Processing");
                        break;
                }
                plugin.channel.invokeMethod("onTerminalPaymentStatusChange", hm);
            }
        });
    }


    @Override
    public void readerLowBattery(final boolean lowBattery) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Hashtable<String, Object> hm = new Hashtable<>();
                // Sent under the channel method name lowBattery, which differs from
                // onTerminalBatteryLow, whose call passes no arguments.
                hm.put("lowBattery", lowBattery);
                plugin.channel.invokeMethod("lowBattery", hm);
            }
        });
    }
}
