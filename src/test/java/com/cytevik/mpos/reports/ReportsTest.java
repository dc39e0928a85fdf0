package com.cytevik.mpos.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytevik.mpos.start.AppDriver;

import io.flutter.embedding.engine.FlutterEngineCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        backend = BackendServer.start();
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
}
