/*
 * Bridges a Flutter method channel to the native printer and cash-drawer managers.
 * registerWithEngine opens the channel on the engine's Dart executor and routes each incoming call
 * to handleCallBacks, which dispatches on the method name. Print requests go to the PrintManager
 * singleton and reply with the boolean it reports through receiptPrinted. Status and detail
 * queries either reply at once from a connection flag or start a connection and reply from its
 * callback. Replies that come from connection callbacks are posted to the main looper before
 * result.success is called. The Context stored at registration is passed to each connection
 * attempt.
 */
package com.cytevik.mpos.flutter_printer_plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import logging.Logger2;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Hashtable;

@Instrumented
public class CytevikFlutterPrinterPlugin {

    /**
     * Set in registerWithEngine; not read anywhere else in this class.
     */
    public MethodChannel _channel = null;
    private static String channel = "Cytevik_Printer_Plugin";
    /**
     * Passed to connectToPrinter and connectToDrawer; null until registerWithEngine sets it.
     */
    public Context _context = null;


    static String getMethodChannel() {
        return channel;
    }

    /**
     * True when any flag is set; for example (false, true, false) gives true, and all false gives
     * false.
     */
    private boolean getPrinterConnectedStatus(boolean isStarConnected , boolean isEpsonConnected , boolean isWiseBondConnected){
        return isStarConnected || isEpsonConnected || isWiseBondConnected;
    }

    /**
     * Each call builds a new plugin instance and a new channel under the same name, so the handler
     * set here is the one the engine uses for that name.
     */
    public static void registerWithEngine(FlutterEngine engine, Context context) {
        MethodChannel channel = new MethodChannel(engine.getDartExecutor(),getMethodChannel());
        CytevikFlutterPrinterPlugin printerPlugin = new CytevikFlutterPrinterPlugin();
        printerPlugin._channel =  channel;
        printerPlugin._context = context;
        channel.setMethodCallHandler((call, result) -> printerPlugin.handleCallBacks(call, result));
    }

    /**
     * Dispatches on call.method; a method name not matched here gets no reply on result.
     */
    public void handleCallBacks(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("print")) {
            // Arguments are read by key and cast; a missing key yields null.
            String printStr = (String) call.argument("printStr");
            String organizationUrl = (String) call.argument("organizationUrl");
            // The reply comes only from receiptPrinted; printerConnected is left empty because
            // only the print outcome is returned.
            PrintManager.getInstance().print(printStr, organizationUrl, new PrinterCallBack() {
                @Override
                public void printerConnected(boolean isStarConnected, boolean isEpsonConnected, boolean isSerialEpsonConnected) {
                }

                @Override
                public void receiptPrinted(boolean printerConnected) {
                    result.success(printerConnected);
                }
            });
        } else if(call.method.equals("getConnectedPrinterDetails")){
            getConnectedPrinterDetails(result);
        } else if(call.method.equals("print_image")){
            // The image arrives as encoded bytes and is decoded through the instrumented
            // BitmapFactory wrapper; if decoding yields null, the call replies false without
            // printing.
            byte[] imageBytes = (byte[]) call.argument("image_source");
            System.out.println(imageBytes);
            Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.length);
            if(bitmap != null){
                PrintManager.getInstance().print(bitmap, new PrinterCallBack() {
                    @Override
                    public void printerConnected(boolean isStarConnected, boolean isEpsonConnected, boolean isSerialEpsonConnected) { }
                    @Override
                    public void receiptPrinted(boolean printerConnected) {
                        result.success(printerConnected);
                    }
                });
            }else{ result.success(false);}
        } else if(call.method.equals("get_connection_status")) {
            getConnectionStatus(result);
        } else if(call.method.equals("get_drawer_status")) {
            getDrawerConnectedStatus(result);
        }else if(call.method.equals("get_connected_drawer_details")) {
            getConnectedDrawerDetails(result);
        }else if(call.method.equals("open_cash_drawer")) {
            // When the current printer is a StarPrintManager, the drawer pulse goes through that
            // printer's port; otherwise DrawerManager opens the drawer, and its outcome is only
            // logged.
            Printable currectPrinter = PrintManager.getInstance().currectPrinter;
            if(currectPrinter != null && currectPrinter instanceof StarPrintManager){
                ((StarPrintManager) currectPrinter).openDrawer();
            }else{
                DrawerManager.getInstance().openDrawer(new CashDrawerCallBack() {
                    @Override
                    public void cashDrawerConnected(boolean isConnected) {

                    }

                    @Override
                    public void cashDrawerOpened(boolean isOpened) {
                        Logger2.log("Cash drawer status : %s", isOpened);
                    }
                });
            }
        }
    }


    /**
     * Replies true at once when PrintManager reports a connection; otherwise it connects and
     * replies with whether any of the three printer types came up.
     */
    void getConnectionStatus(MethodChannel.Result result) {
        boolean isPrinterConnected = PrintManager.getInstance().getConnectedStatus();
        if(isPrinterConnected){
            passConnectionStatus(result,true);
        }else{
            PrintManager.getInstance().connectToPrinter(null, new PrinterCallBack() {
                @Override
                public void printerConnected(boolean isStarConnected, boolean isEpsonConnected, boolean isSerialEpsonConnected) {
                    // A DrawerManager connection is started only when no Star printer came up,
                    // since open_cash_drawer uses the Star printer's own port in that case; its
                    // callbacks are ignored.
                    if(!isStarConnected) {
                        DrawerManager.getInstance().connectToDrawer(new CashDrawerCallBack() {
                            @Override
                            public void cashDrawerConnected(boolean isConnected) {

                            }

                            @Override
                            public void cashDrawerOpened(boolean isOpened) {
                            }
                        },_context);
                    }
                    // Runs right after the drawer connection is started, not after it finishes.
                    passConnectionStatus(result,getPrinterConnectedStatus(isStarConnected,isEpsonConnected,isSerialEpsonConnected));
                }

                @Override
                public void receiptPrinted(boolean printerConnected) {

                }
            },_context);
        }
    }

    /**
     * Same pattern for the drawer: a connected status replies true at once, otherwise the reply is
     * the isConnected value from cashDrawerConnected.
     */
    void getDrawerConnectedStatus(MethodChannel.Result result) {
        boolean isDrawerConnected = DrawerManager.getInstance().getConnectedStatus();
        if(isDrawerConnected){
            passConnectionStatus(result,true);
        }else{
            DrawerManager.getInstance().connectToDrawer(new CashDrawerCallBack() {
                @Override
                public void cashDrawerConnected(boolean isConnected) {
                    passConnectionStatus(result,isConnected);
                }

                @Override
                public void cashDrawerOpened(boolean isOpened) {
                }
            },_context);
        }
    }

    /**
     * Always starts a connection instead of checking the cached status, then replies with a map of
     * all three flags, e.g. {isStarConnected=true, isEpsonConnected=false,
     * isSerialEpsonConnected=false}.
     */
    void getConnectedPrinterDetails(MethodChannel.Result result){
        PrintManager.getInstance().connectToPrinter(null, new PrinterCallBack() {
            @Override
            public void printerConnected(boolean isStarConnected, boolean isEpsonConnected, boolean isSerialEpsonConnected) {
                // The reply is posted to the main looper because Flutter expects Result calls on
                // the platform thread, and this callback's thread is not fixed here.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The map keys are the names the Dart side receives; the standard codec
                        // sends the Hashtable as a map.
                        Hashtable<String, Boolean> dic = new Hashtable<String, Boolean>();
                        dic.put("isStarConnected", isStarConnected);
                        dic.put("isEpsonConnected", isEpsonConnected);
                        dic.put("isSerialEpsonConnected", isSerialEpsonConnected);
                        result.success(dic);
                    }
                });
            }

            @Override
            public void receiptPrinted(boolean printerConnected) {

            }
        },_context);
    }

    /**
     * Drawer counterpart of getConnectedPrinterDetails: it always connects and replies with a
     * one-entry map keyed "isEpsonConnected".
     */
    void getConnectedDrawerDetails(MethodChannel.Result result){
        DrawerManager.getInstance().connectToDrawer(new CashDrawerCallBack() {
            @Override
            public void cashDrawerConnected(boolean isEpsonConnected) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Hashtable<String, Boolean> dic = new Hashtable<String, Boolean>();
                        dic.put("isEpsonConnected", isEpsonConnected);
                        result.success(dic);
                    }
                });
            }
            @Override
            public void cashDrawerOpened(boolean isOpened) {
            }
        },_context);
    }

    /**
     * Shared reply helper; posting to the main looper lets it be called from any thread.
     */
    void passConnectionStatus(MethodChannel.Result result, boolean status){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                result.success(status);
            }
        });
    }
}
