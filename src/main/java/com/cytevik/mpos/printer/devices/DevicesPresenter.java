/*
 * Loads the Bluetooth devices already bonded to the phone and hands the view a list of only those
 * whose names pass a text filter. The view is the one given to the constructor.
 */
package com.cytevik.mpos.printer.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

public class DevicesPresenter implements DeviceContract.Presenter {

    private DeviceContract.View mView;

    DevicesPresenter(DeviceContract.View view) {
        mView = view;
    }
    public void loadDevices() {
        mView.showProgress();
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Three cases take the else branch: no adapter, the adapter is off, or zero devices are
        // bonded. If devices are bonded but none of their names match, showPairedDevices is still
        // called, with an empty list.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled() && mBluetoothAdapter.getBondedDevices().size() > 0) {
            ArrayList<BluetoothDevice> bt_devices = new ArrayList<>();
            for (BluetoothDevice bt : mBluetoothAdapter.getBondedDevices()) {
                // The null check runs first because getName can return null. Matching ignores
                // case, since both the name and the substrings are compared in lower case.
                if (bt.getName() != null && (bt.getName().toLowerCase().contains("miura") || bt.getName().toLowerCase().contains("star"))) {
                    bt_devices.add(bt);
                }
            }
            mView.showPairedDevices(bt_devices);

        } else {
            mView.showMsgNoPairedDevices();
        }
    }
}
