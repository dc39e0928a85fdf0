/*
 * Keeps one process-wide manager that owns the Stripe Terminal instance and drives reader
 * discovery, connection, disconnection and update checks. It also acts as the SDK's terminal and
 * discovery listener. initialize must run, and its posted task must finish, before any method that
 * uses stripeTerminal, since those methods dereference it without checking. Only one discovery
 * runs at a time, tracked through discoverCancelable. Discovered readers either go to the delegate
 * as a list or, when a serial number was requested, lead to connectToReader on the matching
 * reader.
 */
package com.cytevik.zenotistripeterminal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.callable.Cancelable;
import com.stripe.stripeterminal.callable.DiscoveryListener;
import com.stripe.stripeterminal.callable.ReaderCallback;
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateCallback;
import com.stripe.stripeterminal.callable.TerminalListener;
import com.stripe.stripeterminal.log.LogLevel;
import com.stripe.stripeterminal.model.external.ConnectionStatus;
import com.stripe.stripeterminal.model.external.DeviceType;
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration;
import com.stripe.stripeterminal.model.external.PaymentStatus;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderEvent;
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

public class StripePOSManager implements TerminalListener, DiscoveryListener {

    String centerId;
    String baseUrl;
    String authToken;
    /**
     * Not null while a discovery started here is running. Both discovery methods return early
     * while it is set, and each completion path, including cancelCallback, clears it.
     */
    Cancelable discoverCancelable;
    /**
     * Created when the class loads, so getInstance hands every caller the same object, and the
     * anonymous callbacks below reach shared state through it.
     */
    private static final StripePOSManager ourInstance = new StripePOSManager();

    static StripePOSManager getInstance() {
        return ourInstance;
    }

    public static boolean isInitialized(){
        if (ourInstance!=null){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Disconnects any connected reader and clears cached credentials, the same work
     * onCenterChanged and onUserLogout do.
     */
    public void reset(){
        disconnectAndCleanup();
    }

    private Activity currentActivity;
    void setActivity(Activity activity){
        currentActivity = activity;
    }

    private Context currentContext;
    void setContext(Context context){
        currentContext = context;
    }

    ReaderDelegate delegate;
    void setDelegate(ReaderDelegate readerDelegate){
        delegate = readerDelegate;
    }
    /**
     * Null until initialize assigns it, either directly or from its posted task.
     */
    Terminal stripeTerminal;

    String processorId;

    // Initializes the Terminal SDK on the main thread unless it is already initialized
    void initialize(){
        if(Terminal.isInitialized())
        {
            StripePOSManager.getInstance().stripeTerminal = Terminal.getInstance();
        }else {
            // initTerminal runs from a posted task, so stripeTerminal stays null until the main
            // looper runs it; a main-thread caller sees it only after returning to the loop.
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {

                    try {
                        // The manager registers itself as TerminalListener, so connection, payment
                        // and battery events come back to the overrides below; setContext must
                        // have been called first.
                        Terminal.initTerminal(StripePOSManager.getInstance().currentContext, LogLevel.VERBOSE, new TokenProvider(), StripePOSManager.getInstance());
                        Log.d("Terminal", "initTerminal");
                        StripePOSManager.getInstance().stripeTerminal = Terminal.getInstance();
                    } catch (TerminalException e) {
                        // The TerminalException is rethrown as unchecked inside the posted task,
                        // so it surfaces on the main thread rather than to the caller of
                        // initialize.
                        throw new RuntimeException("Location services are required in order to " +
                                "initialize the Terminal.", e);
                    }
                }
            });
        }

    }

    void initiateTerminal(BBPOSReader reader){
        if (selectedCardReader==reader){
            return;
        }
        selectedCardReader = reader;
    }

    void updateBasicInfo(String baseUrl,String centerId,String authToken,String proId){
        this.baseUrl = baseUrl;
        this.centerId = centerId;
        this.authToken = authToken;
        this.processorId = proId;
    }


    /**
     * Set by discoverAvaliableReaders and cleared by the next discovered-readers update; it
     * decides whether that update goes to the delegate or to serial-number matching.
     */
    boolean isDiscoveryInProcess = false;
    /**
     * Last status the SDK reported through onConnectionStatusChange; checkAndConnectToReader uses
     * it to decide whether a matching reader must be connected again.
     */
    private ConnectionStatus deviceConnectionStatus = ConnectionStatus.NOT_CONNECTED;

    /**
     * Clears cached credentials after disconnectReader finishes, whether it succeeded or failed,
     * or straight away when no reader is connected.
     */
    private void disconnectAndCleanup(){
        if (stripeTerminal.getConnectedReader()!=null){
            stripeTerminal.disconnectReader(new Callback() {
                @Override
                public void onSuccess() {
                    StripePOSManager.getInstance().stripeTerminal.clearCachedCredentials();
                }

                @Override
                public void onFailure(TerminalException e) {
                    StripePOSManager.getInstance().stripeTerminal.clearCachedCredentials();
                }
            });
        }else{
            stripeTerminal.clearCachedCredentials();
        }
    }


    /**
     * Answers the Flutter result once: true when no reader was connected or disconnection
     * succeeded, false when it failed. The SDK outcomes are posted to the main looper before
     * replying.
     */
    void disconnect(final MethodChannel.Result result){
        if (stripeTerminal.getConnectedReader()!=null){
            stripeTerminal.disconnectReader(new Callback() {
                @Override
                public void onSuccess() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            result.success(true);
                        }
                    });
                }

                @Override
                public void onFailure(TerminalException e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            result.success(false);
                        }
                    });

                }
            });
        }else{
            result.success(true);
        }

    }


    /**
     * Serial numbers are compared ignoring case. Example: with reader CHB20 connected and chb20
     * requested, status CONNECTED gives an immediate onConnect(true), and any other status
     * reconnects the same reader. Requesting chb21 instead reports multipleReader with the current
     * and requested serials. With no reader connected, a discovery with timeout 15 looks for the
     * serial.
     */
    void checkAndConnectToReader(final String serialNumber,ConnectCallback callback){
        // Check if the reader is connected
        Reader connectedReader = stripeTerminal.getConnectedReader();
        if (connectedReader!=null){
            if (connectedReader.getSerialNumber()!=null && connectedReader.getSerialNumber().toLowerCase().equals(serialNumber.toLowerCase())){
                if (deviceConnectionStatus==ConnectionStatus.CONNECTED){
                    delegate.onConnect(true,stripeTerminal.getConnectedReader(),null);
                }else{
                    connectToReader(connectedReader,null);
                }

            }else{
                callback.onConnectFailed(StripeDeviceConnectionFailure.multipleReader,connectedReader.getSerialNumber(),serialNumber,null);
            }
        }else{
          // No connection happens here; onUpdateDiscoveredReaders connects once a reader with this
          // serial appears.
          discoverReader(serialNumber,15,callback);
        }

    }



     /**
      * Returns without calling the callback when a discovery is already running, and readerSno
      * then keeps its earlier value. readerSno is only assigned here, so it stays set after the
      * discovery ends.
      */
     void discoverReader(final String serialNumber, int timeout, ConnectCallback callback){
         if (discoverCancelable!=null){
             return;
         }
         DiscoveryConfiguration config = new DiscoveryConfiguration(timeout, DeviceType.CHIPPER_2X,false);
         readerSno = serialNumber;
         discoverCancelable = stripeTerminal.discoverReaders(config, this, new Callback() {
             @Override
             public void onSuccess() {
                 StripePOSManager.getInstance().discoverCancelable = null;

             }

             @Override
             public void onFailure(TerminalException e) {
                 StripePOSManager.getInstance().discoverCancelable = null;
                 if (callback!=null){
                     if(e.getErrorCode() == TerminalException.TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT) {

                         callback.onConnectFailed(StripeDeviceConnectionFailure.timeOut,null,null,e.getErrorMessage());

                     } else {

                         callback.onConnectFailed(StripeDeviceConnectionFailure.timeOut,null,null,e.getErrorMessage());

                     }
                 }
             }
         });
     }
     /**
      * isDiscoveryInProcess is set before the scan starts, so the next update is handed to the
      * delegate as a list instead of being matched against readerSno.
      */
     void discoverAvaliableReaders(final ConnectCallback callback){
         if (discoverCancelable!=null){
             return;
         }
         isDiscoveryInProcess = true;
         DiscoveryConfiguration config = new DiscoveryConfiguration(0, DeviceType.CHIPPER_2X,false);
         discoverCancelable = stripeTerminal.discoverReaders(config, this, new Callback() {
             @Override
             public void onSuccess() {
                 StripePOSManager.getInstance().discoverCancelable = null;
             }

             @Override
             public void onFailure(TerminalException e) {
                 StripePOSManager.getInstance().discoverCancelable = null;
                 if (callback!=null){
                     // A scan timeout is reported with a fixed message; other errors, apart from
                     // cancellation, carry the SDK's own message.
                     if(e.getErrorCode() == TerminalException.TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT) {
                         callback.onDiscoveryFailed("Bluetooth scan timed out");
                     } else if (e.getErrorCode() == TerminalException.TerminalErrorCode.CANCELED) {
                       // A cancelled discovery is not reported as a failure
                       ;
                     } else {
                         callback.onDiscoveryFailed(e.getErrorMessage());
                     }
                 }
             }
         });
     }


    /**
     * Does nothing when no discovery is running; cancelCallback clears discoverCancelable whatever
     * the outcome of the cancel.
     */
    void cancelDiscovery(){

        if (discoverCancelable!=null){
            discoverCancelable.cancel(cancelCallback);
        }
    }


    /**
     * Only UNSUPPORTED_READER_VERSION leads to action, a software update check; every other error
     * code is ignored here.
     */
    void handleTerminalGlobalError(TerminalException e){
        if(e.getErrorCode() == TerminalException.TerminalErrorCode.UNSUPPORTED_READER_VERSION) {
            checkForUpdate();

        }
    }

     /**
      * A center change drops the reader connection and cached credentials through the same routine
      * as reset.
      */
     void onCenterChanged() {
         disconnectAndCleanup();
     }

     void onUserLogout() {
         disconnectAndCleanup();
     }

     void checkForUpdate() {
         stripeTerminal.checkForUpdate(updateCallback);
     }

     /**
      * The battery level is treated as a fraction, scaled by 100 and truncated, and anything below
      * 20 counts as low. For example, 0.195 gives 19.5, truncated to 19, so low is true, while 0.2
      * gives 20 and low is false. Nothing is sent when no reader is connected or the level is
      * null.
      */
     void checkForBatteryLevel(){
            final Reader reader = stripeTerminal.getConnectedReader();
            if (reader!=null && reader.getBatteryLevel()!=null){
                final boolean lowBatteryDetected = (int) Math.abs(reader.getBatteryLevel()*100)<20;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        StripePOSManager.getInstance().delegate.readerLowBattery(lowBatteryDetected);
                        Log.d("lowBatteryDetected","sent");
                    }
                });


            }
     }

    /**
     * Clears discoverCancelable on either outcome, so a new discovery can start after a cancel.
     */
    private final Callback cancelCallback = new Callback() {
         @Override
         public void onSuccess() {
             StripePOSManager.getInstance().discoverCancelable = null;
         }

         @Override
         public void onFailure(TerminalException e) {
             StripePOSManager.getInstance().discoverCancelable = null;
         }
     };

     private final ReaderSoftwareUpdateCallback updateCallback = new ReaderSoftwareUpdateCallback() {
         @Override
         public void onSuccess(ReaderSoftwareUpdate readerSoftwareUpdate) {
         }

         @Override
         public void onFailure(TerminalException e) {
         }
     };
     /**
      * Serial number the latest discoverReader call is looking for, matched ignoring case in
      * onUpdateDiscoveredReaders.
      */
     private String readerSno;
     private BBPOSReader selectedCardReader;

     /**
      * Connects on the main looper through Terminal.getInstance(); the result reaches the delegate
      * through a new StripeConnectReaderCallback.
      */
     void connectToReader(final Reader reader,ReaderCallback callback){
         new Handler(Looper.getMainLooper()).post(new Runnable() {

             @Override
             public void run() {

                 Terminal.getInstance().connectReader(reader, new StripeConnectReaderCallback(StripePOSManager.getInstance()));
                 Log.d("connectReader","connectToReader");
             }
         });

     }
     /**
      * The field is updated on the SDK's calling thread before the post, so
      * checkAndConnectToReader sees the new status even before the delegate is told.
      */
     @Override
     public void onConnectionStatusChange(ConnectionStatus connectionStatus) {

         deviceConnectionStatus = connectionStatus;
         Log.d("StatusChange",connectionStatus.toString());
         new Handler(Looper.getMainLooper()).post(new Runnable() {
             @Override
             public void run() {
                 StripePOSManager.getInstance().delegate.onTerminalConnectionStatusChange(connectionStatus);
                 Log.d("StatusChange sent",connectionStatus.toString());
             }
         });

     }

    /**
     * Forwards each payment status change to the delegate on the main looper.
     */
    @Override
    public void onPaymentStatusChange(PaymentStatus paymentStatus) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                StripePOSManager.getInstance().delegate.onTerminalPaymentStatusChange(paymentStatus);
                Log.d("PaymentStatus sent",paymentStatus.toString());
            }
        });

    }

    /**
     * Forwarded to the delegate on the main looper; unlike checkForBatteryLevel, no level is
     * checked.
     */
    @Override
    public void onReportLowBatteryWarning() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                StripePOSManager.getInstance().delegate.onTerminalBatteryLow();
                Log.d("Terminal sent","onTerminalBatteryLow");
            }
        });
    }

    /**
     * Reader events are only logged, not forwarded.
     */
    @Override
    public void onReportReaderEvent(ReaderEvent readerEvent) {
        Log.d("onReportReaderEvent",readerEvent.toString());
    }

    @Override
    public void onUnexpectedReaderDisconnect(Reader reader) {
        Log.d("onUnexpectedDisconnect",reader.getSerialNumber());
    }

    /**
     * During a discoverAvaliableReaders scan only the next update is delivered; the flag then
     * drops, and later updates from the same scan fall through to serial matching. Otherwise the
     * first reader whose serial equals readerSno, ignoring case, is connected, and nothing happens
     * when readerSno is null.
     */
    @Override
    public void onUpdateDiscoveredReaders(List<? extends Reader> readers) {
        if (isDiscoveryInProcess){
            delegate.onDeviceDiscovered(readers);
            isDiscoveryInProcess = false;
        }else{
            if (readerSno!=null){
                for (Reader reader : readers){
                    if (reader.getSerialNumber()!=null && reader.getSerialNumber().toLowerCase().equals(readerSno.toLowerCase())){
                        connectToReader(reader,null);
                        break;
                    }
                }
            }
        }
    }
}
