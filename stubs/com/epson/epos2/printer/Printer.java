// Stand-in of the Epson ePOS2 SDK's Printer (the SDK and the printer are not to be had): a
// simulated printer that connects to the target that Discovery reports, buffers the commands it is
// given, and keeps each document it was sent (sentDocuments) for a run or test to read.
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.Discovery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs no printer: commands become strings in a buffer, and sendData copies that buffer into a
 * shared list instead of printing, then calls the receive listener at once with code 0 inside the
 * call; connect takes only the simulated target, and startMonitor and stopMonitor do nothing.
 */
public class Printer {
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    private static final List<List<String>> SENT = new ArrayList<>();

    private final List<String> buffer = new ArrayList<>();
    private String target;
    private boolean inTransaction;
    private ReceiveListener receiveListener;

    public Printer(int series, int lang, Context context) {
    }

    /** What the simulated printer was sent, one list of commands a document. */
    public static List<List<String>> sentDocuments() {
        synchronized (SENT) {
            return Collections.unmodifiableList(new ArrayList<>(SENT));
        }
    }

    public void connect(String target, int timeout) {
        if (this.target != null || !Discovery.SIMULATED_TARGET.equals(target)) {
            throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        }
        this.target = target;
    }

    public void disconnect() {
        if (target == null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        target = null;
        inTransaction = false;
    }

    public void startMonitor() {
    }

    public void stopMonitor() {
    }

    public PrinterStatusInfo getStatus() {
        int connected = target != null ? TRUE : FALSE;
        return new PrinterStatusInfo(connected, connected);
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        receiveListener = listener;
    }

    public void clearCommandBuffer() {
        buffer.clear();
    }

    public void addTextAlign(int align) {
        buffer.add("align:" + align);
    }

    public void addText(String text) {
        buffer.add("text:" + text);
    }

    public void addCut(int type) {
        buffer.add("cut:" + type);
    }

    /**
     * The pulse time is ignored.
     */
    public void addPulse(int drawer, int time) {
        buffer.add("pulse:" + drawer);
    }

    public void addImage(Bitmap image, int x, int y, int width, int height, int color, int mode,
                         int halftone, double brightness, int compress) {
        if (image == null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        buffer.add("image:" + width + "x" + height);
    }

    public void beginTransaction() {
        if (target == null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        inTransaction = true;
    }

    public void endTransaction() {
        inTransaction = false;
    }

    public void sendData(int timeout) {
        if (target == null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        synchronized (SENT) {
            SENT.add(new ArrayList<>(buffer));
        }
        if (receiveListener != null) {
            receiveListener.onPtrReceive(this, 0, getStatus(), null);
        }
    }
}
