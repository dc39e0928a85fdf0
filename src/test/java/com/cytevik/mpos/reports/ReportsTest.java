package com.cytevik.mpos.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cytevik.mpos.R;
import com.cytevik.mpos.start.AppDriver;
import com.cytevik.mpos.ui.activity.DeclaredTipsActivity;

import app.session.AppSession;
import app.settings.SettingsManager;

import io.flutter.embedding.engine.FlutterEngineCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.BackendServer;

/** Reports opened from the Flutter host's bridge, after the login the Dart side reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private BackendServer backend;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        FlutterEngineCache.getInstance().clear();
        backend = BackendServer.start(new java.io.File("example/data"));
        driver = new AppDriver(backend, null);
        driver.startLauncher();
        driver.runFor(Duration.ofSeconds(5));
        driver.play("login_response", "{\"password\":\"secret\",\"response\":{\"credentials\":"
                + "{\"token_type\":\"bearer\",\"access_token\":\"token-1\",\"refresh_token\":\"refresh-1\","
                + "\"signalr_token\":\"signalr-1\",\"pod_api_url\":\"" + backend.url() + "\",\"user\":{\"id\":\"u1\","
                + "\"username\":\"anna\",\"center_id\":\"c1\",\"center_name\":\"Demo\",\"role\":\"Manager\","
                + "\"time_zone_id\":1,\"culture_id\":1,\"currency_id\":148}}}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void dashboardShowsTheSalesTheBackendReports() throws Exception {
        backend.answer("GET", "v1/organizations/settings/appointmentbook", 200,
                "{\"Settings\":{\"EnableSalesDashboards\":true}}");
        backend.answer("GET", "api/Employees/u1/ItemSales", 200,
                "{\"item_sales\":[{\"item_type\":1,\"revenue\":120.5,\"numbers\":3},"
                        + "{\"item_type\":2,\"revenue\":30,\"numbers\":1}]}");
        driver.play("launch_dashboard_screen", null);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        assertEquals("com.cytevik.mpos.screens.reports.DashboardActivity", driver.front().getClass().getName());
        String sales = null;
        for (BackendServer.Request r : backend.requests()) {
            if (r.pathAndQuery.startsWith("/api/Employees/u1/ItemSales")) {
                sales = r.pathAndQuery;
            }
        }
        assertTrue(String.valueOf(backend.requests()), sales != null && sales.contains("center_id=c1"));
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), String.join("|", texts).contains("150.50"));
    }

    @Test
    public void declaringTipsAfterCheckOutSendsTheAmount() {
        backend.answer("GET", "api/Employees/u1", 200, "{\"Employee\":{\"Id\":\"u1\"}}");
        SettingsManager.getInstance().fetchTerminalSettings(RuntimeEnvironment.getApplication(),
                AppSession.getInstance().getAccessToken(), "u1");
        driver.settle(Duration.ofSeconds(10), null);
        String employee = AppSession.getInstance().getCurrentAppointment().getId();
        backend.answer("GET", "v1/employees/" + employee + "/declared_tips", 200,
                "{\"declared_tips\":[{\"date\":\"2026-12-16T00:00:00\",\"amount\":12.5,\"status\":0}]}");
        backend.answer("POST", "v1/employees/" + employee + "/declared_tips", 200, "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeclaredTipsActivity.class)
                .putExtra("isFromCheckOut", true);
        DeclaredTipsActivity tips = Robolectric.buildActivity(DeclaredTipsActivity.class, intent).setup().get();
        driver.settle(Duration.ofSeconds(10), null);
        EditText amount = tips.findViewById(R.id.etTipCollected);
        assertEquals("12.50", amount.getText().toString());
        tips.findViewById(R.id.ivEditAmount).performClick();
        amount.setText("40");
        View save = tips.findViewById(R.id.btnSave);
        save.performClick();
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request last = backend.requests().get(backend.requests().size() - 1);
        assertEquals("POST /v1/employees/" + employee + "/declared_tips", last.method + " " + last.pathAndQuery);
        assertTrue(last.body, last.body.contains("40"));
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
    }
}
