// Stand-in of the Miura device SDK's device status values.
package com.miurasystems.miuralibrary.enums;

public enum DeviceStatus {
    DevicePoweredOn,
    DevicePoweringOff,
    DeviceRebooting
}
