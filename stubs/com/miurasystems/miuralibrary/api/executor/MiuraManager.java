// Stand-in of the Miura device SDK's MiuraManager (the SDK and the device are not to be had): a
// simulated Miura printer that keeps uploaded files and spooled lines and, on spoolPrint, adds
// what was spooled to the printed documents (printed) for a run or test to read.
package com.miurasystems.miuralibrary.api.executor;

import com.miurasystems.miuralibrary.MPIConnectionDelegate;
import com.miurasystems.miuralibrary.api.listener.MiuraDefaultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers each listener at once, on the caller's thread and before the call returns, unlike the
 * SDK, which runs commands against the device on its own threads.
 */
public class MiuraManager {
    public enum DeviceType { PED, POS, ITP }

    private static final MiuraManager INSTANCE = new MiuraManager();

    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> spool = new ArrayList<>();
    private final List<List<String>> printed = new ArrayList<>();
    private DeviceType deviceType;
    private MPIConnectionDelegate connectionDelegate;

    public static MiuraManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<List<String>> printed() {
        return Collections.unmodifiableList(new ArrayList<>(printed));
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setConnectionDelegate(MPIConnectionDelegate delegate) {
        this.connectionDelegate = delegate;
    }

    public MPIConnectionDelegate getConnectionDelegate() {
        return connectionDelegate;
    }

    public synchronized void deleteLog(MiuraDefaultListener listener) {
        listener.onSuccess();
    }

    public synchronized void uploadBinary(byte[] data, String fileName, MiuraDefaultListener listener) {
        if (data == null || fileName == null) {
            listener.onError();
            return;
        }
        files.put(fileName, data.clone());
        listener.onSuccess();
    }

    public synchronized void hardReset(MiuraDefaultListener listener) {
        spool.clear();
        listener.onSuccess();
    }

    public synchronized void spoolImage(String fileName, MiuraDefaultListener listener) {
        if (!files.containsKey(fileName)) {
            listener.onError();
            return;
        }
        spool.add("[image " + fileName + "]");
        listener.onSuccess();
    }

    public synchronized void spoolText(String text, MiuraDefaultListener listener) {
        if (text == null || deviceType != DeviceType.POS) {
            listener.onError();
            return;
        }
        spool.add(text);
        listener.onSuccess();
    }

    public synchronized void spoolPrint(MiuraDefaultListener listener) {
        if (spool.isEmpty()) {
            listener.onError();
            return;
        }
        printed.add(new ArrayList<>(spool));
        spool.clear();
        listener.onSuccess();
    }
}
