/*
 * Screen where the user picks a printer model from three fixed groups: Star Micronics, Epson
 * Bluetooth and Epson wired. On create it builds the groups from the model name saved under
 * "connectedPrinter", marks the group of that model, and asks for Bluetooth permissions if they
 * are missing. A printer tap comes back through onPrinterSelected. The two Epson Bluetooth models
 * first need fine location permission and location services, and are held in pendingPrinter until
 * both are in place. Every connect attempt, successful or not, saves the model and rebuilds the
 * list half a second later so the tick moves.
 */
package com.cytevik.mpos.printer.devices;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytevik.mpos.R;
import com.cytevik.mpos.flutter_printer_plugin.ConnectPrinter;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import app.event.CloseEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import printing.PrinterGroup;
import printing.PrinterGroupType;
import printing.PrinterItem;
import printer.PrinterModel;
import printing.PrinterSelectionListener;

import resources2.Localizer;

public class DevicesActivity extends BaseActivity implements PrinterSelectionListener {

    @BindView(R.id.devices_tv_paired_msg)
    TextView tvPairedMsg;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    /**
     * Epson Bluetooth model held while the location permission or settings flow runs, so
     * onRequestPermissionsResult can connect to it once request 4009 is granted. Only
     * onPrinterSelected sets it.
     */
    private PrinterModel pendingPrinter;

    @BindView(R.id.devices_rv_paired)
    RecyclerView rvPaired;

    private DevicesAdapter devicesAdapter;
    /**
     * Results for this request code reach the rationale branch of onRequestPermissionsResult,
     * since only 4009 is matched there.
     */
    private int permissionRequestCode = 1004;

    @OnClick(R.id.iv_toolbar_back)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices);
        // Must run after setContentView so the annotated views exist; loadPairedPrinters below
        // reads them.
        ButterKnife.bind(this);
        toolbarTitle.setText(Localizer.getInstance().getString(R.string.select_printer));
        AppUtils.applyPosV2Background(getIntent(), findViewById(R.id.toolbar));
        // The list is shown before the permission prompt, so it fills even if the user denies
        // Bluetooth access.
        loadPairedPrinters();

        if (!hasBluetoothPermissions()) {
            requestBluetoothPermissions(this);
        }
    }

    /**
     * Any CloseEvent posted to the bus finishes this screen, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        this.finish();
    }

    /**
     * Hides any progress dialog, then builds the adapter from the saved model name. A null name
     * leaves all three group flags false.
     */
    private void loadPairedPrinters() {
        hideProgress();
        rvPaired.setVisibility(View.VISIBLE);
        tvPairedMsg.setVisibility(View.GONE);
        String connectedPrinter = PreferenceUtil.getString("connectedPrinter", null);
        devicesAdapter = new DevicesAdapter(this, buildPrinterGroups(connectedPrinter), this);
        setupRecyclerView(rvPaired, devicesAdapter);
    }

    /**
     * Builds the fixed list: one Star item, two Epson Bluetooth items and one Epson wired item,
     * each also given the saved name. The order in which groups are added must stay in step with
     * the flag indexes from groupSelectionFlags.
     */
    private ArrayList<PrinterGroup> buildPrinterGroups(String connectedPrinter) {
        ArrayList<PrinterItem> starPrinters = new ArrayList<>();
        starPrinters.add(new PrinterItem(PrinterModel.STAR_MICRONICS, connectedPrinter));

        ArrayList<PrinterItem> epsonBluetoothPrinters = new ArrayList<>();
        epsonBluetoothPrinters.add(new PrinterItem(PrinterModel.EPSON_TM_M30, connectedPrinter));
        epsonBluetoothPrinters.add(new PrinterItem(PrinterModel.EPSON_TM_T88VI, connectedPrinter));

        ArrayList<PrinterItem> epsonWhPrinters = new ArrayList<>();
        epsonWhPrinters.add(new PrinterItem(PrinterModel.EPSON_WIRED, connectedPrinter));


        ArrayList<PrinterGroup> printerGroups = new ArrayList<>();
        boolean[] groupSelectionFlags = groupSelectionFlags(connectedPrinter);
        printerGroups.add(new PrinterGroup(PrinterGroupType.GROUP_STAR_MICRONICS.toString(), starPrinters, groupSelectionFlags[0]));
        printerGroups.add(new PrinterGroup(PrinterGroupType.GROUP_EPSON_BLUETOOTH.toString(), epsonBluetoothPrinters, groupSelectionFlags[1]));
        printerGroups.add(new PrinterGroup(PrinterGroupType.GROUP_EPSON_WIRED.toString(), epsonWhPrinters, groupSelectionFlags[2]));
        return printerGroups;
    }

    /**
     * Marks at most one group. For example, saved name "EPSON_TM_M30" gives {false, true, false},
     * and null gives all false. Any model other than the three Epson ones falls to default and
     * marks the Star group.
     */
    private boolean[] groupSelectionFlags(String connectedPrinter) {
        boolean[] groupFlags = new boolean[3];//0 for STAR Micronics, 1 for EPSON Bluetooth, 2 for Epson wired
        if (connectedPrinter != null) {
            // valueOf throws IllegalArgumentException if the saved string is not the exact name of
            // a PrinterModel constant.
            switch (PrinterModel.valueOf(connectedPrinter)) {
                case EPSON_TM_T88VI:
                case EPSON_TM_M30:
                    groupFlags[1] = true;//epson bluetooth
                    break;
                case EPSON_WIRED:
                    groupFlags[2] = true;//epson wired
                    break;
                default:
                    groupFlags[0] = true;//star
                    break;
            }
        }
        return groupFlags;
    }

    private void setupRecyclerView(RecyclerView recyclerView, DevicesAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Epson Bluetooth models take the location path and return early; every other model connects
     * at once.
     */
    @Override
    public void onPrinterSelected(PrinterModel printerModel) {
        if (printerModel == PrinterModel.EPSON_TM_M30 || printerModel == PrinterModel.EPSON_TM_T88VI) {
            pendingPrinter = printerModel;
            if (hasFineLocationPermission()) {
                if (isLocationEnabled(this)) {
                    AppLog.info("BaseActivity : geofence access control settings");
                    enableGeoFencing();
                    connectPrinter(pendingPrinter);
                } else
                    showLocationSettingsDialog();
            } else {
                // Starts the permission flow without connecting. The connect for pendingPrinter
                // happens later in onRequestPermissionsResult once code 4009 is granted.
                checkForAccessFineLocation();
            }
            return;
        }
        connectPrinter(printerModel);
    }

    /**
     * Both outcomes save the model, so a failed attempt still becomes the stored printer and gets
     * the tick. Failure only adds a toast naming the model.
     */
    private void onConnectResult(PrinterModel printerModel, boolean isConnected) {
        hideProgress();
        if (isConnected) {
            savePrinter(printerModel);
        } else {
            savePrinter(printerModel);
            Toast.makeText(getApplicationContext(), "Not able to connect " + printerModel, Toast.LENGTH_LONG).show();
        }

    }

    private boolean hasFineLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stores the enum name so groupSelectionFlags can read it back with valueOf. It then posts the
     * rebuilt groups to the main looper, to be applied after 500 ms.
     */
    private synchronized void savePrinter(PrinterModel printerModel) {
        PreferenceUtil.putString("connectedPrinter", printerModel.name());
        final ArrayList<PrinterGroup> printerGroups = buildPrinterGroups(printerModel.name());
        //try to refresh the listview
        new Handler(Looper.getMainLooper()).postDelayed(()->
                refreshPrinterList(printerGroups), 500);
    }

    /**
     * Replaces the adapter's groups in place and redraws rows 0 to size minus one, which is rows 0
     * to 2 for the three groups built here. The raw list type is why the unchecked warning is
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    private void refreshPrinterList(ArrayList printerGroups) {
        devicesAdapter.updateGroups(printerGroups);
        devicesAdapter.notifyItemRangeChanged(0, printerGroups.size());
    }

    /**
     * Shows the progress dialog, which onConnectResult hides when the callback reports a result.
     */
    private void connectPrinter(PrinterModel printerModel) {
        showProgress();
        ConnectPrinter.getInstance().connectToSelectedPrinter(this, printerModel, (isConnected)-> onConnectResult(printerModel, isConnected));
    }

    /**
     * From Android 12 (API S) the request adds BLUETOOTH_CONNECT, BLUETOOTH_SCAN and both location
     * permissions to the two legacy Bluetooth ones.
     */
    private void requestBluetoothPermissions(Activity ctx) {
        final String[] persmission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            persmission = new String[]{
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        } else {
            persmission = new String[]{
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN
            };
        }
        ActivityCompat.requestPermissions(ctx, persmission, permissionRequestCode);
    }

    /**
     * On API S and later only BLUETOOTH_CONNECT decides the result. Below S both legacy
     * permissions must be granted.
     */
    private boolean hasBluetoothPermissions() {
        boolean btPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
        boolean btAdminPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        } else {
            return btPermission && btAdminPermission;
        }
    }

    /**
     * Asks the system LocationManager whether location services are switched on, which is separate
     * from the app holding the permission.
     */
    private boolean isLocationEnabled(Context context) {
        LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return LocationManagerCompat.isLocationEnabled(service);

    }

    /**
     * Returns true only when fine location is already granted. Otherwise it starts a request and
     * returns false, first through an explanation dialog when the system says a rationale should
     * be shown.
     */
    private boolean checkForAccessFineLocation() {
        if (ContextCompat.checkSelfPermission(DevicesActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(DevicesActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DevicesActivity.this);
                alertDialogBuilder.setTitle(Localizer.getInstance().getString(R.string.alert));
                alertDialogBuilder.setMessage(Localizer.getInstance().getString(R.string.enable_location_permission));
                alertDialogBuilder.setPositiveButton(Localizer.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions();
                        dialog.dismiss();

                    }
                });
                // The dialog is not cancelable, so its only way out is OK, which requests the
                // permission.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.show();
            } else {
                requestPermissions();
            }
            return false;
        }

        return true;
    }

    /**
     * Request code 4009 is the one onRequestPermissionsResult matches to resume the pending
     * connect.
     */
    private void requestPermissions() {
        AppLog.log("geofence : Requesting permission");
        // Fine location permission is not granted so request it
        ActivityCompat.requestPermissions(DevicesActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                4009);
    }

    /**
     * This dialog does not connect. Connecting resumes only through another onPrinterSelected call
     * or a granted 4009 request.
     */
    private void showLocationSettingsDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DevicesActivity.this);
        alertDialogBuilder.setTitle(Localizer.getInstance().getString(R.string.alert));
        alertDialogBuilder.setMessage(Localizer.getInstance().getString(R.string.enable_location_from_setting));
        alertDialogBuilder.setPositiveButton(Localizer.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openLocationSettingPage();
                dialog.dismiss();

            }
        });
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }

    private void openLocationSettingPage() {
        // Opens the system location settings page.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets the settings screen open as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * A grant for 4009 resumes the connect for pendingPrinter after the same location services
     * check as onPrinterSelected. Any other result shows the reason dialog only if the system
     * still allows a rationale; after a permanent denial nothing is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, hence the length check before
        // index 0.
        if (requestCode == 4009 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (isLocationEnabled(this)) {
                enableGeoFencing();
                connectPrinter(pendingPrinter);
            } else
                showLocationSettingsDialog();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(DevicesActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DevicesActivity.this);
            alertDialogBuilder.setTitle(Localizer.getInstance().getString(R.string.alert));
            alertDialogBuilder.setMessage(Localizer.getInstance().getString(R.string.permission_reason));
            alertDialogBuilder.setPositiveButton(Localizer.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPermissions();
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.show();
        }
    }

    public void showProgress() {
        super.showProgressDialog(true);
    }

    public void hideProgress() {
        super.showProgressDialog(false);
    }
}
