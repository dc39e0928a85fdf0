/*
 * Shows a fixed-size upgrade dialog whose swipeable pages are picked from the feature flags in
 * AppConfigManager settings, with one info page always first. "Remind me later" returns result
 * code 1056 with should_update false. "Upgrade today" asks for confirmation and then runs
 * enableFeatures, which stores the v2 preference flags and applies them. The same flag checks
 * choose the pages in onCreate and the preferences set in enableFeatures, so a change to one
 * should be matched in the other.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.ui.custom.ZenButton;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.DeviceUtils;

import invoice.ui.TabPagerAdapter;

import config.AppConfigManager;

import banner.AppointmentTabFragment;
import banner.GuestProfileTabFragment;
import banner.PosTabFragment;
import banner.UpgradeInfoFragment;

import resources2.Localizer;

public class BannerDialogActivity extends BaseActivity {

    /**
     * Each preference is only ever set to true here, never cleared, so a flag later turned off in
     * the config stays stored as enabled; POS v2 needs both the config flag and device support.
     */
    public void enableFeatures() {
        if (AppConfigManager.getInstance().getSettings().getFeatures().isAppointmentV2Enabled()) {
            PreferenceUtil.putBoolean("is_v2_appointment_enable", true);
        }
        if (AppConfigManager.getInstance().getSettings().getFeatures().isPosV2Enabled() && DeviceUtils.isPosV2Supported()) {
            PreferenceUtil.putBoolean("is_v2_pos_enable", true);
        }

        if (AppConfigManager.getInstance().getSettings().getFeatures().isGuestProfileV2Enabled()) {
            PreferenceUtil.putBoolean("is_v2_guest_profile_enable", true);
        }

        // Runs only after all three preference writes, so PosActivity.applyV2Settings is called
        // once they are in place.
        PosActivity.applyV2Settings(BannerDialogActivity.this);

        // When appointment v2 is on, the appointments screen is launched here and this activity is
        // not finished; the confirm handler sets a result only in the other case.
        if (AppConfigManager.getInstance().getSettings().getFeatures().isAppointmentV2Enabled()) {
            PosActivity.launchAppointmentsV2(BannerDialogActivity.this, true,true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banner_dialog_activity);
        // Taps outside the window do not close the dialog, so the only exits are the two buttons.
        setFinishOnTouchOutside(false);
        // The window is sized 800 by 900 and moved by -10 on both x and y from its gravity
        // position; the changes take effect only through setAttributes below.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = -10;
        params.height = 900;
        params.width = 800;
        params.y = -10;

        getWindow().setAttributes(params);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }


        ViewPager viewPager = findViewById(R.id.viewpager);
        ZenButton upgradeTodayButton = findViewById(R.id.upgradeTodayBtn);
        ZenButton remindMeLaterButton = findViewById(R.id.remindMeLaterBtn);


        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Read before the pages are built so the POS page is left out once POS v2 has already been
        // stored as enabled.
        boolean isPOS2Enable = PreferenceUtil.getBoolean("is_v2_pos_enable", false);
        // Added unconditionally, so the pager never has zero pages; for example, with appointment
        // and guest profile on and POS already enabled, the pages are info, appointment and guest
        // profile.
        adapter.addFragment(new UpgradeInfoFragment(), "");

        if (AppConfigManager.getInstance().getSettings().getFeatures().isAppointmentV2Enabled()) {
            adapter.addFragment(new AppointmentTabFragment(), "");
        }
        if (AppConfigManager.getInstance().getSettings().getFeatures().isPosV2Enabled() && DeviceUtils.isPosV2Supported()) {
            if (!isPOS2Enable) {
                adapter.addFragment(new PosTabFragment(), "");
            }
        }


        if (AppConfigManager.getInstance().getSettings().getFeatures().isGuestProfileV2Enabled()) {
            adapter.addFragment(new GuestProfileTabFragment(), "");
        }

        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Passing true makes the tab indicators refresh if the adapter's content changes.
        tabLayout.setupWithViewPager(viewPager, true);


        remindMeLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("should_update", false);
                // Both buttons return result code 1056; the caller tells them apart only by the
                // should_update extra.
                setResult(1056, intent);
                finish();
            }
        });

        upgradeTodayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(BannerDialogActivity.this)
                        .setMessage(Localizer.getInstance().getString(R.string.enable_posv2_alert))
                        .setCancelable(false)
                        .setPositiveButton(Localizer.getInstance().getString(R.string.continue_title), (dialog, which) -> {
                            dialog.dismiss();
                            // With appointment v2 off, nothing new is launched, so the dialog
                            // finishes itself and reports should_update true.
                            enableFeatures();
                            if (!AppConfigManager.getInstance().getSettings().getFeatures().isAppointmentV2Enabled()) {
                                Intent intent = new Intent();
                                intent.putExtra("should_update", true);
                                setResult(1056, intent);
                                finish();
                            }

                        })
                        .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .show();



            }

        });
    }
}
