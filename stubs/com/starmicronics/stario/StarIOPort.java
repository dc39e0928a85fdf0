// Stand-in of the StarIO SDK's StarIOPort (the SDK and the printer are not to be had): a search
// finds the one simulated Bluetooth printer; its port keeps every command block written to it
// (written) for a run or test to read, until released.
package com.starmicronics.stario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StarIOPort {
    /** Address of the simulated printer. */
    public static final String SIMULATED_ADDRESS = "00:12:F3:00:00:01";

    private static final List<byte[]> WRITTEN = new ArrayList<>();

    private final String portName;
    private boolean open = true;

    private StarIOPort(String portName) {
        this.portName = portName;
    }

    public static ArrayList<PortInfo> searchPrinter(String target) {
        ArrayList<PortInfo> found = new ArrayList<>();
        if (target != null && target.startsWith("BT:")) {
            found.add(new PortInfo("BT:" + SIMULATED_ADDRESS, SIMULATED_ADDRESS));
        }
        return found;
    }

    public static StarIOPort getPort(String portName, String settings, int timeoutMillis) {
        if (!("BT:" + SIMULATED_ADDRESS).equals(portName)) {
            throw new StarIOPortException("Cannot open port " + portName);
        }
        return new StarIOPort(portName);
    }

    public static void releasePort(StarIOPort port) {
        if (port == null) {
            throw new StarIOPortException("No port to release");
        }
        port.open = false;
    }

    /** The command blocks written to the simulated printer, in order. */
    public static List<byte[]> written() {
        synchronized (WRITTEN) {
            return Collections.unmodifiableList(new ArrayList<>(WRITTEN));
        }
    }

    public String getPortName() {
        return portName;
    }

    public StarPrinterStatus retreiveStatus() {
        StarPrinterStatus status = new StarPrinterStatus();
        status.offline = !open;
        return status;
    }

    public void writePort(byte[] data, int offset, int length) {
        if (!open) {
            throw new StarIOPortException("Port is released");
        }
        byte[] copy = new byte[length];
        System.arraycopy(data, offset, copy, 0, length);
        synchronized (WRITTEN) {
            WRITTEN.add(copy);
        }
    }
}
