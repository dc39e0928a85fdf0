/*
 * Hosts GeofencingFragment in a container layout and passes the fragment's enable request on to
 * the base activity's enableGeoFencing. It finishes when a CloseEvent is posted on the EventBus,
 * which delivers it on the main thread.
 */
package com.cytevik.mpos.geofencing;

import android.os.Bundle;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

import app.event.CloseEvent;



import org.greenrobot.eventbus.ThreadMode;

public class GeofencingActivity extends BaseActivity implements GeofencingFragment.GeofencingFragmentListener {

    private GeofencingFragment geofencingFragment;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geofencing);
        // A new fragment is created on every onCreate, and replace swaps out anything already in
        // the container, including a restored one.
        geofencingFragment = GeofencingFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_geofencing_container, geofencingFragment)
            .commit();

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        finish();
    }

    @Override
    public void onEnableGeofencing() {
        enableGeoFencing();
    }
}
