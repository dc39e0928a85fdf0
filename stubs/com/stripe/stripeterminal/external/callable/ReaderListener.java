// Stand-in of the card-reader SDK's listener for a connected Bluetooth reader (the SDK is not
// served): the reader's prompts, events and battery reports.
package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.BatteryStatus;

public interface ReaderListener extends BluetoothReaderListener {
    default void onBatteryLevelUpdate(float batteryLevel, BatteryStatus batteryStatus, boolean isCharging) {
    }
}
