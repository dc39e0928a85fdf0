/*
 * Robolectric tests that drive the app's report, tips, payroll, consumables, audit and connect
 * screens against a local backend server and check what the screens show and send. Each test
 * registers canned replies with backend.answer(method, path, status, body) before the step that
 * makes the request, and a later reply for the same path serves the requests that follow, as the
 * drill-down and audit tests rely on. Screens are reached by tapping views, by the drawer, or by
 * driver.play with a named bridge call. After driver.settle lets queued work finish, the test
 * checks the captured requests, the visible texts and the latest toast. AppSession and
 * SettingsManager are singletons that outlive a test, so some tests log out at the end and
 * openDashboard refreshes the location settings first.
 */
package com.cytevik.mpos.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.start.AppDriver;
import com.cytevik.mpos.screens.audit.AuditActivity;
import com.cytevik.mpos.screens.audit.ScanProductFragment;
import com.cytevik.mpos.screens.consumables.ConsumablesActivity;
import com.cytevik.mpos.ui.activity.DeclaredTipsActivity;
import com.cytevik.mpos.ui.activity.ReportsListActivity;

import app.session.AppSession;
import app.settings.SettingsManager;

import io.flutter.embedding.engine.FlutterEngineCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.BackendServer;

/** Reports opened from the Flutter host's bridge, after the login the Dart side reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Started anew for each test in setUp and stopped in tearDown; it records every request it
     * receives, which backend.requests() and driver.sent read back.
     */
    private BackendServer backend;
    /**
     * Drives the app against the backend; created by setUp after the backend has started, because
     * startApp is given that backend.
     */
    private AppDriver driver;

    /**
     * Each test begins logged in as u1, with the backend's replies first loaded from the
     * example/data directory.
     */
    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(new java.io.File("example/data"));
        driver = AppDriver.startApp(backend);
        driver.logIn("u1");
    }

    /**
     * Clears the Flutter engine cache so that no cached engine carries over into the next test's
     * app.
     */
    @After
    public void tearDown() {
        backend.stop();
        FlutterEngineCache.getInstance().clear();
    }

    /**
     * The sales dashboard should send a request scoped to center c1 and show the sum of the item
     * revenues.
     */
    @Test
    public void dashboardShowsTheSalesTheBackendReports() throws Exception {
        // Two item-sales rows with revenues 120.5 and 30; the default settings of openDashboard
        // turn on the sales dashboard.
        openDashboard("{\"item_sales\":[{\"item_type\":1,\"revenue\":120.5,\"numbers\":3},"
                + "{\"item_type\":2,\"revenue\":30,\"numbers\":1}]}");
        assertEquals("com.cytevik.mpos.screens.reports.DashboardActivity", driver.front().getClass().getName());
        // Keeps the last ItemSales request seen, so if the dashboard asked more than once, the
        // latest query is the one checked.
        String sales = null;
        for (BackendServer.Request r : backend.requests()) {
            if (r.pathAndQuery.startsWith("/api/Employees/u1/ItemSales")) {
                sales = r.pathAndQuery;
            }
        }
        // The message of the assertion is the full request log, so a failure shows what the
        // dashboard actually asked for.
        assertTrue(String.valueOf(backend.requests()), sales != null && sales.contains("center_id=c1"));
        List<String> texts = driver.visibleTexts();
        // 150.50 is 120.5 plus 30 with two decimals; the texts are joined so that the figure can
        // match within a longer label.
        assertTrue(texts.toString(), String.join("|", texts).contains("150.50"));
    }

    /**
     * Checking out from the drawer should open the tip declaration with the day's declared amount,
     * and saving should post the edited amount.
     */
    @Test
    public void declaringTipsAfterCheckOutSendsTheAmount() {
        // These replies load the employee, turn on tip declaration and mobile check-in, and accept
        // check-in and check-out, all before the home screen opens and requests them.
        backend.answer("GET", "api/Employees/u1", 200, "{\"Employee\":{\"Id\":\"u1\"}}");
        backend.answer("GET", "v1/organizations/settings/all", 200, "{\"general\":{\"fresh_chat_config\":{\"enabled\":false}},"
                + "\"packages\":{},\"employee\":{\"enable_employee_tip_declaration\":true}}");
        backend.answer("GET", "v1/organizations/settings/employee", 200, "{\"mobile_checkin\":true}");
        backend.answer("POST", "v1/employees/CheckIn", 200, "{\"EmployeeCheckedIn\":true}");
        backend.answer("POST", "v1/employees/CheckOut", 200, "{}");
        driver.openHome();
        // The employee id is read from the session once the home screen has loaded it, because the
        // tips paths contain that id.
        String employee = AppSession.getInstance().getEmployee().getId();
        backend.answer("GET", "v1/employees/" + employee + "/declared_tips", 200,
                "{\"declared_tips\":[{\"date\":\"2026-12-16T00:00:00\",\"amount\":12.5,\"status\":0}]}");
        backend.answer("POST", "v1/employees/" + employee + "/declared_tips", 200, "{}");
        // Checking out from the drawer opens the tips' declaration.
        driver.tapDrawerItem("Check in");
        // Check in comes first, so that Checkout acts on an employee who is checked in.
        driver.tapDrawerItem("Checkout");
        driver.settle(Duration.ofSeconds(10), null);
        android.app.Activity tips = driver.front();
        assertEquals(DeclaredTipsActivity.class, tips.getClass());
        EditText amount = tips.findViewById(R.id.etTipCollected);
        // The reply's amount of 12.5 appears with two decimals.
        assertEquals("12.50", amount.getText().toString());
        // The edit icon is tapped before the new amount is typed, and only then is Save pressed.
        driver.tap(tips.findViewById(R.id.ivEditAmount));
        amount.setText("40");
        View save = tips.findViewById(R.id.btnSave);
        driver.tap(save);
        driver.settle(Duration.ofSeconds(10), null);
        // driver.sent returns the captured POST so its body can be checked for the typed 40.
        BackendServer.Request declared = driver.sent("POST", "/v1/employees/" + employee + "/declared_tips");
        assertTrue(declared.body, declared.body.contains("40"));
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        // The loaded session is a singleton of this JVM: the later tests start from a login.
        driver.play("logoutUser", null);
    }

    /**
     * With an empty declared_tips list the field should show 0.00 and the loading text should be
     * hidden.
     */
    @Test
    public void declaringTipsWithNoTipYetForTheDayShowsAZeroAmount() {
        backend.answer("GET", "api/Employees/u1", 200, "{\"Employee\":{\"Id\":\"u1\"}}");
        backend.answer("GET", "v1/organizations/settings/all", 200, "{\"general\":{\"fresh_chat_config\":{\"enabled\":false}},"
                + "\"packages\":{},\"employee\":{\"enable_employee_tip_declaration\":true}}");
        backend.answer("GET", "v1/organizations/settings/employee", 200, "{\"mobile_checkin\":true}");
        backend.answer("POST", "v1/employees/CheckIn", 200, "{\"EmployeeCheckedIn\":true}");
        backend.answer("POST", "v1/employees/CheckOut", 200, "{}");
        driver.openHome();
        String employee = AppSession.getInstance().getEmployee().getId();
        // No POST reply is registered, because this test never saves.
        backend.answer("GET", "v1/employees/" + employee + "/declared_tips", 200, "{\"declared_tips\":[]}");
        driver.tapDrawerItem("Check in");
        driver.tapDrawerItem("Checkout");
        driver.settle(Duration.ofSeconds(10), null);
        android.app.Activity tips = driver.front();
        assertEquals(DeclaredTipsActivity.class, tips.getClass());
        assertEquals("0.00", ((EditText) tips.findViewById(R.id.etTipCollected)).getText().toString());
        // A GONE loading view shows that the empty reply still ended the loading state.
        assertEquals(View.GONE, tips.findViewById(R.id.tvLoading).getVisibility());
        driver.play("logoutUser", null);
    }

    /**
     * Uses appointment-book settings that turn on only the sales dashboard.
     */
    private void openDashboard(String itemSales) {
        openDashboard("{\"Settings\":{\"EnableSalesDashboards\":true}}", itemSales);
    }

    /**
     * Registers the settings and item-sales replies, refreshes the location settings for c1 and
     * settles, and only then launches the dashboard through the bridge. The extra one-second run
     * before the last settle lets the launch reach the screen before the test looks at it.
     */
    private void openDashboard(String settings, String itemSales) {
        backend.answer("GET", "v1/organizations/settings/appointmentbook", 200, settings);
        backend.answer("GET", "api/Employees/u1/ItemSales", 200, itemSales);
        // The settings' refresh at start (another test's dashboard may have kept the earlier ones).
        SettingsManager.getInstance().fetchLocationSettings(RuntimeEnvironment.getApplication(),
                AppSession.getInstance().getAccessToken(), "c1");
        driver.settle(Duration.ofSeconds(10), null);
        driver.play("launch_dashboard_screen", null);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
    }

    /**
     * Loads the terminal settings for u1 and returns the employee id that the session then holds,
     * for tests whose paths need it.
     */
    private String employeeFromTerminalSettings() {
        backend.answer("GET", "api/Employees/u1", 200, "{\"Employee\":{\"Id\":\"u1\"}}");
        SettingsManager.getInstance().fetchTerminalSettings(RuntimeEnvironment.getApplication(),
                AppSession.getInstance().getAccessToken(), "u1");
        driver.settle(Duration.ofSeconds(10), null);
        return AppSession.getInstance().getEmployee().getId();
    }

    /**
     * Tapping a sales row should say when the day has no invoices, and should open the invoice
     * list when it has some.
     */
    @Test
    public void salesRowDrillsDownToTheDaysInvoices() {
        // These settings turn on the sales drill-down, and the fetch runs before the dashboard
        // opens; its callback does nothing, and the settle waits for it to finish.
        backend.answer("GET", "v1/organizations/settings/all", 200, "{\"general\":{\"fresh_chat_config\":"
                + "{\"enabled\":false}},\"packages\":{},\"employee\":{\"Enable_emp_sales_drill_down\":true}}");
        SettingsManager.getInstance().fetchSettingsWithCallback(RuntimeEnvironment.getApplication(),
                AppSession.getInstance().getAccessToken(), ok -> { });
        driver.settle(Duration.ofSeconds(10), null);
        // A single row with item_type 0, which later shows up as ItemType=0 in the drill-down
        // query.
        openDashboard("{\"item_sales\":[{\"item_type\":0,\"revenue\":120.5,\"numbers\":3}]}");
        RecyclerView rows = driver.front().findViewById(R.id.rl_metrics_date_amount);
        // A day with no invoices opens nothing and says so.
        backend.answer("GET", "api/Employees/EmployeeSalesDrillDown", 200, "{\"SalesDrillDown\":[]}");
        // The first tap gets the empty drill-down reply, and the second tap, after the reply has
        // been replaced, gets one invoice.
        driver.tap(rows.getChildAt(0).findViewById(R.id.sales_full_ll));
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("Sales data not available"));
        backend.answer("GET", "api/Employees/EmployeeSalesDrillDown", 200, "{\"SalesDrillDown\":[{\"Date\":"
                + "\"2026-12-16T00:00:00\",\"InvoiceDrillDown\":[{\"InvoiceNo\":\"INV-7\",\"InvoiceId\":\"i7\","
                + "\"InvoiceDate\":\"2026-12-16T10:00:00\",\"GuestName\":\"Lena Berg\",\"InvoiceTotal\":120.5,\"InvoiceItemDrillDown\":[]}]}]}");
        driver.tap(rows.getChildAt(0).findViewById(R.id.sales_full_ll));
        driver.settle(Duration.ofSeconds(10), null);
        // The row's item type of 0 is passed through to the drill-down request.
        assertTrue(driver.sent("GET", "/api/Employees/EmployeeSalesDrillDown").pathAndQuery.contains("ItemType=0"));
        assertEquals("com.cytevik.mpos.screens.reports.sales.SalesDrillDownActivity",
                driver.front().getClass().getName());
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("INV-7"));
    }

    /**
     * The manager's list of reports shows the manager section, and each of its rows opens a chart
     * with the matching title; after a login as an employee, the employee section is shown
     * instead.
     */
    @Test
    public void olderReportsListOpensItsCharts() throws Exception {
        android.app.Activity list = driver.open(ReportsListActivity.class, null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_reports_manager).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.ll_reports_employee).getVisibility());
        // Pairs of a row's view id with the chart title that row should open; the id is cast back
        // to Integer when it is used.
        Object[][] rows = {{R.id.ll_report_manager_sales, "Monthly sales"},
                {R.id.ll_report_manager_revenue_service, "Revenue by service category"},
                {R.id.ll_report_manager_performance, "Performance report"}};
        for (Object[] row : rows) {
            assertEquals(row[1], chartTitle(list, (Integer) row[0]));
        }
        // An employee's list holds the employee's reports.
        list.finish();
        // The second argument is added to the login, here marking the user as an employee.
        driver.logIn("u1", "\"role\":\"Employee\"");
        list = driver.open(ReportsListActivity.class, null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_reports_employee).getVisibility());
        assertEquals("Monthly revenue", chartTitle(list, R.id.ll_report_employee_revenue));
    }

    @Test
    public void reportPageGetsTheWholePassword() {
        // The login keeps the password the user typed; nothing in the app opens the report page, so the test does.
        com.cytevik.mpos.util.SecurePreferences.getInstance().putString("password", "pa&ss");
        android.app.Activity report = driver.open(com.cytevik.mpos.ui.activity.ReportActivity.class, null);
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) report.findViewById(R.id.wv_report))
                .getLastLoadedUrl();
        // The password contains an ampersand, so getQueryParameter gives back the whole pa&ss only
        // if the ampersand was encoded in the URL; otherwise it would split the value into two
        // parameters.
        assertEquals(url, "pa&ss", android.net.Uri.parse(url).getQueryParameter("userPassword"));
    }

    /** Taps the list's row and answers the title of the chart it opens, then goes back to the list. */
    private String chartTitle(android.app.Activity list, int row) {
        driver.tap(list.findViewById(row));
        android.app.Activity chart = driver.front();
        String title = ((TextView) chart.findViewById(R.id.tv_toolbar_title)).getText().toString();
        driver.tap(chart.findViewById(R.id.iv_toolbar_back));
        // The toolbar's back icon should finish the chart, so the next tap lands on the list
        // again.
        assertTrue(chart.isFinishing());
        driver.settle(Duration.ofSeconds(1), null);
        return title;
    }

    /**
     * The payroll tile on the dashboard should open the payroll screen for the first cycle,
     * showing that cycle's label and dates.
     */
    @Test
    public void payrollFromTheDashboardShowsThePeriodsPay() {
        // The cycle id 5 is expected back as payroll_id=5 in the payroll request.
        backend.answer("GET", "api/Centers/c1/PayrollCycles", 200, "{\"payroll_cycle\":[{\"id\":5,"
                + "\"label\":\"December\",\"start_date\":\"2026-12-01T00:00:00\",\"end_date\":\"2026-12-15T00:00:00\"}]}");
        backend.answer("GET", "api/Employees/u1/Payroll", 200, "{\"pay_period_status\":2,"
                + "\"employee_payroll\":{\"salary\":1000,\"commission\":234.5,\"total_pay\":1234.5}}");
        openDashboard("{\"item_sales\":[]}");
        // The payroll tile has to be shown before it is tapped, which an empty item-sales reply
        // does not prevent.
        driver.assertShows(driver.front().getString(R.string.nav_payroll));
        driver.tap(driver.front().findViewById(R.id.db_payroll));
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        assertEquals("com.cytevik.mpos.screens.payroll.PayrollActivity", driver.front().getClass().getName());
        assertTrue(driver.sent("GET", "/api/Employees/u1/Payroll").pathAndQuery.contains("payroll_id=5"));
        List<String> texts = driver.visibleTexts();
        // The label is followed by the cycle's start and end dates in day-month-year form, inside
        // parentheses.
        assertTrue(texts.toString(), texts.contains("December ( 01-12-2026 to 15-12-2026 )")
                && texts.contains("Total pay") && texts.contains("Current pay period"));
    }

    /**
     * A single service's consumables screen should list the appointment's products, send the token
     * and appointment id, and save them with a toast of the reply's message.
     */
    @Test
    public void consumablesOfAServiceShowTheAppointmentsProductsAndSave() {
        backend.answer("GET", "api/Appointments/AppointmentProducts", 200, "{\"appointment_products\":"
                + "[{\"product_id\":\"p1\",\"product_name\":\"Hair dye\",\"units_used\":2,"
                + "\"volume_type_abbreviation\":\"ml\"}]}");
        backend.answer("GET", "api/Appointments/ServiceProducts", 200, "{\"service_products\":[]}");
        backend.answer("POST", "api/Appointments/SaveAppointmentProducts", 200, "{\"message\":\"Saved\"}");
        // The activity reads the appointment id, service id and service name from these extras.
        Intent extras = new Intent()
                .putExtra("appointment_id", "a1").putExtra("service_id", "s1").putExtra("service_name", "Colour");
        android.app.Activity screen = driver.open(ConsumablesActivity.class, extras);
        assertEquals(ConsumablesActivity.class, screen.getClass());
        RecyclerView rows = screen.findViewById(R.id.recyclerview);
        List<String> texts = new java.util.ArrayList<>();
        // Only rows that are laid out count; rows without a consumable_name view are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.consumable_name);
            if (name != null) {
                texts.add(name.getText().toString());
            }
        }
        assertTrue(texts.toString(), String.join("|", texts).contains("Hair dye"));
        BackendServer.Request load = driver.sent("GET", "/api/Appointments/AppointmentProducts");
        // The Authorization value has to equal the session's access token exactly.
        assertEquals(AppSession.getInstance().getAccessToken(), load.authorization);
        assertTrue(load.pathAndQuery, load.pathAndQuery.contains("AppointmentId=a1"));
        driver.tap(screen.findViewById(R.id.action_view));
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(driver.sent("POST", "/api/Appointments/SaveAppointmentProducts").body.contains("p1"));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A save answered with status 200 but with an Error object should toast that error's message
     * and keep the screen open.
     */
    @Test
    public void consumablesSaveAnsweredWithAnErrorShowsItAndStays() {
        backend.answer("GET", "api/Appointments/AppointmentProducts", 200, "{\"appointment_products\":"
                + "[{\"product_id\":\"p1\",\"product_name\":\"Hair dye\",\"units_used\":2}]}");
        backend.answer("GET", "api/Appointments/ServiceProducts", 200, "{\"service_products\":[]}");
        backend.answer("POST", "api/Appointments/SaveAppointmentProducts", 200, "{\"Error\":{\"Message\":\"Stock locked\"}}");
        android.app.Activity screen = driver.open(ConsumablesActivity.class, new Intent()
                .putExtra("appointment_id", "a1").putExtra("service_id", "s1").putExtra("service_name", "Colour"));
        driver.tap(screen.findViewById(R.id.action_view));
        driver.settle(Duration.ofSeconds(10), null);
        assertEquals("Stock locked", ShadowToast.getTextOfLatestToast());
        // isFinishing being false shows that the error did not close the screen.
        assertTrue(!screen.isFinishing());
    }

    /**
     * An audit should look up a scanned code, list the product, save it with the audit, and then
     * submit.
     */
    @Test
    public void auditScansAProductCountsItAndSubmits() throws Exception {
        // Camera permission is granted up front so that the scan view can open without the
        // permission prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA);
        // The center has stock, so the audit's actions show (with none, the screen asks for a reconciliation first).
        backend.answer("GET", "v1/inventory/audits/current_stock", 200, "{\"total\":1,\"produts_for_inventory_audit\":[]}");
        // The manager may audit and transfer stock, so the drawer offers Audit.
        backend.answer("GET", "api/Employees/u1/Roles", 200, "{\"SecurityRoles\":[{\"Id\":\"r1\",\"Name\":\"Manager\","
                + "\"Permissions\":[{\"ObjectName\":\"Inventory\",\"PermissionBitMask\":3}]}]}");
        // The roles reply is registered before the home screen opens, because the drawer items
        // depend on it.
        driver.openHome();
        driver.tapDrawerItem("Audit");
        AuditActivity audit = (AuditActivity) driver.front();
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        driver.tap(audit.findViewById(R.id.add_audit_product));
        driver.settle(Duration.ofSeconds(2), null);
        driver.tap(audit.findViewById(R.id.cam_scan_view));
        driver.settle(Duration.ofSeconds(2), null);
        // The product reply is swapped in only now, so the earlier stock check still sees an empty
        // list.
        backend.answer("GET", "v1/inventory/audits/current_stock", 200, "{\"total\":1,\"produts_for_inventory_audit\":"
                + "[{\"product_id\":\"p9\",\"product_name\":\"Argan oil\",\"product_code\":\"4006381333931\"}]}");
        // The camera's decoder hands the fragment's callback a decoded code; the beep plays a short sound.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
        // The scanner's private barcodeCallback field is read by reflection from the fragment held
        // in the audit container, and it is handed an EAN-13 result directly.
        Object scan = audit.getSupportFragmentManager().findFragmentById(R.id.audit_type_container);
        java.lang.reflect.Field decoded = ScanProductFragment.class.getDeclaredField("barcodeCallback");
        decoded.setAccessible(true);
        ((com.journeyapps.barcodescanner.BarcodeCallback) decoded.get(scan)).barcodeResult(
                new com.journeyapps.barcodescanner.BarcodeResult(new com.google.zxing.Result("4006381333931",
                        null, null, com.google.zxing.BarcodeFormat.EAN_13), null));
        driver.runFor(Duration.ofSeconds(2));
        driver.settle(Duration.ofSeconds(10), null);
        // The scanned code is sent as SearchValue to the stock lookup.
        assertTrue(driver.sent("GET", "/v1/inventory/audits/current_stock").pathAndQuery.contains("SearchValue=4006381333931"));
        RecyclerView rows = audit.findViewById(R.id.scanned_products_view);
        assertEquals("Argan oil", ((TextView) rows.getChildAt(0).findViewById(R.id.product_name)).getText().toString());
        backend.answer("POST", "v1/inventory/audit", 200, "{\"is_audit_saved\":true}");
        backend.answer("POST", "v1/inventory/audit/submit", 200, "{\"is_audit_submitted\":true}");
        // Submit appears twice in this list, so it is tapped twice; each tap is followed by one
        // second of run time and a settle.
        for (int button : new int[] {R.id.add_scanned_products, R.id.add_products, R.id.submit_audit, R.id.submit_audit}) {
            driver.tap(audit.findViewById(button));
            driver.runFor(Duration.ofSeconds(1));
            driver.settle(Duration.ofSeconds(5), null);
        }
        // Each POST is reduced to its path without the query, plus whether its body mentions p9,
        // for example "/v1/inventory/audit true".
        List<String> sent = new java.util.ArrayList<>();
        for (BackendServer.Request r : backend.requests()) {
            if (r.method.equals("POST")) {
                sent.add(r.pathAndQuery.replaceAll("\\?.*", "") + " " + r.body.contains("p9"));
            }
        }
        // The save carries the scanned product, and the submit request carries no product.
        assertTrue(sent.toString(), sent.contains("/v1/inventory/audit true") && sent.contains("/v1/inventory/audit/submit false"));
        assertEquals("Audit submitted", ShadowToast.getTextOfLatestToast());
        // The loaded session is a singleton of this JVM: the later tests start from a login.
        driver.play("logoutUser", null);
    }

    /**
     * When a request fails with status 500, connect should toast a generic error, and payroll
     * should offer a retry that works once the cycles load.
     */
    @Test
    public void refusedRequestsShowTheScreensOwnMessages() {
        // Connect's notifications path needs the employee id that the terminal settings put into
        // the session.
        String employee = employeeFromTerminalSettings();
        backend.answer("GET", "v1/connect/" + employee + "/notifications", 500, "{}");
        driver.play("launch_collaborate", null);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        backend.answer("GET", "api/Centers/c1/PayrollCycles", 500, "{}");
        openDashboard("{\"item_sales\":[]}");
        driver.tap(driver.front().findViewById(R.id.db_payroll));
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        // The retry string comes from the screen's resources, so the check does not depend on the
        // language.
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains(driver.front().getString(R.string.retry)));
        // The retry now gets a cycle with id 5, which should lead to the payroll request; once it
        // succeeds, the retry text disappears.
        backend.answer("GET", "api/Centers/c1/PayrollCycles", 200, "{\"payroll_cycle\":[{\"id\":5,\"label\":\"December\"}]}");
        driver.tap(driver.front().findViewById(R.id.retryText));
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(String.valueOf(backend.requests()), driver.sent("GET", "/api/Employees/u1/Payroll") != null);
        assertTrue(driver.visibleTexts().toString(), !driver.visibleTexts().contains(driver.front().getString(R.string.retry)));
    }

    /**
     * The multiple consumables screen should load each service's products when that service is
     * picked, and save the appointment with the BOM version it received.
     */
    @Test
    public void multipleConsumablesLoadEachServiceAndSaveTheSelectedOnes() {
        backend.answer("GET", "api/Appointments/AppointmentProducts", 200, "{\"appointment_products\":"
                + "[{\"product_id\":\"p1\",\"product_name\":\"Hair dye\",\"units_used\":2}]}");
        // The bom_version_id b1 from this reply is expected again in the save body.
        backend.answer("GET", "api/Appointments/ServiceProducts", 200, "{\"bom_version_id\":\"b1\",\"service_products\":"
                + "[{\"product_id\":\"p2\",\"product_name\":\"Toner\"}]}");
        backend.answer("POST", "api/Appointments/SaveAppointmentProducts", 200, "{\"message\":\"Saved\"}");
        // The service ids and names are parallel lists: s1 with the first name, and s2 with the
        // second.
        Intent extras = new Intent().putExtra("appointment_id", "a1")
                .putStringArrayListExtra("service_ids", new java.util.ArrayList<>(java.util.Arrays.asList("s1", "s2")))
                .putStringArrayListExtra("service_names", new java.util.ArrayList<>(java.util.Arrays.asList("Colour", "Cut")));
        android.app.Activity screen = driver.open(com.cytevik.mpos.screens.consumables.MultipleConsumablesActivity.class, extras);
        // On opening, the products of the first service, s1, are loaded.
        assertTrue(driver.sent("GET", "/api/Appointments/ServiceProducts").pathAndQuery.contains("ServiceId=s1"));
        driver.assertShows("Colour", "Hair dye");
        ((android.widget.Spinner) screen.findViewById(R.id.service_spinner)).setSelection(1);
        driver.settle(Duration.ofSeconds(5), null);
        assertTrue(driver.sent("GET", "/api/Appointments/ServiceProducts").pathAndQuery.contains("ServiceId=s2"));
        driver.tap(screen.findViewById(R.id.action_view));
        String body = driver.sent("POST", "/api/Appointments/SaveAppointmentProducts").body;
        assertTrue(body, body.contains("\"appointment_id\":\"a1\"") && body.contains("\"bom_version_id\":\"b1\"")
                && body.contains("\"product_id\":\"p1\""));
        driver.assertShows("[toast] Saved");
    }

    /**
     * Composing a message in connect should search the recipients by name, send to the one picked,
     * and toast that it was sent.
     */
    @Test
    public void connectComposeSendsTheMessageToTheChosenEmployee() {
        String employee = employeeFromTerminalSettings();
        backend.answer("GET", "v1/connect/" + employee + "/notifications", 200, "{\"count\":0,\"notifications\":[]}");
        // Two employees are offered; typing "mia" should leave one chip suggestion that matches
        // the full name.
        backend.answer("GET", "v1/connect/c1/employees", 200, "{\"count\":2,\"employees\":[{\"EmployeeId\":\"e7\","
                + "\"EmployeeName\":\"Mia Holm\"},{\"EmployeeId\":\"e8\",\"EmployeeName\":\"Tom Berg\"}]}");
        backend.answer("POST", "v1/connect/" + employee + "/notification/send", 200, "{}");
        driver.play("launch_collaborate", null);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        android.app.Activity connect = driver.front();
        driver.tap(connect.findViewById(R.id.connect_fab));
        driver.settle(Duration.ofSeconds(10), null);
        // This call makes sure the employee list was requested before the recipients are searched.
        driver.sent("GET", "/v1/connect/c1/employees");
        com.pchmn.materialchips.ChipsInput recipients = connect.findViewById(R.id.chips_input);
        recipients.getEditText().setText("mia");
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        recipients.findViewsWithText(found, "Mia Holm", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view carries the matching name, so found.get(0) is the suggestion to tap.
        assertEquals(1, found.size());
        driver.tap(found.get(0));
        ((EditText) connect.findViewById(R.id.et_message)).setText("Team meeting at 5");
        driver.tap(connect.findViewById(R.id.iv_send_message));
        String body = driver.sent("POST", "/v1/connect/" + employee + "/notification/send").body;
        // Only e7 is in to_list, so the second employee was not added.
        assertTrue(body, body.contains("\"to_list\":[\"e7\"]") && body.contains("\"message\":\"Team meeting at 5\""));
        driver.assertShows("[toast] Message sent");
    }

    /**
     * The drawer's connect item should open the connect screen with the employee's notifications.
     */
    @Test
    public void connectFromTheDrawerListsTheEmployeesMessages() {
        // Connect is turned on in both the organization's general settings and the center's
        // settings before the appointment screen is launched through the bridge with an empty JSON
        // argument.
        backend.answer("GET", "v1/organizations/settings/general", 200, "{\"enable_connect\":true}");
        backend.answer("GET", "api/Centers/c1/GeneralSettings", 200, "{\"Settings\":{\"EnableConnect\":true,\"Labels\":{}}}");
        backend.answer("GET", "v1/connect/u1/notifications", 200, "{\"count\":1,\"notifications\":"
                + "[{\"date\":\"2026-12-16T09:00:00\",\"message\":\"Room 2 is free\",\"sender\":\"Bea Lind\"}]}");
        driver.play("launch_appt_v1", "{}");
        driver.runFor(Duration.ofSeconds(2));
        driver.settle(Duration.ofSeconds(10), null);
        driver.tapDrawerItem("Cytevik Connect");
        assertEquals("com.cytevik.mpos.screens.connect.CytevikConnectActivity", driver.front().getClass().getName());
        driver.assertShows("Room 2 is free", "Bea Lind");
    }

    /**
     * The performance and summary tabs should show the employee's figures from their replies.
     */
    @Test
    public void dashboardPerformanceAndSummaryTabsShowTheEmployeesFigures() {
        backend.answer("GET", "api/Employees/u1/Performance", 200, "{\"employee_preformance\":{\"attendance\":85,"
                + "\"goal_attendance\":90,\"punctuality\":77}}");
        // All three dashboards are turned on, and the item-sales reply also carries guest and
        // appointment counts for the summary tab.
        openDashboard("{\"Settings\":{\"EnableSalesDashboards\":true,\"EnablePerformanceDashboards\":true,"
                + "\"EnableSummaryDashboards\":true}}", "{\"item_sales\":[],\"guest_sales\":{\"number_of_guests\":41,"
                + "\"number_of_new_guests\":7},\"appointment_sales\":{\"walkins\":5,\"online\":12}}");
        View tabs = driver.front().findViewById(R.id.tabs);
        driver.tapText(tabs, "Performance");
        driver.settle(Duration.ofSeconds(10), null);
        // The figures 85, 90 and 77 appear as percentages with two decimals.
        driver.assertShows("ATTENDANCE", "85.00%", "90.00%", "77.00%");
        driver.tapText(tabs, "Summary");
        driver.settle(Duration.ofSeconds(10), null);
        List<String> summary = driver.visibleTexts();
        // The joined texts must have "New guests" directly followed by 7, and later "Total guests"
        // directly followed by 41.
        assertTrue(summary.toString(), String.join("|", summary).matches(".*New guests\\|7\\|.*Total guests\\|41\\|.*"));
    }

    /**
     * The tips tab should ask for today's tips for the session's employee and show each invoice's
     * items and tip.
     */
    @Test
    public void dashboardTipsTabShowsTheDaysTipsByInvoiceAndItem() {
        String employee = employeeFromTerminalSettings();
        // Today's date in yyyy-MM-dd form is used both in the reply and in the expected StartDate,
        // so the invoice falls on the day that the tab requests.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        backend.answer("GET", "v1/organizations/settings/appointmentbook", 200,
                "{\"Settings\":{\"EnableTipAndSSGDashboards\":true}}");
        backend.answer("GET", "api/Employees/TipsAndSSG", 200, "{\"IsPayPeriod\":false,\"Tips\":[{\"InvoiceNo\":\"INV-5\","
                + "\"InvoiceDate\":\"" + today + "T10:00:00\",\"GuestName\":\"Lena Berg\",\"TipAmount\":12.5,"
                + "\"SSGAmount\":0,\"TipItems\":[{\"ItemType\":0,\"ItemName\":\"Haircut\"}]}]}");
        backend.answer("GET", "api/Centers/c1/InvoiceSettings", 200, "{\"Settings\":{\"TipSettings\":{\"EnableTips\":true}}}");
        // The location and invoice settings are both fetched and settled before launching, so that
        // the tips dashboard and tips themselves are turned on when the screen reads them.
        SettingsManager.getInstance().fetchLocationSettings(RuntimeEnvironment.getApplication(),
                AppSession.getInstance().getAccessToken(), "c1");
        SettingsManager.getInstance().fetchCenterInvoiceSettings(RuntimeEnvironment.getApplication(), "c1",
                AppSession.getInstance().getAccessToken());
        driver.settle(Duration.ofSeconds(10), null);
        driver.play("launch_dashboard_screen", null);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        String sent = driver.sent("GET", "/api/Employees/TipsAndSSG").pathAndQuery;
        assertTrue(sent, sent.contains("StartDate=" + today) && sent.contains("EmployeeId=" + employee));
        // The tip of 12.5 appears as 12.50.
        driver.assertShows("INV-5", "Haircut", "12.50");
    }

    /**
     * With the Commission Settings permission, the dashboard should load the first pay period's
     * commissions, and a row should open that invoice's details.
     */
    @Test
    public void dashboardCommissionsTabShowsThePeriodsCommissionsAndARowOpensItsInvoices() {
        backend.answer("GET", "api/Employees/u1/Roles", 200, "{\"SecurityRoles\":[{\"Id\":\"r1\",\"Name\":\"Manager\","
                + "\"Permissions\":[{\"ObjectName\":\"Commission Settings\",\"PermissionBitMask\":1}]}]}");
        // The user settings are fetched after the roles reply is registered, so the permission is
        // in place before the dashboard reads it.
        SettingsManager.getInstance().fetchUserSettings(RuntimeEnvironment.getApplication(),
                AppSession.getInstance().getAccessToken(), "c1", "u1");
        // An empty Settings object replaces any dashboard flags that an earlier test left in the
        // location settings.
        backend.answer("GET", "v1/organizations/settings/appointmentbook", 200, "{\"Settings\":{}}");
        SettingsManager.getInstance().fetchLocationSettings(RuntimeEnvironment.getApplication(),
                AppSession.getInstance().getAccessToken(), "c1");
        driver.settle(Duration.ofSeconds(10), null);
        backend.answer("GET", "api/Employees/PayPeriods", 200, "{\"PayPeriod\":[{\"id\":1,\"name\":\"Monthly\","
                + "\"start_date\":\"2026-12-01T00:00:00\",\"end_date\":\"2026-12-31T00:00:00\"}]}");
        backend.answer("GET", "api/Employees/EmployeeCommission", 200, "{\"CommissionCalculated\":true,"
                + "\"EmployeeCommissions\":[{\"InvoiceNumber\":\"INV-9\",\"InoviceDate\":\"2026-12-10T10:00:00\","
                + "\"GuestName\":\"Lena Berg\",\"CommissionsItem\":[{\"Commissions\":15.5,\"Item\":\"Haircut\",\"FreeServiceCommission\":0}]}]}");
        driver.play("launch_dashboard_screen", null);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        String sent = driver.sent("GET", "/api/Employees/EmployeeCommission").pathAndQuery;
        // The start date is the pay period's start, with its colons percent-encoded in the query.
        assertTrue(sent, sent.contains("StartDate=2026-12-01T00%3A00%3A00") && sent.contains("CenterId=c1"));
        RecyclerView rows = driver.front().findViewById(R.id.rv_commissions_pay_period);
        // The invoice date appears as day, short month and year, and the 15.5 commission appears
        // as 15.50.
        driver.assertShows("10 Dec 2026", "15.50");
        driver.tap(rows.getChildAt(0).findViewById(R.id.tv_show_details));
        driver.settle(Duration.ofSeconds(5), null);
        assertEquals("com.cytevik.mpos.screens.reports.DashboardInvoicesActivity", driver.front().getClass().getName());
        driver.assertShows("INV-9");
    }
}
