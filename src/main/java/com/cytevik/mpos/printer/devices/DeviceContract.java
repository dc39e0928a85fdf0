package com.cytevik.mpos.printer.devices;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

public interface DeviceContract {

    /**
     * Presenter declares no methods; DevicesPresenter exposes loadDevices directly to its view.
     */
    interface Presenter {

    }

    //Methods to control what the view shows while paired devices are loaded
    interface View {

        void showPairedDevices(ArrayList<BluetoothDevice> bluetoothDevices);

        void showMsgNoPairedDevices();

        void showProgress();

        void hideProgress();

    }

}
