package com.cytevik.mpos.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import com.cytevik.mpos.start.AppDriver;
import com.cytevik.mpos.util.SecurePreferences;

import app.common.ids.ConfigManager;
import app.common.ids.EnvironmentType;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.BackendServer;

/** The shell around the Dart side: the bridge's queries and flags, token renewal, logout, server choice. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    private static final String SETTINGS_ALL = "/v1/organizations/settings/all";

    private BackendServer backend;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        driver = new AppDriver(backend, null);
        driver.startLauncher();
        driver.runFor(Duration.ofSeconds(5));
    }

    @After
    public void tearDown() {
        // The application made and cached the engine before this test began: the next one makes its own.
        FlutterEngineCache.getInstance().clear();
        backend.stop();
    }

    private void logIn() {
        driver.play("login_response", "{\"password\":\"secret\",\"response\":{\"credentials\":"
                + "{\"token_type\":\"bearer\",\"access_token\":\"token-1\",\"refresh_token\":\"refresh-1\","
                + "\"signalr_token\":\"signalr-1\",\"pod_api_url\":\"" + backend.url() + "\",\"user\":{\"id\":\"u1\","
                + "\"username\":\"anna\",\"center_id\":\"c1\",\"center_name\":\"Demo\",\"role\":\"Manager\","
                + "\"time_zone_id\":1,\"culture_id\":1,\"currency_id\":148}}}}");
    }

    /** A Dart call the app may never answer: plays it and lets the app and backend settle. */
    private void send(String method, String json) {
        driver.engine().getDartExecutor().callFromDart(AppDriver.BRIDGE, method, AppDriver.fromJson(json));
        driver.settle(Duration.ofSeconds(5), null);
    }

    private boolean sentToDart(String method) {
        for (DartExecutor.Sent sent : driver.engine().getDartExecutor().sent()) {
            if (sent.method.equals(method)) {
                return true;
            }
        }
        return false;
    }

    private BackendServer.Request lastRequest(String path) {
        BackendServer.Request last = null;
        for (BackendServer.Request r : backend.requests()) {
            if (r.pathAndQuery.startsWith(path)) {
                last = r;
            }
        }
        return last;
    }

    @Test
    @Config(qualifiers = "sw720dp-xlarge-land")
    public void deviceQueriesAnswerFromTheDevice() {
        assertEquals(1, driver.play("get_is_tablet", null).value());
        assertEquals(0, driver.play("get_is_elo", null).value());
    }

    @Test
    public void autoTimeoutLogsOutAfterTheIdleMinutes() {
        logIn();
        driver.play("update_auto_timeout", "{\"is_enabled\":true,\"timeout\":1}");
        Activity pos = driver.front();
        pos.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        driver.runFor(Duration.ofSeconds(58));
        assertEquals("bearer token-1", SecurePreferences.getInstance().getString("access_token"));
        driver.runFor(Duration.ofSeconds(3));
        assertEquals("", SecurePreferences.getInstance().getString("access_token"));
        assertTrue(pos.isFinishing() || pos.isDestroyed());
    }

    @Test
    public void logoutFromDartClearsTheSession() {
        logIn();
        driver.play("logoutUser", null);
        assertEquals("", SecurePreferences.getInstance().getString("access_token"));
        assertEquals(null, com.cytevik.mpos.util.PreferenceUtil.getString("CenterId", null));
    }

    @Test
    public void refusedRequestAsksDartToRenewAndRetriesWithTheNewToken() {
        backend.answer("GET", SETTINGS_ALL, 401, null);
        logIn();
        send("is_v1_settings_loaded", "{\"is_center_change\":false}");
        assertTrue(sentToDart("renewToken"));
        assertEquals("bearer token-1", lastRequest(SETTINGS_ALL).authorization);

        backend.answer("GET", SETTINGS_ALL, 200, "{\"general\":{\"fresh_chat_config\":{\"enabled\":false}}}");
        send("renew_token_native", "{\"credentials\":{\"access_token\":\"token-2\"}}");
        assertEquals("bearer token-2", lastRequest(SETTINGS_ALL).authorization);
    }

    @Test
    public void convertToUtcReadsTheTimeInTheCentersZone() {
        backend.answer("GET", SETTINGS_ALL, 200, "{\"general\":{\"fresh_chat_config\":{\"enabled\":false}}}");
        backend.answer("GET", "/api/Centers/c1", 200, "{\"Center\":{\"Id\":\"c1\",\"Name\":\"Demo\",\"TimeZoneId\":1}}");
        logIn();
        send("is_v1_settings_loaded", "{\"is_center_change\":false}");
        // Time zone 1 is GMT-12.
        assertEquals("2026-12-16T22:00:00", driver.play("convert_to_utc", "{\"time\":\"2026-12-16T10:00:00\"}").value());
    }

    @Test
    public void serverSelectionSetsTheAppTheRequestsNameAndKeepsIt() {
        driver.play("server_selection_changed", "{\"name\":\"Stage\",\"appId\":\"stage-app\","
                + "\"appSecret\":\"stage-secret\",\"url\":\"" + backend.url() + "\",\"domain\":\"\",\"suffix\":\"\"}");
        logIn();
        send("is_v1_settings_loaded", "{\"is_center_change\":false}");
        assertEquals("stage-app", lastRequest(SETTINGS_ALL).headers.getFirst("application_name"));

        ConfigManager.initialize();
        assertEquals(EnvironmentType.STAGE, ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType());
    }
}
