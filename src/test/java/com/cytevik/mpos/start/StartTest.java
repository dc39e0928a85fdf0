package com.cytevik.mpos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.SecurePreferences;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.BackendServer;

/** The start: the application and the manifest's launcher, the splash, then the Flutter host. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer backend;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        FlutterEngineCache.getInstance().clear();
        backend = BackendServer.start();
        driver = new AppDriver(backend, null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void launcherSplashOpensPosWithTheLoginRoute() {
        Activity splash = driver.startLauncher();
        assertEquals("com.cytevik.mpos.view.SplashActivity", splash.getClass().getName());
        driver.runFor(Duration.ofSeconds(5));
        assertEquals("com.cytevik.mpos.screens.pos.PosActivity", driver.front().getClass().getName());
        boolean askedForLogin = false;
        for (DartExecutor.Sent sent : driver.engine().getDartExecutor().sent()) {
            askedForLogin |= sent.method.equals("launchv2loginscreen");
        }
        assertTrue(askedForLogin);
    }

    @Test
    public void loginResponseSavesTheTokensWhereTheAppReadsThem() {
        driver.startLauncher();
        driver.runFor(Duration.ofSeconds(5));
        assertEquals(1, driver.logIn("u1").value());
        assertEquals("bearer token-1", SecurePreferences.getInstance().getString("access_token"));
        assertEquals("c1", PreferenceUtil.getString("CenterId", null));
        assertEquals(backend.url(), PreferenceUtil.getString("base_url", null));
    }
}
