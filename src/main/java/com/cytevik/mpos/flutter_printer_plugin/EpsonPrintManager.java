/*
 * Drives one Epson ePOS2 printer for receipts, QR images and the cash drawer pulse. findPrinter
 * discovers a device and caches its DeviceInfo. Later print and openDrawer calls connect to that
 * cached target, build a command buffer and send it. The single shared instance from
 * getSharedInstance holds the Printer object and the cached device, so drawer and print callers
 * share one connection. finalizeObject drops both, so printing fails until findPrinter runs again.
 */
package com.cytevik.mpos.flutter_printer_plugin;

import android.bluetooth.BluetoothDevice;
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

public class EpsonPrintManager implements Printable {

    private static EpsonPrintManager sharedInstance = null;
    /**
     * Created lazily by initializeObject and set back to null only by finalizeObject.
     */
    private Printer mPrinter = null;
    /**
     * Non-null while a discovery's 10-second timeout is still armed. onDiscovery clears it so the
     * pending timeout does nothing.
     */
    private EpsonTimeOutProtocol timeOutProtocol = null;
    private Context _context = null;
    /**
     * The device found by discovery and used as the connect target. It is cleared on timeout, on
     * discovery failure and by finalizeObject.
     */
    private DeviceInfo _deviceInfo = null;

    EpsonPrintManager(Context context) {
        _context = context;
    }

    /**
     * Refills the command buffer from scratch with the optional image, then the text, ending with
     * a cut. If an image is given, printReceiptImage queues a centre alignment, so the text
     * follows it centred; without an image the text is left aligned. An image failure returns
     * false before the text is added. It also returns false when no Printer exists.
     */
    private boolean createReceiptData(String strName, Bitmap qrUrl) {
        if (mPrinter == null) {
            return false;
        }
        mPrinter.clearCommandBuffer();
        boolean success=true;
        try {
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            if(qrUrl!=null && !printReceiptImage(qrUrl)) {return false;}
             mPrinter.addText(strName);
             mPrinter.addCut(1);

        } catch (Exception e) {
            success = false;
        }

        return success;
    }

    /**
     * Disconnects, ignoring errors, then drops the listener, the Printer and the cached device.
     * After this, findPrinter has to discover a device again before printData can succeed.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }
        try {
            mPrinter.disconnect();
        } catch (Exception e) {
            // Do nothing
        }
        mPrinter.clearCommandBuffer();
        mPrinter.setReceiveEventListener(null);
        _deviceInfo = null;
        mPrinter = null;
    }

    /**
     * Only the context from the first call is kept. Later calls return the same instance and
     * ignore their context.
     */
    public static synchronized EpsonPrintManager getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new EpsonPrintManager(context);
        }

        return sharedInstance;
    }

    /**
     * Returns true at once when a Printer already exists, so repeated calls reuse it. It returns
     * false only when construction throws.
     */
    private boolean initializeObject() {
        if (mPrinter != null) {
            return true;
        }

        try {
            mPrinter = new Printer(1,
                    0,
                    _context);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Printable means a status exists, shows a connection and does not report offline. For
     * example, connected but offline gives false.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == Printer.FALSE) {
            return false;
        }

        return status.getOnline() != Printer.FALSE;
    }

    /**
     * Needs an existing Printer and a cached device. It connects if required, checks the status,
     * then sends the queued buffer. A status or send failure disconnects before returning false,
     * so the next attempt starts a fresh connection. True means the buffer was handed to sendData
     * without an exception.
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

        PrinterStatusInfo status = mPrinter.getStatus();

        if (!isPrintable(status)) {
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        return true;
    }

    private boolean printReceiptImage(Bitmap bitmapImage) {
        // The width is forced to 400 while the source height is kept, so a 200 by 300 bitmap
        // becomes 400 by 300 and its proportions change.
        Bitmap _bitmapImage = Bitmap.createScaledBitmap(bitmapImage, 400, bitmapImage.getHeight(), true);
        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mPrinter.addImage(
                    _bitmapImage, 0, 0,
                    _bitmapImage.getWidth(),
                    _bitmapImage.getHeight(),
                    1,
                    0,
                    0,
                    Printer.PARAM_DEFAULT,
                    2
            );
        } catch (Epos2Exception e) {
            Log.d("printReceiptImage:", e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }


    @Override
    public void connectPrinter(DeviceConnectionCallBack deviceCallback) {
        findPrinter(deviceCallback);
    }

    @Override
    public void disconnect() {
        disconnectPrinter();
    }

    /**
     * Retries disconnect immediately for as long as it fails with ERR_PROCESSING. Success or any
     * other exception ends the loop. The Printer object and the cached device are kept.
     */
    protected void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        // Retries while the printer is still processing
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

    @Override
    public void init(BluetoothDevice selectedPrinter) {

    }

    /**
     * Reports its result through deviceconnected. A cached DeviceInfo gives true at once without
     * checking the link. Otherwise it starts Epson discovery with a 10-second timeout. The first
     * discovered device stops discovery, is cached and is reported as true. If none arrives in
     * time, the timeout stops discovery, clears the cache and reports false. A failure to create
     * the Printer or to start discovery also reports false.
     */
    public void findPrinter(DeviceConnectionCallBack deviceCallback) {

        if (!initializeObject()) {
            deviceCallback.deviceconnected(false);
            return;
        }
        if (_deviceInfo != null) {
            boolean connected = false;
            if (_deviceInfo != null) {
                connected = true;
            }
            deviceCallback.deviceconnected(connected);
            return;
        }

        try {
            FilterOption filterOption = new FilterOption();
            filterOption.setDeviceType(1);
            filterOption.setEpsonFilter(0);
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

            // new Handler() binds to the calling thread's Looper, so findPrinter must be called
            // from a thread that has one, such as the main thread.
            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                public void run() {
                    if (timeOutProtocol != null) {
                        timeOutProtocol.stopScanning();
                    }
                }
            }, 10000);
            Discovery.start(_context, filterOption, new DiscoveryListener() {

                @Override
                public void onDiscovery(final DeviceInfo deviceInfo) {
                    try {
                        Discovery.stop();
                        // Clearing timeOutProtocol makes the pending 10-second runnable a no-op,
                        // so the caller is not also told false later.
                        timeOutProtocol = null;
                        _deviceInfo = deviceInfo;
                        deviceCallback.deviceconnected(deviceInfo != null);
                    } catch (Exception e) {
                        timeOutProtocol = null;
                        _deviceInfo = deviceInfo;
                        deviceCallback.deviceconnected(deviceInfo != null);
                    }
                }
            });
        } catch (Exception e) {
            _deviceInfo = null;
            timeOutProtocol = null;
            deviceCallback.deviceconnected(false);
        }
    }

    @Override
    public boolean isConnected() {
        // Connected here means a Printer exists and its current status is printable, not merely
        // that a device was discovered.
        if (mPrinter == null) {
            return false;
        }

        boolean connected = false;
        PrinterStatusInfo status = mPrinter.getStatus();
        connected = isPrintable(status);
        return connected;
    }

    public void openDrawer(CashDrawerCallBack cashDrawerCallBack) {

        // The work runs on the main thread two seconds after the call, so the drawer callback
        // arrives on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (_deviceInfo == null) {
                return;
            }
            if (!connectPrinter(_deviceInfo)) {
                cashDrawerCallBack.cashDrawerOpened(false);
            } else {
                boolean inTransaction = false;
                try {
                    // The buffer is cleared so a failed receipt is not sent with the pulse. The
                    // pulse is then queued and sent inside a transaction. The finally block ends
                    // an open transaction and clears the buffer, so a failed pulse is not sent
                    // again with the next print.
                    mPrinter.clearCommandBuffer();
                    mPrinter.addPulse(0, 0);
                    mPrinter.beginTransaction();
                    inTransaction = true;
                    mPrinter.sendData(Printer.PARAM_DEFAULT);
                    mPrinter.endTransaction();
                    inTransaction = false;
                    cashDrawerCallBack.cashDrawerOpened(true);
                } catch (Epos2Exception e) {
                    cashDrawerCallBack.cashDrawerOpened(false);
                } catch (Exception ex) {
                    cashDrawerCallBack.cashDrawerOpened(false);
                } finally {
                    if (inTransaction && mPrinter != null) {
                        try {
                            mPrinter.endTransaction();
                        } catch (Exception ignored) {
                        }
                    }
                    if (mPrinter != null) {
                        mPrinter.clearCommandBuffer();
                    }
                }

            }
        }, 2000);

    }

    /**
     * Print function of receipt contents
     *
     * @param strName print string
     */
    @Override
    public void print(String strName, Bitmap qrData, DeviceConnectionCallBack deviceCallback) {
        // On success the buffer is cleared so the next job does not send this receipt again.
        if (printReceiptStr(strName, qrData)) {
            mPrinter.clearCommandBuffer();
            deviceCallback.deviceReceiptPrint(true);
        } else {
            deviceCallback.deviceReceiptPrint(false);
        }

    }


    /**
     * Printing of receipt
     *
     * @param printReceiptStr receipt contents
     * @return true:Success false:Failure
     */
    public boolean printReceiptStr(String printReceiptStr,Bitmap qrCodeUrl) {
        // A createReceiptData failure calls finalizeObject, which also drops the cached device. A
        // printData failure keeps both the Printer and the device.
        if (initializeObject()) {
            if (createReceiptData(printReceiptStr,qrCodeUrl)) {
                return printData();
            } else {
                finalizeObject();
            }
        }

        return false;
    }

    /**
     * Creates the Printer if needed and returns true without reconnecting when the status already
     * shows a connection. Otherwise it connects to the device's target and returns false if that
     * throws.
     */
    protected boolean connectPrinter(DeviceInfo deviceInfo) {

        if (!initializeObject()) {
            return false;
        }

        if (mPrinter.getStatus().getConnection() == Printer.TRUE) {
            return true;
        }

        try {
            mPrinter.connect(deviceInfo.getTarget(), Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public void print(Bitmap qrUrl, DeviceConnectionCallBack deviceCallback) {
        // Prints only when a Printer object already exists, for example after findPrinter.
        // Otherwise it reports false without trying.
        if(null==mPrinter) {
            deviceCallback.deviceReceiptPrint(false);
            return;
        }
        if (printReceiptStr("" ,qrUrl)) {
            mPrinter.clearCommandBuffer();
            deviceCallback.deviceReceiptPrint(true);
        } else {
            deviceCallback.deviceReceiptPrint(false);
        }
    }
}
