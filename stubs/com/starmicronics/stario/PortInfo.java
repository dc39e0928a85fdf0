// Stand-in of the StarIO SDK's search result: the simulated printer's port name and address.
package com.starmicronics.stario;

public class PortInfo {
    private final String portName;
    private final String macAddress;

    public PortInfo(String portName, String macAddress) {
        this.portName = portName;
        this.macAddress = macAddress;
    }

    public String getPortName() {
        return portName;
    }

    public String getMacAddress() {
        return macAddress;
    }
}
