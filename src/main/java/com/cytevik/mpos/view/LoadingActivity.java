package com.cytevik.mpos.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.LocalizationManager;
import com.cytevik.mpos.util.PreferenceUtil;

import app.session.AppSession;
import app.settings.SettingsManager;

public class LoadingActivity extends BaseActivity {
    boolean centerChange = false;
    boolean fromSettingsSwitch = false;
    private void startLogoAnimation() {
        Animation anime = new AlphaAnimation(0.0f, 1.0f);
        anime.setDuration(2000);
        // The logo fades in over 2000 ms, then fades back out, and repeats until the activity goes
        // away.
        anime.setRepeatCount(Animation.INFINITE);
        anime.setRepeatMode(Animation.REVERSE);
        findViewById(R.id.iv_cytevik_logo).startAnimation(anime);
    }

    private void navigateToPos(Context context, boolean fromChangeCenter) {
        SettingsManager.getInstance().refreshAllWithFlags(this, context, true, fromChangeCenter, fromSettingsSwitch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no userId is stored, "" is passed on to loadLocalization.
        String userId = PreferenceUtil.getString("userId", "");
        setContentView(R.layout.activity_loading);
        startLogoAnimation();
        Intent intent = getIntent();
        // The hasExtra checks keep the false defaults when the launching intent carries no flag.
        if (intent.hasExtra("isCenterChange")) {
            centerChange = intent.getBooleanExtra("isCenterChange", false);
        }
        if (intent.hasExtra("isFromSettingsSwitch")) {
            fromSettingsSwitch = intent.getBooleanExtra("isFromSettingsSwitch", false);
        }
        // If the session is already loaded, localization and the settings refresh are skipped.
        // Otherwise the settings refresh starts only after localization reports done.
        if(AppSession.getInstance().isFullyLoaded()){
            AppSession.getInstance().openMainScreen(getApplicationContext(), false, centerChange || fromSettingsSwitch);
        }
        else {
            LocalizationManager.getInstance().loadLocalization(this, userId, new PosActivity.SessionLoadCallback() {
                @Override
                public void onDone() {
                    // Both flags are read from the fields when onDone runs, not when the callback
                    // was created.
                    navigateToPos(LoadingActivity.this, centerChange);
                }
            });
        }
    }

}
