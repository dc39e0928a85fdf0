/*
 * Sets up the general store through PreferenceUtil's builder and initializes SecurePreferences,
 * then checks that writes through PreferenceUtil and SharedPrefUtils land in the default shared
 * preferences, that PreferenceUtils reads and removes the same entries, and that a secret put in
 * SecurePreferences stays out of the general store.
 */
package com.cytevik.mpos.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stores as MposApplication sets them up: one general store under three names, one for the sign-in secrets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoresTest {

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // Built again before each test, so the static helpers have a context before any of them is
        // called.
        new PreferenceUtil.Builder().setContext(context).setMode(Context.MODE_PRIVATE)
                .setTag("MposApplication").setEnabled(true).build();
        SecurePreferences.initialize();
    }

    @Test
    public void generalStoreIsTheDefaultPreferencesUnderEveryName() {
        PreferenceUtil.putString("CenterId", "c-1");
        // Written through SharedPrefUtils, then read back through PreferenceUtil below, so both
        // names must reach one store.
        SharedPrefUtils.putBoolean("is_guest_mode_enabled", true);

        assertEquals("c-1", PreferenceManager.getDefaultSharedPreferences(context).getString("CenterId", null));
        assertEquals("c-1", PreferenceUtils.getPreferences().getString("CenterId", ""));
        assertEquals(true, PreferenceUtil.getBoolean("is_guest_mode_enabled", false));
        // A key never written gives back the default passed in.
        assertEquals("https://api.service.example/", PreferenceUtil.getString("base_url", "https://api.service.example/"));
        assertEquals(-1, SharedPrefUtils.getInt("timezone_id", -1));

        PreferenceUtil.remove("CenterId");
        // A key removed through PreferenceUtil must be gone when asked through PreferenceUtils.
        assertFalse(PreferenceUtils.contains("CenterId"));
    }

    @Test
    public void secretsAreKeptApartAndMissingOnesReadAsNull() {
        SecurePreferences.getInstance().putString("access_token", "Bearer abc");

        assertEquals("Bearer abc", SecurePreferences.getInstance().getString("access_token"));
        // A secret never written reads as null, not as an empty string.
        assertNull(SecurePreferences.getInstance().getString("refresh_token"));
        // The token written to the secure store must not show up in the general one.
        assertFalse(PreferenceUtil.contains("access_token"));
    }
}
