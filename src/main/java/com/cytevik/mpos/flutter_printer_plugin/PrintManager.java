/*
 * Keeps one process-wide choice of active printer and routes print requests to it.
 * connectToPrinter either reconnects the printer already chosen or tries backends in turn, and
 * sets currectPrinter to the first one that connects. connectToSelectedPrinter sets it from a
 * backend the caller picks. print turns the session logo pure black and white, then passes it and
 * the text to the chosen backend; results reach the caller through PrinterCallBack. While
 * currectPrinter is null, both print methods fail at once.
 */
package com.cytevik.mpos.flutter_printer_plugin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.cytevik.mpos.model.Center;

import java.util.Set;

import printer.PrinterConnectListener;

import app.session.AppSession;

public class PrintManager {
    // Device/paired bluetooth devices
    private BluetoothAdapter adapter = null;
    BluetoothDevice selectedDevice = null;

    /**
     * Backend used by print, disconnect and getConnectedStatus; it is replaced only when a
     * connection attempt succeeds, and cleared when every fallback fails.
     */
    Printable currectPrinter = null;
    private static PrintManager sharedInstance;

    private PrintManager() {
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    static synchronized PrintManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new PrintManager();
        }
        return sharedInstance;
    }

    /**
     * Drops the singleton without disconnecting its printer; the next getInstance starts with no
     * printer chosen.
     */
    static void reset() {
        sharedInstance = null;
    }

    void connectToPrinter(BluetoothDevice device, final PrinterCallBack callBack, Context context) {
        if (this.currectPrinter != null) {
            this.currectPrinter.connectPrinter(new DeviceConnectionCallBack() {
                @Override
                public void deviceReceiptPrint(boolean isSuccess) {

                }

                @Override
                public void deviceconnected(boolean isConnected) {
                    // Flags come from class-name matches. For EpsonSerialPrintManager only the
                    // third is true, because its name does not contain the substring
                    // EpsonPrintManager.
                    callBack.printerConnected(isConnected && currectPrinter.getClass().getName().contains("StarPrintManager"),
                            isConnected && currectPrinter.getClass().getName().contains("EpsonPrintManager"), isConnected && currectPrinter.getClass().getName().contains("EpsonSerialPrintManager"));
                }
            });
        } else {
            // Try the Epson printer first, then the serial one, then the Epson printer again
            final EpsonPrintManager sharedInstance = EpsonPrintManager.getSharedInstance(context);
            sharedInstance.connectPrinter(new DeviceConnectionCallBack() {
                @Override
                public void deviceReceiptPrint(boolean isSuccess) {

                }

                @Override
                public void deviceconnected(boolean isConnected) {
                    if (isConnected) {
                        // The Epson backend connected on the first try; it is reported in the
                        // second flag and the chain stops.
                        currectPrinter = sharedInstance;
                        callBack.printerConnected(false, true, false);
                    } else {
                        final EpsonSerialPrintManager serialPrintManager = EpsonSerialPrintManager.getSharedInstance(context);
                        serialPrintManager.connectPrinter(new DeviceConnectionCallBack() {
                            @Override
                            public void deviceReceiptPrint(boolean isSuccess) {

                            }

                            @Override
                            public void deviceconnected(boolean isConnected) {
                                if (isConnected) {
                                    currectPrinter = serialPrintManager;
                                    callBack.printerConnected(false, false, true);
                                } else {
                                    sharedInstance.connectPrinter(new DeviceConnectionCallBack() {
                                        @Override
                                        public void deviceReceiptPrint(boolean isSuccess) {

                                        }

                                        @Override
                                        public void deviceconnected(boolean isConnected) {
                                            if (isConnected) {
                                                currectPrinter = sharedInstance;
                                                callBack.printerConnected(false, true, false);
                                            } else {
                                                // Every attempt failed, so print calls report
                                                // failure until a printer is chosen again.
                                                currectPrinter = null;
                                                callBack.printerConnected(false, false, false);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * On failure currectPrinter keeps its previous value.
     */
    void connectToSelectedPrinter(final Printable manager, final PrinterConnectListener callBack) {
        manager.connectPrinter(new DeviceConnectionCallBack() {
            @Override
            public void deviceReceiptPrint(boolean isSuccess) {

            }

            @Override
            public void deviceconnected(boolean isConnected) {
                if (isConnected) {
                    currectPrinter = manager;
                    callBack.onConnectionResult(true);
                } else {
                    callBack.onConnectionResult(false);
                }
            }
        });
    }

    /**
     * currectPrinter stays set, so a later connectToPrinter reconnects the same backend.
     */
    void disconnect() {
        if (this.currectPrinter != null) {
            this.currectPrinter.disconnect();
        }
        this.selectedDevice = null;
    }

    Set<BluetoothDevice> getConnectedDevices() {
        return adapter.getBondedDevices();
    }

    /**
     * The catch also covers a null currectPrinter, which reads as not connected.
     */
    boolean getConnectedStatus() {
        try {
            return currectPrinter.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    void print(String string, String url, final PrinterCallBack callBack) {
        if (this.currectPrinter == null) {
            callBack.receiptPrinted(false);
            return;
        }
        // The logo is rebuilt from session preferences on every call; with no center or no logo,
        // the receipt is printed as text with no image.
        Center center = AppSession.getInstance().getPreferences();
        final Bitmap bitmap = this.getBlackAndWhiteLogo(center);
        this.currectPrinter.print(string, bitmap, new DeviceConnectionCallBack() {
            @Override
            public void deviceReceiptPrint(boolean isSuccess) {
                callBack.receiptPrinted(isSuccess);
            }

            @Override
            public void deviceconnected(boolean isConnected) {

            }
        });
    }

    private Bitmap getBlackAndWhiteLogo(Center center) {

        if (center == null) return null;

        Bitmap orginal = center.getLogo();
        if (orginal == null) return null;

        // Only the EpsonPrintManager path is scaled here; the serial device resizes images to its
        // own width when printing.
        if (currectPrinter instanceof EpsonPrintManager) {
            orginal = scaleDown(orginal, 580, true);
        }
        int width, height;
        height = orginal.getHeight();
        width = orginal.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, orginal.getConfig());
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int color = orginal.getPixel(x, y);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                int alpha = Color.alpha(color);
                // Thresholds the channel sum against 620 of a possible 765: (200,200,200) sums to
                // 600 and turns black, while (210,210,210) sums to 630 and turns white. Alpha is
                // kept.
                int sum = red + green + blue;
                if (sum < 620) {
                    red = 0x00;
                    green = 0x00;
                    blue = 0x00;
                } else {
                    red = 0xff;
                    green = 0xff;
                    blue = 0xff;
                }
                color = Color.argb(alpha, red, green, blue);
                bmpGrayscale.setPixel(x, y, color);
            }
        }
        return bmpGrayscale;
    }

    /**
     * Uses the smaller of the two ratios so both sides fit the limit and the aspect ratio holds;
     * small images get enlarged. A 1160x580 image with limit 580 gets ratio min(0.5, 1.0) = 0.5
     * and becomes 580x290, and a 290x145 image gets ratio 2 and becomes 580x290.
     */
    public Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                            boolean filter) {
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width,
                height, filter);
    }

    /**
     * Sends the bitmap as given, without the black-and-white conversion that the text overload
     * applies to the logo.
     */
    void print(Bitmap bitmap, final PrinterCallBack callBack) {
        if (this.currectPrinter == null) {
            callBack.receiptPrinted(false);
            return;
        }

        this.currectPrinter.print(bitmap, new DeviceConnectionCallBack() {
            @Override
            public void deviceReceiptPrint(boolean isSuccess) {
                callBack.receiptPrinted(isSuccess);
            }

            @Override
            public void deviceconnected(boolean isConnected) {

            }
        });
    }
}
