/*
 * Callbacks through which StripePOSManager reports discovered readers, connection outcomes,
 * connection and payment status changes and battery warnings. Some calls are posted to the main
 * looper and others are made directly.
 */
package com.cytevik.zenotistripeterminal;

import com.stripe.stripeterminal.model.external.ConnectionStatus;
import com.stripe.stripeterminal.model.external.PaymentStatus;
import com.stripe.stripeterminal.model.external.Reader;

import java.util.List;

public interface ReaderDelegate {
    void onDeviceDiscovered(List<? extends Reader> devices);
    /**
     * On success connectedDevice is the reader and error is null; on failure connectedDevice is
     * null and error holds the cause.
     */
    void onConnect(boolean isConnected, Reader connectedDevice, CustomError error);
    void readerLowBattery(boolean lowBattery);
    void onTerminalConnectionStatusChange(ConnectionStatus connectionStatus);
    void onTerminalPaymentStatusChange(PaymentStatus paymentStatus);
    void onTerminalBatteryLow();
}
