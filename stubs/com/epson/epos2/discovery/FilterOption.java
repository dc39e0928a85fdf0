// Stand-in of the Epson ePOS2 SDK's discovery filter; the simulated discovery keeps the values only.
package com.epson.epos2.discovery;

public class FilterOption {
    private int deviceType;
    private int epsonFilter;
    private int portType;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEpsonFilter(int epsonFilter) {
        this.epsonFilter = epsonFilter;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getEpsonFilter() {
        return epsonFilter;
    }

    public int getPortType() {
        return portType;
    }
}
