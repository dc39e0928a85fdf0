// Stand-in of the Miura device SDK's battery report.
package com.miurasystems.miuralibrary.enums;

public class BatteryData {
    public int chargingStatus;
    public int batteryLevel;
}
