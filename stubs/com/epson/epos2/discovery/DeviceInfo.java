// Stand-in of the Epson ePOS2 SDK's discovered device: the simulated printer's target and name.
package com.epson.epos2.discovery;

public class DeviceInfo {
    private final String target;
    private final String deviceName;

    public DeviceInfo(String target, String deviceName) {
        this.target = target;
        this.deviceName = deviceName;
    }

    public String getTarget() {
        return target;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
