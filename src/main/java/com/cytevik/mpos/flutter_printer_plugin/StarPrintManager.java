/*
 * Drives a Bluetooth Star printer through the StarIO library. connectPrinter searches the
 * Bluetooth interface, releases any earlier port and opens the first printer found, keeping the
 * port in starIOPort. The two print methods and openDrawer build StarPRNT command bytes with
 * ICommandBuilder and write them to that port, so they only print after connectPrinter has
 * succeeded. Outcomes go to DeviceConnectionCallBack: deviceconnected after a connect attempt and
 * deviceReceiptPrint after a print attempt.
 */
package com.cytevik.mpos.flutter_printer_plugin;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.stario.StarPrinterStatus;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import java.util.ArrayList;

public class StarPrintManager implements  Printable{

    /**
     * Open port shared by every method here; null means not connected, and the print and drawer
     * methods check it before building commands.
     */
    private StarIOPort starIOPort = null;
    @Override
    public void connectPrinter(DeviceConnectionCallBack deviceConnectionCallBack) {
        try {
            // Only the first search result is used when several printers are found.
            ArrayList<PortInfo> arrayPortInfo = StarIOPort.searchPrinter("BT:");
            if (arrayPortInfo.isEmpty())
                deviceConnectionCallBack.deviceconnected(false);
            else {
                // The port name is the "BT:" prefix followed by the found device's MAC address.
                String portName = "BT:".concat(arrayPortInfo.get(0).getMacAddress());
                // The earlier port is released before a new one is opened; a release failure is
                // only logged, and the field is cleared either way.
                if (starIOPort != null) {
                    try {
                        StarIOPort.releasePort(starIOPort);
                    } catch (StarIOPortException e) {
                        e.printStackTrace();
                    }
                    starIOPort = null;
                }
                // Opens with empty port settings and a 2000 ms timeout.
                StarIOPort port = StarIOPort.getPort(portName, "", 2000);
                if(port != null){
                    starIOPort = port;
                    deviceConnectionCallBack.deviceconnected(true);
                }else{
                    starIOPort = null;
                    deviceConnectionCallBack.deviceconnected(false);
                }
            }
        } catch (Exception e) {
            // Any other failure during search or open reports false; starIOPort keeps whatever
            // value it had when the exception was thrown.
            deviceConnectionCallBack.deviceconnected(false);
        }
    }

    @Override
    public void disconnect() {
        try {
            StarIOPort.releasePort(this.starIOPort);
        } catch (StarIOPortException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts as connected only when a port is held and its status query reports the printer
     * online; any exception during the query counts as disconnected.
     */
    @Override
    public boolean isConnected() {
        if(starIOPort == null){
            return false;
        }
        try {
            StarPrinterStatus status = starIOPort.retreiveStatus();
            if(status.offline) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void print(String printStr, Bitmap bitmap, DeviceConnectionCallBack deviceConnectionCallBack) {
        if(starIOPort == null) {
            deviceConnectionCallBack.deviceReceiptPrint(false);
            return;
        }
        try {
            ICommandBuilder builder = StarIoExt.createCommandBuilder(StarIoExt.Emulation.StarPRNT);
            builder.beginDocument();
            if (bitmap != null) {
                builder.appendAlignment(ICommandBuilder.AlignmentPosition.Center);
                // Width passed to appendBitmap for the receipt logo: 384 here, against 560 in the
                // image-only print.
                int boundaryLength = 384;
                builder.appendBitmap(bitmap, true,boundaryLength, true);
            }
            builder.appendAlignment(ICommandBuilder.AlignmentPosition.Left);
            // Text is encoded with the platform default charset.
            builder.append(printStr.getBytes());
            int feedLineCount = 3;
            builder.appendLineFeed(feedLineCount);
            builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCut);
            builder.appendLineFeed(feedLineCount);
            builder.endDocument();
            byte[] commands = builder.getCommands();
            starIOPort.writePort(commands, 0, commands.length);
            deviceConnectionCallBack.deviceReceiptPrint(true);
        } catch (StarIOPortException e) {
            deviceConnectionCallBack.deviceReceiptPrint(false);
            e.printStackTrace();
        }
    }

    @Override
    public void print(Bitmap bitmap, DeviceConnectionCallBack deviceConnectionCallBack) {
        if(starIOPort == null) {
            deviceConnectionCallBack.deviceReceiptPrint(false);
            return;
        }
        try {
            ICommandBuilder builder = StarIoExt.createCommandBuilder(StarIoExt.Emulation.StarPRNT);
            builder.beginDocument();
            if (bitmap != null) {
                builder.appendAlignment(ICommandBuilder.AlignmentPosition.Left);
                int boundaryLength = 560;
                builder.appendBitmap(bitmap, true,boundaryLength, true);
            }
            builder.appendAlignment(ICommandBuilder.AlignmentPosition.Left);
            int feedLineCount = 3;
            builder.appendLineFeed(feedLineCount);
            builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCut);
            builder.appendLineFeed(feedLineCount);
            builder.endDocument();
            byte[] commands = builder.getCommands();
            starIOPort.writePort(commands, 0, commands.length);
            deviceConnectionCallBack.deviceReceiptPrint(true);
        } catch (StarIOPortException e) {
            deviceConnectionCallBack.deviceReceiptPrint(false);
            e.printStackTrace();
        }
    }

    /**
     * Required by Printable; no per-device setup is done for Star printers.
     */
    @Override
    public void init(BluetoothDevice device) {

    }

    /**
     * Sends a pulse on peripheral channel 1 to open a drawer attached to the printer. It returns
     * silently when no port is held and only logs a write failure, so callers get no outcome.
     */
    public void openDrawer(){
        if(starIOPort == null) {
            return;
        }
        try {
            ICommandBuilder builder = StarIoExt.createCommandBuilder(StarIoExt.Emulation.StarPRNT);
            builder.beginDocument();
            builder.appendPeripheral(ICommandBuilder.PeripheralChannel.No1);
            builder.endDocument();
            byte[] commands = builder.getCommands();
            starIOPort.writePort(commands, 0, commands.length);
        } catch (StarIOPortException e) {
            e.printStackTrace();
        }

    }
}
