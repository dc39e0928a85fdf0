/*
 * Holds the user on a no-connection screen and returns them to the splash screen once a connection
 * exists. On each resume it checks the active network directly. While the screen is in the
 * foreground it also listens for the app-local "INTERNET_CONNECTED" broadcast. Either path starts
 * SplashActivity and finishes this activity, so it leaves the back stack.
 */
package com.cytevik.mpos.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytevik.mpos.R;
import com.cytevik.mpos.view.SplashActivity;

public class NoInternetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
    }

    /**
     * Handles every broadcast it receives the same way, without checking the intent, because it is
     * registered only for the connected action.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Intent main = new Intent(NoInternetActivity.this, SplashActivity.class);
            startActivity(main);
            finish();

        }
    };

    private void redirectIfConnected() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means no network at all, so it counts as disconnected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (isConnected) {
            Intent splash = new Intent(NoInternetActivity.this, SplashActivity.class);
            startActivity(splash);
            finish();
        }
    }

    @Override
    protected void onPause() {
        if(networkReceiver != null) {
            // Unregistering on pause pairs with the registration in onResume, so the receiver only
            // fires while this screen is visible.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The direct check runs before registering, so a connection restored while the screen was
        // paused is caught even though no broadcast was received then.
        redirectIfConnected();
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, new IntentFilter("INTERNET_CONNECTED"));
    }
}
