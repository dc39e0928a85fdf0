/*
 * Drives a Miura device as a receipt printer over the Bluetooth session that BluetoothModule
 * holds. init opens the session and sets readyToPrint. The MiuraManager delegate or the Bluetooth
 * listener clears the flag again on disconnect or power-off, and print refuses to run while it is
 * false. Printing is a chain of asynchronous MiuraManager calls whose listeners report failures as
 * toasts posted to the main thread. The layout getters hand PrintManager the Miura limits from
 * PrinterConstants.
 */
package com.cytevik.mpos.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.miurasystems.miuralibrary.MPIConnectionDelegate;
import com.miurasystems.miuralibrary.api.executor.MiuraManager;
import com.miurasystems.miuralibrary.api.listener.MiuraDefaultListener;
import com.miurasystems.miuralibrary.enums.BatteryData;
import com.miurasystems.miuralibrary.enums.DeviceStatus;
import com.miurasystems.miuralibrary.enums.M012Printer;
import com.miurasystems.miuralibrary.tlv.CardData;
import com.cytevik.mpos.R;
import com.cytevik.mpos.printer.bluetooth.BluetoothConnectionListener;
import com.cytevik.mpos.printer.bluetooth.BluetoothModule;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class MiuraPrinter implements IPrinter {

    private Context context;
    /**
     * Set only by a successful Bluetooth connection in init; cleared when the link drops or the
     * device reports it is powering off.
     */
    private boolean readyToPrint;
    /**
     * Registered with MiuraManager in init; only the disconnect and powering-off events change
     * state, and every other event is ignored.
     */
    private MPIConnectionDelegate connectionDelegate = new MPIConnectionDelegate() {
        @Override
        public void connected() {

        }

        @Override
        public void disconnected() {
            readyToPrint = false;
            displayError(context, "Printer Disconnected");
        }

        @Override
        public void connectionState(boolean connected) {

        }

        @Override
        public void onDeviceStatusChange(DeviceStatus status, String text) {
            if (status.equals(DeviceStatus.DevicePoweringOff)) {
                readyToPrint = false;
                displayError(context, "Printer turned off");
            }
        }

        @Override
        public void onBarcodeScan(String value) {

        }

        @Override
        public void onKeyPressed(int i) {

        }

        @Override
        public void onPrintSledStatus(M012Printer m012Printer) {

        }

        @Override
        public void onCardStatusChange(CardData cardData) {

        }

        @Override
        public void onBatteryStatusChange(BatteryData batteryData) {

        }
    };

    @Override
    public void init(final Context context, final PrintManager.ConnectionCallback connectionCallback) {
        // The device type is set on every init call, before the device check, so it applies even
        // when no session is opened.
        MiuraManager.getInstance().setDeviceType(MiuraManager.DeviceType.POS);
        this.context = context;
        // Without a selected Bluetooth device nothing opens, readyToPrint keeps its previous value
        // and neither callback fires.
        if (BluetoothModule.getInstance().getSelectedBluetoothDevice() != null) {
            MiuraManager.getInstance().setConnectionDelegate(connectionDelegate);
            BluetoothModule.getInstance().openSessionDefaultDevice(new BluetoothConnectionListener() {
                @Override
                public void onConnected() {
                    // The flag is set before the caller is told, so a print started from
                    // onConnected passes the check in print.
                    readyToPrint = true;
                    connectionCallback.onConnected();
                    // Clears the device log after connecting; both outcomes are ignored.
                    MiuraManager.getInstance().deleteLog(new MiuraDefaultListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                }

                @Override
                public void onDisconnected() {
                    readyToPrint = false;
                    connectionCallback.onError();
                }
            });
        }
    }

    @Override
    public void print(List<String> receipt, Bitmap logo) {
        // context is only assigned in init, so init must have run before print is called.
        if (!readyToPrint) {
            displayError(context, context.getString(R.string.unable_to_connect_printer));
            return;
        }
        if (logo != null) {
            printTextWithLogo(receipt, logo);
        } else {
            printText(receipt);
        }
    }

    /**
     * Inserts two blank lines at the head of the given list, which changes the caller's list. It
     * then spools every entry as text and finally asks the device to print the spool. A failure on
     * one line shows a toast but does not stop the remaining lines or the print call.
     */
    private void printText(List<String> receipt) {
        receipt.add(0, "\n\n");
        for (String text : receipt) {
            MiuraManager.getInstance().spoolText(text, new MiuraDefaultListener() {
                @Override
                public void onSuccess() {
                    Trace.d("Printer");
                }

                @Override
                public void onError() {
                    displayError(context, "Error occurred while printing");
                }
            });
        }
        MiuraManager.getInstance().spoolPrint(new MiuraDefaultListener() {
            @Override
            public void onSuccess() {
                Trace.d("Printer : Printed");
            }

            @Override
            public void onError() {
                displayError(context, "Error occurred while printing");
            }
        });
    }

    /**
     * Encodes the logo as lossless PNG bytes and uploads them as logo.png, then hard-resets the
     * device. It then spools and prints that image, and only after that prints the text. Every
     * failure branch in the chain still calls printText, so the receipt text is printed whether or
     * not the logo step succeeds.
     */
    private void printTextWithLogo(final List<String> receipt, Bitmap logo) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();

        MiuraManager.getInstance().uploadBinary(byteArray, "logo.png", new MiuraDefaultListener() {
            @Override
            public void onSuccess() {
                MiuraManager.getInstance().hardReset(new MiuraDefaultListener() {
                    @Override
                    public void onSuccess() {
                        MiuraManager.getInstance().spoolImage("logo.png", new MiuraDefaultListener() {
                            @Override
                            public void onSuccess() {
                                MiuraManager.getInstance().spoolPrint(new MiuraDefaultListener() {
                                    @Override
                                    public void onSuccess() {
                                        Trace.d("Printer : Printed");
                                        // Text is spooled only after the image print call has
                                        // completed, so the image is sent to the printer first.
                                        printText(receipt);
                                    }

                                    @Override
                                    public void onError() {
                                        printText(receipt);
                                    }
                                });
                            }

                            @Override
                            public void onError() {
                                printText(receipt);
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        printText(receipt);
                    }
                });
            }

            @Override
            public void onError() {
                printText(receipt);
            }
        });
    }

    @Override
    public void closeSession() {
        if (BluetoothModule.getInstance() != null) {
            BluetoothModule.getInstance().closeSession();
        }
    }

    /**
     * Posts the toast to the main looper because callers may run off the main thread; print, for
     * example, runs on PrintManager's worker thread.
     */
    private void displayError(final Context context, final String message) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Utilities.showErrorToast(context, message);
            }
        });
    }

    @Override
    public int getLineBreakLimit() {
        return PrinterConstants.MIURA_LINE_BREAK_LIMIT;
    }

    @Override
    public int getMaximumCharactersForLine() {
        return PrinterConstants.MIURA_MAX_CHARS;
    }

    @Override
    public String nextLine() {
        return PrinterConstants.MIURA_NEXT_LINE_CHAR;
    }

    @Override
    public int getStartPadding() {
        return PrinterConstants.MIURA_START_PADDING;
    }

}
