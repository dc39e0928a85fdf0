/*
 * A single shared instance wraps the Stripe Terminal SDK. It initializes the SDK, discovers and
 * connects Bluetooth readers, disconnects them, and passes SDK callbacks for connection status,
 * payment status, battery, software updates and reader display or input requests on to a
 * TerminalEvents listener. setContext and setEventListener must be called before initTerminal, and
 * the terminal field must be assigned before any discovery, connect, disconnect or battery call,
 * because those methods use it without a null check. Discovery results come back through
 * onUpdateDiscoveredReaders. There they are either reported once to the listener, after
 * discoverReaders, or matched against a pending serial number and connected, after
 * discoverReadersWithTimeout. Some callbacks are posted to the main looper before reaching the
 * listener, and others are forwarded on the thread the SDK calls them on.
 */
package app.terminal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.callable.DiscoveryListener;
import com.stripe.stripeterminal.external.callable.ReaderCallback;
import com.stripe.stripeterminal.external.callable.ReaderListener;
import com.stripe.stripeterminal.external.callable.ReaderSoftwareUpdateCallback;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.BatteryStatus;
import com.stripe.stripeterminal.external.models.ConnectionConfiguration;
import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage;
import com.stripe.stripeterminal.external.models.ReaderEvent;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.stripe.stripeterminal.log.LogLevel;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import androidx.core.content.ContextCompat;

public class TerminalManager implements TerminalListener, DiscoveryListener, ReaderListener {
    /**
     * These are stored by setCredentials and are package-visible so that other classes in this
     * package can read them.
     */
    String baseUrl, centerId, authorization, processorId;
    private Context context;
    /**
     * This stays null until initTerminal assigns it, and in the uninitialized case that happens
     * only once the posted runnable has run.
     */
    Terminal terminal;
    /**
     * This is non-null while a discovery started here is running. Both discover methods do nothing
     * while it is set, and their completion callbacks set it back to null through getInstance().
     */
    Cancelable discoveryCancelable;
    /**
     * discoverReaders sets this so that the next discovered-readers update goes to the listener as
     * a list. onUpdateDiscoveredReaders clears it after the first such update.
     */
    boolean discoverOnce = false;
    TerminalEvents eventListener;
    /**
     * This holds the last value received in onConnectionStatusChange. connectBySerialNumber reads
     * it to decide whether a reader that is already attached still needs connecting.
     */
    private ConnectionStatus connectionStatus = ConnectionStatus.NOT_CONNECTED;
    /**
     * discoverReadersWithTimeout records the serial number and the location together, even when it
     * then returns because of missing permissions. onUpdateDiscoveredReaders acts only when both
     * are non-null.
     */
    private String pendingSerialNumber;
    private String pendingLocationId;

    public TerminalManager() {
    }
    private ReaderKey connectionListener;

    /**
     * Cached credentials are cleared whether the disconnect succeeds or fails, and also when no
     * reader is connected.
     */
    private void disconnectAndClearCredentials() {
        // Credentials are cleared inside the callbacks so that clearing happens only after the
        // disconnect has finished.
        if (terminal.getConnectedReader() != null) {
            terminal.disconnectReader(new Callback() {
                @Override
                public void onSuccess() {
                    TerminalManager.getInstance().terminal.clearCachedCredentials();
                }

                @Override
                public void onFailure(TerminalException e) {
                    TerminalManager.getInstance().terminal.clearCachedCredentials();
                }
            });
        } else {
            terminal.clearCachedCredentials();
        }
    }

    /**
     * The instance is created eagerly and holds the Context passed to setContext, which is the
     * reason the static-field lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static final TerminalManager instance = new TerminalManager();

    static TerminalManager getInstance() {
        return instance;
    }

    /**
     * Serial numbers are compared case-insensitively, so a connected "ABC123" matches a request
     * for "abc123". On a match with status CONNECTED, the listener is told about success at once.
     * On a match with any other status, the reader is connected again. If a different reader is
     * connected, the sink gets multipleReader with the current serial and the requested serial. If
     * no reader is connected, a 15-second discovery looks for the serial.
     */
    void connectBySerialNumber(String serialNo, String locationId, ReaderSink sink) {
        Reader selectedReader = terminal.getConnectedReader();
        if (selectedReader != null) {
            if (selectedReader.getSerialNumber() != null && selectedReader.getSerialNumber().toLowerCase().equals(serialNo.toLowerCase())) {
                if (connectionStatus == ConnectionStatus.CONNECTED) {
                    // This call is made directly on the caller's thread, not posted to the main
                    // looper.
                    eventListener.onReaderConnectionResult(true, terminal.getConnectedReader(), null);
                } else connectBluetoothReader2(selectedReader, locationId, null);
            } else sink.onReaderEvent(PaymentStep.multipleReader, selectedReader.getSerialNumber(), serialNo, null);
        } else discoverReadersWithTimeout(serialNo, 15, locationId, sink);
    }

    void checkLowBattery() {
        final Reader selectedReader = terminal.getConnectedReader();
        if (selectedReader != null && selectedReader.getBatteryLevel() != null) {
            // The battery level is a fraction that is scaled to a percent and truncated by the int
            // cast. For example, 0.195 gives 19.5, which becomes 19.
            final int floatBatteryLevel = (int) (Math.abs(selectedReader.getBatteryLevel()) * 100);

            // The threshold is strictly below 20, so a reading of exactly 20 is not low. Nothing
            // is sent when there is no reader or no battery level.
            final boolean lowBatteryDetected = floatBatteryLevel < 20 ? true : false;
            // The listener call is posted so that it runs on the main thread, whichever thread
            // checkLowBattery was called from.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TerminalManager.getInstance().eventListener.onLowBatteryChange(lowBatteryDetected);
                    Log.d("lowBatteryDetected", "sent");
                }
            });
        }
    }

    /**
     * The connection is started on the main thread, and this manager is registered as the reader's
     * ReaderListener. The result goes to a new ReaderResultCallback built around the singleton;
     * the readerCallback argument is not passed to the SDK.
     */
    void connectBluetoothReader2(Reader reader, String locationId, ReaderCallback readerCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectionConfiguration.BluetoothConnectionConfiguration config = new ConnectionConfiguration.BluetoothConnectionConfiguration(locationId);
                Terminal.getInstance().connectBluetoothReader(reader, config
                        , getInstance(), new ReaderResultCallback(getInstance()));
                Log.d("connectReader", "connectToReader");
            }
        });
    }

    /**
     * mode.success gets true or false on the main thread, and true at once when no reader is
     * connected.
     */
    void disconnectReader(MethodChannel.Result mode) {
        // When no reader is connected, success(true) is called at once on the caller's thread. The
        // two callback outcomes are posted to the main looper before the result is reported.
        if (terminal.getConnectedReader() != null) {
            terminal.disconnectReader(new Callback() {
                @Override
                public void onSuccess() {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mode.success(true);
                        }
                    });
                }

                @Override
                public void onFailure(TerminalException e) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mode.success(false);
                        }
                    });

                }
            });
        } else {
            mode.success(true);
        }


    }

    /**
     * The scan starts only when no discovery is running. It returns with no message to the sink
     * when neither location permission is granted. A scan timeout is reported as a fixed text, a
     * cancel is silent, and any other error passes the SDK message to the sink.
     */
    void discoverReaders(ReaderSink sink) {
        if (discoveryCancelable == null) {
            discoverOnce = true;
            final DiscoveryConfiguration.BluetoothDiscoveryConfiguration discoveryConfig =
                    new DiscoveryConfiguration.BluetoothDiscoveryConfiguration(0, false);
            // The method returns only when both fine and coarse location are denied, so either
            // permission alone is enough to scan.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            discoveryCancelable = terminal.discoverReaders(discoveryConfig, this,
                    new Callback() {
                        @Override
                        public void onSuccess() {
                            // Resetting this field lets the next discover call start a new scan.
                            getInstance().discoveryCancelable = null;
                        }

                        @Override
                        public void onFailure(TerminalException e) {
                            getInstance().discoveryCancelable = null;
                            // Failures reach only a non-null sink; with a null sink they are
                            // dropped.
                            if (sink != null)
                                if (e.getErrorCode() == TerminalException.TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT)
                                    sink.onReaderMessage("Bluetooth scan timed out");
                                else if (e.getErrorCode() != TerminalException.TerminalErrorCode.CANCELED)
                                    sink.onReaderMessage(e.getErrorMessage());
                        }
                    });
        }
    }

    /**
     * The timeout value goes straight into the Bluetooth discovery configuration;
     * connectBySerialNumber passes 15. Every failure, including a scan timeout, is reported to the
     * sink as PaymentStep.timeOut with the SDK's error message.
     */
    void discoverReadersWithTimeout(String serialNumber, int timeout, String location, ReaderSink sink) {
        if (discoveryCancelable == null) {
            final DiscoveryConfiguration.BluetoothDiscoveryConfiguration discoveryConfig =
                    new DiscoveryConfiguration.BluetoothDiscoveryConfiguration(timeout, false);
            pendingSerialNumber = serialNumber;
            pendingLocationId = location;
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            discoveryCancelable = terminal.discoverReaders(discoveryConfig, this,
                    new Callback() {
                        @Override
                        public void onSuccess() {
                            getInstance().discoveryCancelable = null;
                        }

                        @Override
                        public void onFailure(TerminalException e) {
                            getInstance().discoveryCancelable = null;
                            if (sink != null)
                                if (e.getErrorCode() == TerminalException.TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT)
                                    sink.onReaderEvent(PaymentStep.timeOut,null,null,e.getErrorMessage());

                                else
                                    sink.onReaderEvent(PaymentStep.timeOut,null,null,e.getErrorMessage());
                        }
                    });
        }
    }


    void handleError(TerminalException e) {
    }

    /**
     * If the SDK is already initialized, the field is assigned at once. Otherwise initialization
     * is posted to the main looper, so terminal is still null when this method returns.
     * TerminalInitListener and this manager are passed to the SDK as its listeners. A
     * TerminalException is rethrown as a RuntimeException from inside the main-thread runnable.
     */
    void initTerminal() {
        if (Terminal.isInitialized())
            getInstance().terminal = Terminal.getInstance();
        else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Terminal.initTerminal(getInstance().context, LogLevel.VERBOSE, new TerminalInitListener(), getInstance());
                        Log.d("Terminal", "initTerminal");
                        getInstance().terminal = Terminal.getInstance();
                    } catch (TerminalException e) {
                        throw new RuntimeException("Location services are required in order to initialize the Terminal.", e);
                    }
                }
            });
        }

    }


    void setContext(Context context) {
        this.context = context;
    }

    void setEventListener(TerminalEvents listener) {
        this.eventListener = listener;
    }

    void setListener(ReaderKey listener) {
        // The check compares object identity, so passing the same listener again leaves the field
        // as it is.
        if (connectionListener == listener)
            return;
        connectionListener = listener;
    }


    @Override
    public void onBatteryLevelUpdate(float batteryLevel, BatteryStatus batteryStatus, boolean isCharging) {
        // This defers to the interface's default behaviour and does not notify eventListener.
        ReaderListener.super.onBatteryLevelUpdate(batteryLevel, batteryStatus, isCharging);
    }

    @Override
    public void onConnectionStatusChange(ConnectionStatus connectionStatus) {
        // The status is stored before the post, so connectBySerialNumber sees it even before the
        // listener is notified on the main thread.
        this.connectionStatus = connectionStatus;
        Log.d("StatusChange", connectionStatus.toString());
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                TerminalManager.getInstance().eventListener.onConnectionStatusChange(connectionStatus);
                Log.d("StatusChange sent", connectionStatus.toString());
            }
        });

    }

    @Override
    public void onFinishInstallingUpdate(ReaderSoftwareUpdate update, TerminalException e) {
        // Update and reader-event callbacks like this one are forwarded on the SDK's calling
        // thread without being posted to the main looper.
        eventListener.onFinishInstallingUpdate(update, e);
    }

    @Override
    public void onPaymentStatusChange(PaymentStatus paymentStatus) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                TerminalManager.getInstance().eventListener.onPaymentStatusChange(paymentStatus);
                Log.d("PaymentStatus sent", paymentStatus.toString());
            }
        });
    }

    @Override
    public void onReportAvailableUpdate(ReaderSoftwareUpdate update) {
        eventListener.onReportAvailableUpdate(update);
    }

    @Override
    public void onReportLowBatteryWarning() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                TerminalManager.getInstance().eventListener.onBatteryLow();
                Log.d("Terminal sent", "onTerminalBatteryLow");
            }
        });

    }

    @Override
    public void onReportReaderEvent(ReaderEvent event) {
        eventListener.onReportReaderEvent(event);
    }

    @Override
    public void onReportReaderSoftwareUpdateProgress(float progress) {
        // The fraction is turned into a rounded percent string, so 0.456 becomes 45.6 and then
        // "46".
        eventListener.onReaderProgress(Integer.toString(Math.round(progress * 100)));
    }

    @Override
    public void onRequestReaderDisplayMessage(ReaderDisplayMessage message) {
        eventListener.onRequestReaderDisplayMessage(message);
    }

    @Override
    public void onRequestReaderInput(ReaderInputOptions options) {
        eventListener.onRequestReaderInput(options);
    }

    @Override
    public void onStartInstallingUpdate(ReaderSoftwareUpdate update, Cancelable cancelable) {
        eventListener.onStartInstallingUpdate(update, cancelable);
    }

    @Override
    public void onUnexpectedReaderDisconnect(Reader reader) {
        // The serial number is only logged; eventListener is not told here.
        Log.d("onUnexpectedDisconnect", reader.getSerialNumber());
    }

    @Override
    public void onUpdateDiscoveredReaders(List<Reader> list) {
        // Only the first update after discoverReaders is reported. Later updates fall through to
        // the serial-number branch when a pending serial and location are set, and otherwise they
        // are ignored.
        if (discoverOnce) {
            eventListener.onReadersDiscovered(list);
            discoverOnce = false;
        } else if (pendingSerialNumber != null && pendingLocationId != null) {
            // Connect to the first discovered reader whose serial number matches the requested one
            for (Reader reader : list) {
                // For a list [X1, AB12] with pending "ab12", X1 is skipped by continue, AB12 is
                // connected, and the loop then breaks. Only the first match is used.
                if (reader.getSerialNumber() != null && reader.getSerialNumber().toLowerCase().equals(pendingSerialNumber.toLowerCase()))
                    connectBluetoothReader2(reader, pendingLocationId, null);
                else
                    continue;
                break;
            }
        }
    }

    /**
     * The values that setInitialValues sends; TerminalInitListener hands the authorization to the SDK.
     */
    void setCredentials(String baseUrl, String centerId, String authorization, String processorId) {
        this.baseUrl = baseUrl;
        this.centerId = centerId;
        this.authorization = authorization;
        this.processorId = processorId;
    }

    /**
     * disconnect is the public entry point and delegates to the private method, which also clears
     * cached credentials.
     */
    public void disconnect() {
        disconnectAndClearCredentials();
    }

    /**
     * This callback sets discoveryCancelable back to null on either outcome, as the inline
     * callbacks in the discover methods do.
     */
    private final Callback discoveryCallback = new Callback() {
        @Override
        public void onSuccess() {
            getInstance().discoveryCancelable = null;
        }

        @Override
        public void onFailure(TerminalException e) {
            getInstance().discoveryCancelable = null;
        }
    };

    /**
     * Both the success and the failure of a software update are ignored by this callback.
     */
    private final ReaderSoftwareUpdateCallback softwareUpdateCallback = new ReaderSoftwareUpdateCallback() {
        @Override
        public void onSuccess(ReaderSoftwareUpdate readerSoftwareUpdate) {
        }

        @Override
        public void onFailure(TerminalException e) {
        }
    };
}
