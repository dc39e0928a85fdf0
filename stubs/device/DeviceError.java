// Stand-in of the card-reader device SDK's battery and fault reports (the SDK is not served).
package device;

public enum DeviceError {
    BatteryLow, BatteryCritical, Charging, Fault
}
