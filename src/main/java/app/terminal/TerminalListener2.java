/*
 * Translates Stripe Terminal events into calls on the plugin: most handlers build a Hashtable
 * payload and send it through plugin.channel.invokeMethod under a fixed method name, while
 * connection results, display messages and input requests go to plugin helper methods. Handlers
 * that use the channel post their work to the main looper first, except onBatteryLow, which calls
 * it on the caller's thread. Discovery also stores the reader list in plugin.readers, in the same
 * order as the list sent over the channel.
 */
package app.terminal;

import android.os.Handler;
import android.os.Looper;

import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage;
import com.stripe.stripeterminal.external.models.ReaderEvent;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.external.models.TerminalException;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;


class TerminalListener2 implements TerminalEvents {

    private StripeTerminalPlugin plugin;

    TerminalListener2(StripeTerminalPlugin mPlugin) {
        plugin = mPlugin;
    }

    @Override
    public void onPaymentStatusChange(PaymentStatus paymentStatus) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Hashtable<String, Object> payload = new Hashtable<>();
                // Only the four listed statuses fill the payload; any other value leaves it empty,
                // and the empty map is still sent.
                switch(paymentStatus) {
                    case NOT_READY:
                        payload.put("status","notReady");
                        payload.put("statusString","Not ready");
                        break;
                    case READY:
                        payload.put("status","ready");
                        payload.put("statusString","Ready");
                        break;
                    case WAITING_FOR_INPUT:
                        payload.put("status","waitingForInput");
                        payload.put("statusString","Waiting For an Input");
                        break;
                    case PROCESSING:
                        payload.put("status","processing");
                        payload.put("statusString","Processing");
                        break;
                }
                plugin.channel.invokeMethod("onTerminalPaymentStatusChange", payload);
            }
        });
    }

    @Override
    public void onReaderProgress(String progress) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Hashtable<String, Object> payload = new Hashtable<>();
                // The progress text is passed through unchanged under the key progress.
                payload.put("progress", progress);
                plugin.channel.invokeMethod("terminalReportReaderUpdateProgress", payload);
            }
        });
    }

    @Override
    public void onConnectionStatusChange(ConnectionStatus connectionStatus) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Hashtable<String, Object> payload = new Hashtable<>();
                // status is set for the three listed values only, while statusString always comes
                // from the enum's toString rather than a fixed label as in onPaymentStatusChange.
                switch(connectionStatus) {
                    case NOT_CONNECTED:
                        payload.put("status", "notConnected");
                        break;
                    case CONNECTING:
                        payload.put("status", "connecting");
                        break;
                    case CONNECTED:
                        payload.put("status", "connected");
                        break;
                }
                payload.put("statusString",connectionStatus.toString());
                plugin.channel.invokeMethod("onTerminalConnectionStatusChange", payload);
            }
        });
    }

    @Override
    public void onBatteryLow() {
        // Sends null arguments on the caller's thread, without the main-looper post the other
        // channel handlers use.
        plugin.channel.invokeMethod("onTerminalBatteryLow", null);
    }

    @Override
    public void onReadersDiscovered(List<? extends Reader> list) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty discovery sends nothing and keeps the previous plugin.readers.
                if (!list.isEmpty()) {
                    final Hashtable<String, Object> payload = new Hashtable<>();
                    final List<Hashtable<String,Object>> perReader = new ArrayList<>();
                    for(Reader reader : list) {
                        final Hashtable<String,Object> data = new Hashtable<>();
                        // Fallback when the reader does not report its battery level
                        Float level = (float)0.5;
                        if (reader.getBatteryLevel() != null) {
                            level = reader.getBatteryLevel();
                        }
                        // The key always holds a Float, 0.5 for a reader without a reported level.
                        data.put("batteryLevel", level);
                        data.put("simulated", reader.isSimulated());
                        data.put("serialNumber", reader.getSerialNumber());
                        data.put("deviceSoftwareVersion",reader.getSoftwareVersion());
                        // Readers are added in iteration order and plugin.readers keeps the SDK's
                        // list itself, so entry i of readers describes the same Reader as
                        // plugin.readers.get(i).
                        perReader.add(data);
                    }
                    payload.put("readers",perReader);
                    plugin.readers = list;
                    plugin.channel.invokeMethod("onDeviceDiscovered",payload);
                }
            }
        });
    }

    @Override
    public void onLowBatteryChange(boolean isLow) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Hashtable<String, Object> payload = new Hashtable<>();
                payload.put("lowBattery", isLow);
                plugin.channel.invokeMethod("lowBattery",payload);
            }
        });
    }

    @Override
    public void onReaderConnectionResult(boolean success, Reader reader, ReaderResult result) {
        // error stays null when no ReaderResult is given, and carries the result's message
        // otherwise.
        String error = null;
        if (result != null) {
            error = result.errorMessage;
        }
        // The plugin is told the outcome first for every result, success or failure.
        plugin.sendDeviceConnect(success, reader, error);
        // A failure without a ReaderResult stops after sendDeviceConnect; only failures that carry
        // one also update the failure reason and the view state.
        if (success) {
            TerminalManager.getInstance().checkLowBattery();
        } else if (result != null) {
            String readerName = null;
            if (plugin.connectConfig != null) {
                readerName = plugin.connectConfig.readerName;
            }
            // The same message fills both the PaymentError message and its detail, and the code
            // comes from the result, 400 when ReaderResultCallback built it.
            plugin.sendFailureReasonUpdate(new PaymentError(error, result.errorMessage, result.code));
            plugin.sendPaymentViewStatus(ReaderState.disconnected);
        }
    }

    @Override
    public void onFinishInstallingUpdate(ReaderSoftwareUpdate readerSoftwareUpdate, TerminalException ex) {
        // Both values are computed before posting; an install with no exception reports success
        // true and an empty error string rather than null.
        final boolean success = (ex == null);
        final String error = (ex != null) ? ex.getErrorMessage() : "";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Hashtable<String, Object> payload = new Hashtable<>();
                payload.put("success", success);
                payload.put("error", error);
                plugin.channel.invokeMethod("terminalFinishInstallingUpdate", payload);
            }
        });
    }

    @Override
    public void onReportAvailableUpdate(ReaderSoftwareUpdate readerSoftwareUpdate) {
    }

    @Override
    public void onReportReaderEvent(ReaderEvent readerEvent) {
        // Reader events are only logged through Flutter's logger, not forwarded.
        io.flutter.Log.d("onReportReaderEvent", readerEvent.toString());
    }

    @Override
    public void onRequestReaderDisplayMessage(ReaderDisplayMessage readerDisplayMessage) {
        // Display messages go to the plugin directly, on the thread the SDK calls from.
        plugin.sendDisplayMessage(readerDisplayMessage);
    }

    @Override
    public void onRequestReaderInput(ReaderInputOptions readerInputOptions) {
        // The input options are sent before the view switches to presentCard, and both run without
        // a main-looper post.
        plugin.sendPresentationType(readerInputOptions);
        plugin.sendPaymentViewStatus(ReaderState.presentCard);
    }

    @Override
    public void onStartInstallingUpdate(final ReaderSoftwareUpdate update, Cancelable cancelable) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Hashtable<String, Object> payload = new Hashtable<>();
                // The payload carries the new version and the description of the update's time
                // estimate.
                payload.put("newVersion", update.getVersion());
                payload.put("estimatedTime", update.getTimeEstimate().getDescription());
                plugin.channel.invokeMethod("terminalDidStartInstallingUpdate", payload);
            }
        });
    }

}
