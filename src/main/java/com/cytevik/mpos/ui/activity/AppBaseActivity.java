package com.cytevik.mpos.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain base of the screens shown before sign-in (splash, login, passcode, configuration, web
 * view): no session, inactivity timer or geofence of BaseActivity.
 */
public class AppBaseActivity extends AppCompatActivity {

    /**
     * For the screens' view contracts: whether the screen is closing or gone.
     */
    public boolean isFinished() {
        return isFinishing() || isDestroyed();
    }
}
