// Stand-in of the Miura device SDK's connection delegate (the SDK is not served): the events a
// Miura device reports.
package com.miurasystems.miuralibrary;

import com.miurasystems.miuralibrary.enums.BatteryData;
import com.miurasystems.miuralibrary.enums.DeviceStatus;
import com.miurasystems.miuralibrary.enums.M012Printer;
import com.miurasystems.miuralibrary.tlv.CardData;

public interface MPIConnectionDelegate {
    void connected();

    void disconnected();

    void connectionState(boolean connected);

    void onDeviceStatusChange(DeviceStatus status, String text);

    void onBarcodeScan(String value);

    void onKeyPressed(int key);

    void onPrintSledStatus(M012Printer printer);

    void onCardStatusChange(CardData cardData);

    void onBatteryStatusChange(BatteryData batteryData);
}
