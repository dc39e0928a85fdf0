/*
 * Reports whether the Bluetooth adapter is on to Dart over a method channel, after a runtime
 * permission check. One shared instance holds the channel and the current activity, and the plugin
 * sets both. The activity must be set before attachActivity registers this instance as a receiver
 * for adapter state changes, and before validatePermissions runs on API 23 and later. Each state
 * change passes through validatePermissions and then posts a "BluetoothStatusChange" call to the
 * main thread, carrying either a bluetoothOn flag or an error map.
 */
package com.example.flutterbluetoothplugin;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Hashtable;

public class BluetoothManager extends BroadcastReceiver implements PluginRegistry.RequestPermissionsResultListener {

    /**
     * Created on first use by shared() without any locking, then reused by every caller.
     */
    private static BluetoothManager _shared;
    // bluetooth
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Stays null until validatePermissions or onRequestPermissionsResult assigns it.
     */
    private Boolean hasBluetoothPermissions;
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Both posted runnables call invokeMethod on whatever value this holds when they run, not when
     * they were posted.
     */
    private MethodChannel _channel;
    /**
     * Activity
     */
    private Activity myActivity;

    /**
     * Both plugin registration paths go through this, so a channel or activity set on one path is
     * seen by the other.
     */
    static BluetoothManager shared(){
        if(_shared == null){
            _shared = new BluetoothManager();
        }
        return _shared;
    }
    BluetoothManager(){}

    void setChannel(MethodChannel channelIs){
        this._channel = channelIs;
    }
    void removeChannel(){
        this._channel = null;
    }
    void setMyActivity(Activity act){
        this.myActivity = act;
    }

    /**
     * With no activity set this does nothing, and no state changes will arrive.
     */
    void attachActivity(){
        IntentFilter filter = new IntentFilter(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED);
        if (this.myActivity != null)
            this.myActivity.registerReceiver(this, filter);
    }

    /**
     * Android throws IllegalArgumentException when a receiver that was never registered is
     * unregistered, so this expects an earlier attachActivity on the same activity.
     */
    void deregister(){
        if (this.myActivity != null)
            this.myActivity.unregisterReceiver(this);

    }
    /**
     * Below API 23 permissions are granted at install, so this returns true at once. On 23 and
     * later it returns true only when checkPermission passes. Otherwise it sends the error map,
     * asks for the permission and returns false, so callers skip the status send. A later grant
     * only updates hasBluetoothPermissions and sends no status.
     */
    boolean validatePermissions() {
        Boolean hasPermissions = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hasPermissions = true;
            hasBluetoothPermissions = hasPermissions;
            return hasPermissions;
        } else {
        // PERMISSIONS GRANTED
            if (checkPermission()) {
                hasPermissions = true;
                hasBluetoothPermissions = hasPermissions;
                return hasPermissions;
            }
        // REQUEST PERMISSIONS
        requestPermission(myActivity);
        return false;
        }
    }
    /**
     * Both BLUETOOTH and BLUETOOTH_ADMIN must be granted; one denial makes the result false.
     */
    private boolean checkPermission() {
        int bluetoothPermission = ContextCompat.checkSelfPermission(myActivity, Manifest.permission.BLUETOOTH);
        int bluetoothAdminPermission = ContextCompat.checkSelfPermission(myActivity, Manifest.permission.BLUETOOTH_ADMIN);
        return bluetoothPermission == PackageManager.PERMISSION_GRANTED && bluetoothAdminPermission == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * The error map is posted first. Then either a toast is shown, when the system says a
     * rationale is due, or only BLUETOOTH is requested under code 100.
     */
    private void requestPermission(Activity act) {
        sendErrorStatus("Please enable Bluetooth in Settings");
        if (ActivityCompat.shouldShowRequestPermissionRationale(myActivity, Manifest.permission.BLUETOOTH)) {
             Toast.makeText(myActivity, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        } else {
             ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.BLUETOOTH}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Acts only on code 100 and reads only the first grant, which matches the single permission
     * requested. It returns false, so the result is reported as not handled here.
     */
    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasBluetoothPermissions = true;
            } else {
               hasBluetoothPermissions = false;
            }
        }
        return false;
     }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)) {
            if (validatePermissions()) {
                getBluetoothStatus();
            }
        }
    }

    // Bluetooth
    public void getBluetoothStatus() {
            // A missing adapter is reported with the same error map as a missing permission.
            if (bluetoothAdapter != null) {
                sendBluetoothStatus(bluetoothAdapter.isEnabled());
            } else
                sendErrorStatus("Please enable Bluetooth in Settings");
    }
    /**
     * Channel calls must run on the main thread, so the send is posted to the main looper. The
     * flag is read from the adapter again when the runnable runs, e.g. {"bluetoothOn": true}.
     */
    private void sendBluetoothStatus (final boolean status) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Hashtable<String, Object> result = new Hashtable<>();
                result.put("bluetoothOn", bluetoothAdapter.isEnabled());
                _channel.invokeMethod("BluetoothStatusChange", result);
            }
        });
    }
    /**
     * Uses the same method name as a status update, so Dart tells the two apart by whether the
     * "error" key or the "bluetoothOn" key is present. The sent title and message are fixed.
     */
    private void sendErrorStatus (final String status){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Hashtable<String, Object> result = new Hashtable<>();
                Hashtable<String, Object> error = new Hashtable<>();
                error.put("title", "BluetoothConnectivity error");
                error.put("message","check settings to connect bluetooth");
                result.put("error",error);

                _channel.invokeMethod("BluetoothStatusChange", result);
            }
        });
    }
}
