/*
 * Drives one Epson printer found by ePOS2 discovery, through a single lazily created instance
 * shared by the serial print and drawer managers. findPrinter must succeed first: it creates the
 * Printer object and stores the first DeviceInfo discovered, or reports failure if nothing turns
 * up in time. Printing builds a command buffer (optional image, then text, then cut), connects to
 * the stored target, checks the status and sends. openDrawer queues a pulse the same way. mPrinter
 * and _deviceInfo are the shared state; finalizeObject clears both, after which findPrinter has to
 * discover again.
 */
package com.cytevik.mpos.flutter_printer_plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;

public class EpsonSerialDevice {
    /**
     * Created lazily by initializeObject and set back to null only by finalizeObject; most methods
     * report failure while it is null.
     */
    private Printer mPrinter = null;
    /**
     * Non-null only while a discovery is pending; clearing it makes the posted timeout runnable do
     * nothing.
     */
    private EpsonTimeOutProtocol timeOutProtocol = null;

    /**
     * Target from the last successful discovery; while it is set, findPrinter reports success
     * without searching again.
     */
    private DeviceInfo _deviceInfo = null;
    /**
     * One instance serves both the print and drawer managers, so they see the same printer and
     * device state.
     */
    private static EpsonSerialDevice sharedInstance;
    private Context _context;

    private EpsonSerialDevice(Context context) {
        _context = context;
    }

    /**
     * Only the context from the first call is kept; contexts passed later are ignored.
     */
    synchronized static EpsonSerialDevice getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new EpsonSerialDevice(context);
        }
        return sharedInstance;
    }

    /**
     * Builds the Printer and starts its status monitor on first use; once mPrinter is set, later
     * calls return true at once. If the constructor throws, mPrinter stays null and the caller
     * gets false.
     */
    private boolean initializeObject() {
        if (mPrinter != null) {
            return true;
        }

        try {
            mPrinter = new Printer(0, 0, _context);
            mPrinter.startMonitor();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Tears everything down, so the next findPrinter discovers again and the next initializeObject
     * builds a fresh Printer.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        // Each step swallows its own error so that a failed stop or disconnect does not skip the
        // rest of the cleanup.
        try {
            mPrinter.stopMonitor();
        } catch (Exception e) {
        }
        try {
            mPrinter.disconnect();
        } catch (Exception e) {
        }
        mPrinter.clearCommandBuffer();
        mPrinter.setReceiveEventListener(null);
        _deviceInfo = null;
        mPrinter = null;
    }

    /**
     * Answers through deviceconnected: at once when setup fails or a device is already known,
     * otherwise later from the discovery listener, the timeout hook, or the catch below.
     */
    public void findPrinter(final DeviceConnectionCallBack deviceCallback) {
        if (!initializeObject()) {
            deviceCallback.deviceconnected(false);
            return;
        }

        if (_deviceInfo != null) {
            deviceCallback.deviceconnected(true);
            return;
        }

        try {
            FilterOption option = new FilterOption();
            option.setDeviceType(1);
            option.setEpsonFilter(0);
            option.setPortType(3);

            // Run by the timeout; it forgets any device and reports false even when stopping
            // discovery throws.
            timeOutProtocol = new EpsonTimeOutProtocol() {
                @Override
                public void stopScanning() {
                    _deviceInfo = null;
                    try {
                        Discovery.stop();
                        deviceCallback.deviceconnected(false);
                    } catch (Exception e) {
                        deviceCallback.deviceconnected(false);
                    }
                }
            };

            // Give up discovery after 10 seconds
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Discovery clears timeOutProtocol, so a timeout firing after a device was
                    // found does nothing. new Handler() binds to the calling thread's Looper, so
                    // findPrinter must be called on a thread that has one.
                    if (timeOutProtocol != null) {
                        timeOutProtocol.stopScanning();
                    }
                }
            }, 10000);

            Discovery.start(_context, option, new DiscoveryListener() {
                @Override
                public void onDiscovery(final DeviceInfo deviceInfo) {
                    // The first device found ends discovery and becomes the target. The catch
                    // repeats the same state changes, so a failing Discovery.stop still reports
                    // the device.
                    try {
                        Discovery.stop();
                        timeOutProtocol = null;
                        _deviceInfo = deviceInfo;
                        deviceCallback.deviceconnected(deviceInfo != null);
                    } catch (Exception e) {
                        timeOutProtocol = null;
                        _deviceInfo = deviceInfo;
                        deviceCallback.deviceconnected(deviceInfo != null ? true : false);
                    }
                }
            });
        } catch (Exception e) {
            // Discovery did not start; clearing the hook also keeps the posted timeout from
            // reporting a second time.
            _deviceInfo = null;
            timeOutProtocol = null;
            deviceCallback.deviceconnected(false);
        }
    }

    /**
     * True only when a Printer exists and its current status passes isPrintable; it never starts
     * discovery.
     */
    public boolean isConnected() {
        if (mPrinter == null) {
            return false;
        }

        return isPrintable(mPrinter.getStatus());
    }

    /**
     * Skips connect when the status already reports connection value 1. Returns false if the
     * Printer cannot be created or connect throws.
     */
    private boolean connectPrinter(DeviceInfo deviceInfo) {
        if (!initializeObject()) {
            return false;
        }

        if (mPrinter.getStatus().getConnection() == 1) {
            return true;
        }

        try {
            mPrinter.connect(deviceInfo.getTarget(), -2);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Retries disconnect while the SDK reports ERR_PROCESSING, and stops on success or on any
     * other error. The Printer object and the found device are kept, so a later print can
     * reconnect.
     */
    public void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        while (true) {
            try {
                mPrinter.disconnect();
                break;
            } catch (Exception e) {
                if (!(e instanceof Epos2Exception)
                        || ((Epos2Exception) e).getErrorStatus() != Epos2Exception.ERR_PROCESSING) {
                    break;
                }
            }
        }
    }

    /**
     * A status counts as printable only when it is non-null and both its connection and online
     * values are non-zero.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == 0) {
            return false;
        } else if (status.getOnline() == 0) {
            return false;
        }

        return true;
    }

    /**
     * Clearing first drops commands left from an earlier attempt. An image failure returns before
     * the text and cut are queued.
     */
    private boolean createReceiptData(String receiptText, Bitmap imageData) {
        if (mPrinter == null) {
            return false;
        }

        mPrinter.clearCommandBuffer();
        try {
            mPrinter.addTextAlign(0);
            if (imageData != null && !printReceiptImage(imageData)) return false;
            mPrinter.addText(receiptText);
            mPrinter.addCut(1);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Needs both a Printer and a discovered device. On success the connection stays open; on a bad
     * status or a send failure it disconnects.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (_deviceInfo == null) {
            return false;
        }

        if (!connectPrinter(_deviceInfo)) {
            return false;
        }

        // Status is read after connecting, so it reflects the live connection.
        PrinterStatusInfo status = mPrinter.getStatus();

        if (!isPrintable(status)) {
            try {
                mPrinter.disconnect();
            } catch (Exception e) {
            }
            return false;
        }

        try {
            mPrinter.sendData(-2);
        } catch (Exception e) {
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
            }
            return false;
        }

        return true;
    }

    private boolean printReceiptImage(Bitmap imageData) {
        // Width is forced to 400 while the height is kept, so the aspect ratio changes: an 800x300
        // logo becomes 400x300.
        int mPrintWidth = 400;
        int imageHeight = imageData.getHeight();

        imageData = Bitmap.createScaledBitmap(imageData, mPrintWidth, imageHeight, true);

        try {
            mPrinter.addTextAlign(1);
            mPrinter.addImage(imageData, 0, 0,
                    imageData.getWidth(),
                    imageData.getHeight(),
                    1,
                    0,
                    0,
                    -2.0,
                    2);
        } catch (Epos2Exception e) {
            Log.d("printReceiptImage:", e.getMessage());
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * A failed buffer build tears down the whole object, including the found device, so later
     * prints fail until findPrinter succeeds again.
     */
    private boolean printReceiptStr(String receiptText, Bitmap imageData) {
        if (!initializeObject()) {
            return false;
        }

        if (!createReceiptData(receiptText, imageData)) {
            finalizeObject();
            return false;
        }

        return printData();
    }

    /**
     * Runs after 2 seconds on the main thread. If no device has been found, the callback is never
     * called. The buffer is cleared before the pulse, so a failed receipt is not sent with it, and
     * in every case after, so the pulse is not resent with the next print.
     */
    public void openDrawer(final CashDrawerCallBack callBack) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (_deviceInfo == null) return;

            if (!connectPrinter(_deviceInfo)) {
                callBack.cashDrawerOpened(false);
                return;
            }

            // Set only between a successful beginTransaction and its endTransaction, so finally
            // ends the transaction only when the send step threw.
            boolean inTransaction = false;
            try {
                mPrinter.clearCommandBuffer();
                mPrinter.addPulse(0, 0);
                mPrinter.beginTransaction();
                inTransaction = true;
                mPrinter.sendData(-2);
                mPrinter.endTransaction();
                inTransaction = false;
                callBack.cashDrawerOpened(true);
            } catch (Epos2Exception ex) {
                callBack.cashDrawerOpened(false);
            } catch (Exception e) {
                callBack.cashDrawerOpened(false);
            } finally {
                if (inTransaction && mPrinter != null) {
                    try {
                        mPrinter.endTransaction();
                    } catch (Exception ignored) {
                    }
                }
                if (mPrinter != null) mPrinter.clearCommandBuffer();
            }
        }, 2000);
    }

    /**
     * On success the sent buffer is cleared so the next command does not resend it; the result is
     * reported only through deviceReceiptPrint.
     */
    public void print(String string, Bitmap bitmap, DeviceConnectionCallBack callBack) {
        if (printReceiptStr(string, bitmap)) {
            mPrinter.clearCommandBuffer();
            callBack.deviceReceiptPrint(true);
        } else {
            callBack.deviceReceiptPrint(false);
        }
    }

    public void print(Bitmap bitmap, DeviceConnectionCallBack callBack) {
        // Unlike the text overload, this one needs a Printer already created by an earlier
        // findPrinter or print; it then prints the image with empty text.
        if (mPrinter == null) {
            callBack.deviceReceiptPrint(false);
            return;
        }

        if (printReceiptStr("", bitmap)) {
            mPrinter.clearCommandBuffer();
            callBack.deviceReceiptPrint(true);
        } else {
            callBack.deviceReceiptPrint(false);
        }
    }
}
