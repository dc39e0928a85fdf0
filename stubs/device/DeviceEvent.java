// Stand-in of the card-reader device SDK's device status events (the SDK is not served).
package device;

public enum DeviceEvent {
    DevicePoweredOn, DevicePoweringOff, DeviceRebooting, PinEntry, ApplicationSelection
}
