/*
 * Each test starts the app against a local test backend that serves the example data. Answers are
 * added for the session's roles, the center's therapists, the day's appointments and the settings,
 * and then the bridge file's messages are replayed so the book opens for the signed-in user. Tests
 * drive the screens through AppDriver (tap, settle, front) and check both what is shown and what
 * the backend received. Teardown settles open requests, stops the backend, and clears the cached
 * Flutter engines and the book's static status filters, so that tests sharing one process do not
 * see each other's state.
 */
package com.cytevik.mpos.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewFragment;
import com.cytevik.mpos.screens.appointmentdetail.AppointmentDetailsActivity;
import com.cytevik.mpos.ui.activity.FilterActivity;
import com.cytevik.mpos.start.AppDriver;
import com.google.gson.JsonParser;

import app.event.ApptUpdateModelEvent;

import io.flutter.embedding.engine.FlutterEngineCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import standin.BackendServer;
import standin.SignalRHub;

/**
 * The appointment book and what it opens: the book from the intent the program uses, after the
 * Dart side's login_response has set the session, on answers given to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppointmentBookTest {
    /**
     * Fixed once per class load as an ISO date; every canned time is built on it, so the answers
     * fall on the page the book opens first.
     */
    private static final String DAY = LocalDate.now().toString();
    /** One group of the day: a guest's massage with a therapist, booked (status 1). */
    static final String APPOINTMENT = "{\"appointment_id\":\"a1\",\"appointment_group_id\":\"g1\","
            + "\"invoice_id\":\"i1\",\"start_time\":\"" + DAY + "T10:00:00\",\"end_time\":\"" + DAY + "T11:00:00\","
            + "\"status\":0,\"service\":{\"id\":\"s1\",\"name\":\"Deep Massage\",\"override_product_consumption\":false,\"override_default_product_consumption\":false},"
            + "\"guest\":{\"id\":\"guest1\",\"first_name\":\"Mia\",\"last_name\":\"Lund\",\"mobile\":{\"number\":\"5550100\"}},"
            + "\"therapist\":{\"id\":\"t1\",\"first_name\":\"Tom\",\"last_name\":\"Berg\"}}";

    /**
     * Serves canned answers by method and path and records each request for the checks.
     */
    private BackendServer backend;
    /**
     * Drives the started app: taps, waits with settle, and reports the front screen and what it
     * shows.
     */
    private AppDriver driver;

    /**
     * The example data's session load, with a role that may use the book and change its appointments (bit 10 of
     * Appointments, set in every role, would make the details' status actions read-only); the book's day answered with rows.
     */
    @Before
    public void setUp() throws Exception {
        // A later answer for a method and path takes the place of an earlier one, which
        // blockOutDetails relies on when it answers the day again.
        backend = BackendServer.start(new File("example/data"));
        // 1023 sets bits 0 through 9 of Appointments and leaves bit 10 clear.
        backend.answer("GET", "api/Employees/u1/Roles", 200, "{\"SecurityRoles\":[{\"Id\":\"r1\",\"Name\":\"Manager\","
                + "\"CanAccessAppointmentBook\":true,\"Permissions\":[{\"ObjectName\":\"Appointments\",\"PermissionBitMask\":1023},"
                + "{\"ObjectName\":\"EmployeeBreak\",\"PermissionBitMask\":1}]}]}");
        // The center's therapists: the signed-in u1 is one, so the book's menu offers block-out time.
        backend.answer("GET", "api/Employees/Therapists", 200, "{\"Therapists\":[{\"Id\":\"u1\",\"FullName\":\"Anna Berg\"}]}");
        backend.answer("GET", "v1/Appointments", 200, "[" + APPOINTMENT + "]");
        backend.answer("GET", "v1/organizations/settings/all", 200, "{\"general\":{\"fresh_chat_config\":{\"enabled\":false}},\"packages\":{},\"appointment_book\":{}}");
        backend.answer("GET", "v1/organizations/settings/employee", 200, "{\"mobile_checkin\":true}");
        // Started only after the answers are in place, since the book's first loads go out during
        // startup.
        driver = AppDriver.startApp(backend);
        // Each line that is neither empty nor a # comment is a method name, one space, then its
        // payload, with $BASE_URL swapped for this backend's address; a line with no space makes
        // indexOf return -1, and substring then throws.
        for (String line : Files.readAllLines(new File("example/bridge.txt").toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                int space = line.indexOf(' ');
                driver.play(line.substring(0, space), line.substring(space + 1).replace("$BASE_URL", backend.url()));
            }
        }
    }

    @After
    public void tearDown() {
        // A request still open at a test's end (a block-out update) is handled here, not left to fail
        // against the stopped backend while the next test starts.
        driver.settle(Duration.ofSeconds(5), null);
        backend.stop();
        // Cached Flutter engines are dropped so that none outlives this test.
        FlutterEngineCache.getInstance().clear();
        // The book's filters are static, and this class's tests share one process.
        AppointmentListNewFragment.statusFilters.clear();
    }

    /** Hands the finishing screen's result to the screen that started it for one, as Android does. */
    private void returnResult(Activity from, Activity to) {
        // Uses the intent the receiving screen started for a result when there is one, so its
        // request code matches; otherwise a plain intent for the finishing screen's class is used.
        // The finishing screen's result code and data are then delivered to the receiving screen.
        Intent started = shadowOf(to).peekNextStartedActivityForResult() != null
                ? shadowOf(to).getNextStartedActivityForResult().intent : new Intent(to, from.getClass());
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        driver.settle(Duration.ofSeconds(5), null);
    }

    @Test
    public void bookShowsTheDaysAppointments() {
        // Setup leaves the book in front with the one answered group shown.
        assertEquals(AppointmentListNewActivity.class, driver.front().getClass());
        driver.assertShows("Mia");
        driver.assertShows("Deep Massage");
        driver.assertShows("Tom Berg");
        LocalDate today = LocalDate.now();
        // The book asks for today's page first, then the pages beside it.
        assertTrue(backend.requests().toString(), backend.requests().stream().map(r -> r.pathAndQuery).anyMatch(day ->
                day.startsWith("/v1/Appointments") && day.contains("center_Id=c1") && day.contains("start_Date=" + today
                + "T00%3A00%3A00") && day.contains("end_Date=" + today.plusDays(1) + "T00%3A00%3A00")));
    }

    @Test
    public void statusFilterHidesTheOtherAppointments() {
        Activity book = driver.front();
        // The filter screen is started from the book, so its result has to be handed back by
        // returnResult.
        driver.tap(book.findViewById(R.id.filter_layout));
        driver.settle(Duration.ofSeconds(3), null);
        Activity filter = driver.front();
        assertEquals(FilterActivity.class, filter.getClass());
        // Picks only the closed status, which the day's single group does not have.
        driver.tap(filter.findViewById(R.id.tv_status_closed));
        driver.tap(filter.findViewById(R.id.btn_apply));
        returnResult(filter, book);
        // The book's resume shows the day through the filter it took.
        driver.pauseAndResume(book);
        // With its one group filtered out, the day shows the empty text.
        driver.assertShows("No appointments");
        assertTrue(!driver.visibleTexts().contains("Deep Massage"));
    }

    @Test
    public void drawerCheckInSendsTheDevicesWorkTimeEntry() {
        // Answered here, because setup registers no check-in response.
        backend.answer("POST", "v1/employees/CheckIn", 200, "{\"EmployeeCheckedIn\":true}");
        assertEquals(AppointmentListNewActivity.class, driver.front().getClass());
        driver.tapDrawerItem("Check in");
        String body = driver.sent("POST", "/v1/employees/CheckIn").body;
        // The body must carry the center id and a device_name key; the value of device_name is not
        // checked.
        assertTrue(body, body.contains("\"CenterId\":\"c1\"") && body.contains("\"device_name\""));
        // Toasts appear among the driver's shown texts with a [toast] prefix.
        driver.assertShows("[toast] " + driver.front().getString(R.string.employee_check_in_success));
    }

    /** Taps the day's row; the details screen opens and loads the group's invoice. */
    private Activity openDetails() {
        return openDetails("");
    }

    /** As openDetails, with the invoice's lines (",\"InvoiceServices\":[...]") in the answer. */
    private Activity openDetails(String lines) {
        // Registered before the tap, because the details screen asks for the invoice as it opens;
        // the given lines are spliced into the Invoice object before its closing braces.
        backend.answer("GET", "api/v2.0/Invoices/i1", 200, "{\"Invoice\":{\"Id\":\"i1\",\"InvoiceNumber\":\"INV-7\","
                + "\"AppointmentGroupId\":\"g1\",\"Guest\":{\"Id\":\"guest1\",\"FirstName\":\"Mia\",\"LastName\":\"Lund\"}" + lines + "}}");
        // rl_appt_item is the day's row; with one group there is only one to find.
        driver.tap(driver.front().findViewById(R.id.rl_appt_item));
        driver.settle(Duration.ofSeconds(5), null);
        return driver.front();
    }

    @Test
    public void tappedAppointmentOpensItsDetailsAndAsksForItsInvoice() {
        assertEquals(AppointmentDetailsActivity.class, openDetails().getClass());
        // Called for the request, not its value, as the check that the invoice was asked for.
        driver.sent("GET", "/api/v2.0/Invoices/i1");
        driver.assertShows("Mia Lund");
    }

    @Test
    public void detailsCheckInSetsTheGroupsStatus() {
        backend.answer("POST", "api/Appointments/SetStatus/", 200, "{}");
        driver.tap(openDetails().findViewById(R.id.ll_status_check_in));
        driver.settle(Duration.ofSeconds(5), null);
        String body = driver.sent("POST", "/api/Appointments/SetStatus").body;
        // Check-in must send the group's id with Status 2.
        assertTrue(body, body.contains("\"AppointmentGroupId\":\"g1\"") && body.contains("\"Status\":2"));
    }

    @Test
    public void refusedStatusChangeShowsTheCodesMessage() {
        // A 400 answer, whatever its body, must yield the status-change failure toast.
        backend.answer("POST", "api/Appointments/SetStatus/", 400, "{}");
        Activity details = openDetails();
        driver.tap(details.findViewById(R.id.ll_status_check_in));
        driver.settle(Duration.ofSeconds(5), null);
        driver.assertShows("[toast] " + details.getString(R.string.appointment_status_changing_failed));
    }

    /** The group's massage, booked with its therapist. */
    private static final String SERVICE_LINE = ",\"InvoiceServices\":[{\"AppointmentService\":{\"AppointmentId\":\"a1\","
            + "\"InvoiceItemId\":\"ii1\",\"Service\":{\"Id\":\"s1\",\"Name\":\"Deep Massage\",\"HasAddOns\":true},\"StartTime\":\"" + DAY + "T10:00:00\","
            + "\"EndTime\":\"" + DAY + "T11:00:00\",\"RequestedTherapist\":{\"Id\":\"t1\",\"FirstName\":\"Tom\"}}}]";

    /** The sheet shown over the details screen under this tag. */
    private android.app.Dialog sheet(Activity details, String tag) {
        // Throws a NullPointerException if no fragment carries the tag.
        return ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) details)
                .getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void addOnRaisedFromNoneIsAddedToTheServicesAppointment() {
        // One add-on with zero duration and a final price of 10, for the service s1 that
        // SERVICE_LINE names.
        backend.answer("GET", "api/Services/s1/AddOns", 200, "{\"AddOns\":[{\"Id\":\"ad1\",\"Name\":\"Hot Stones\","
                + "\"Duration\":0,\"Price\":{\"Final\":10}}]}");
        backend.answer("POST", "api/Appointments/", 200, "{\"AddOnAppointmentId\":\"a9\"}");
        Activity details = openDetails(SERVICE_LINE);
        driver.tap(details.findViewById(R.id.tv_appt_addons_names));
        driver.settle(Duration.ofSeconds(5), null);
        // The add-ons list lives in the sheet tagged AddOnsBottomSheet2, not among the activity's
        // own views.
        RecyclerView rows = sheet(details, "AddOnsBottomSheet2").findViewById(R.id.rv_addons_list);
        // Taps the increment button of the picker in the list's second child, raising that row's
        // count from none.
        driver.tap(((com.cytevik.mpos.ui.custom.CustomNumberPicker) rows.getChildAt(1).findViewById(R.id.iv_add_on_action))
                .getIncreamentBtn());
        driver.settle(Duration.ofSeconds(5), null);
        BackendServer.Request sent = driver.sent("POST", "/api/Appointments/");
        // The add-on request must name appointment a1 in its path and the add-on ad1 as ServiceId;
        // both parts are printed if the check fails.
        assertTrue(sent.pathAndQuery + " " + sent.body, sent.pathAndQuery.contains("a1") && sent.body.contains("\"ServiceId\":\"ad1\""));
    }

    /** Taps the book's menu (the toolbar's more button) and then its first item, the list/calendar toggle, whose title it answers. */
    private String tapModeToggle(Activity book) {
        driver.tap(book.findViewById(R.id.iv_more));
        android.widget.ListView items = (android.widget.ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // The title is read before the tap, since the same item reads list or calendar depending
        // on the mode it would switch to.
        String title = ((android.view.MenuItem) items.getAdapter().getItem(0)).getTitle().toString();
        // Child 0 of the popup's list is the item whose title was just read.
        driver.tap(items.getChildAt(0));
        driver.settle(Duration.ofSeconds(2), null);
        return title;
    }

    @Test
    public void menusCalendarShowsTheDayViewAndListShowsTheListAgain() {
        Activity book = driver.front();
        assertEquals(book.getString(R.string.calender_menu), tapModeToggle(book));
        // After switching to the calendar, every built page must show the week view and hide the
        // list.
        assertPagesShow(book, R.id.weekView);
        assertEquals(book.getString(R.string.list_menu), tapModeToggle(book));
        assertPagesShow(book, R.id.swipeRefresh);
    }

    /** Each day page of the book shows this view (the day view or the list), not the other. */
    private static void assertPagesShow(Activity book, int shown) {
        // The two ids are complements: passing either one checks that the other is GONE.
        int other = shown == R.id.weekView ? R.id.swipeRefresh : R.id.weekView;
        for (androidx.fragment.app.Fragment page : ((androidx.fragment.app.FragmentActivity) book).getSupportFragmentManager().getFragments()) {
            // Pages without a view, whether not yet created or already torn down, are skipped.
            if (page instanceof AppointmentListNewFragment && page.getView() != null) {
                assertEquals(android.view.View.VISIBLE, page.getView().findViewById(shown).getVisibility());
                assertEquals(android.view.View.GONE, page.getView().findViewById(other).getVisibility());
            }
        }
    }

    /** The push's Open: the book as its receiver starts it (the system's task stack), with the push's invoice. */
    @Test
    public void openedPushShowsItsAppointmentsDetails() {
        backend.answer("GET", "api/v2.0/Invoices/i1", 200, "{\"Invoice\":{\"Id\":\"i1\",\"InvoiceNumber\":\"INV-7\","
                + "\"AppointmentGroupId\":\"g1\",\"Guest\":{\"Id\":\"guest1\",\"FirstName\":\"Mia\",\"LastName\":\"Lund\"}}}");
        // The book is expected to forward straight to the details of invoice i1, which is why the
        // invoice is answered before the open.
        driver.open(AppointmentListNewActivity.class, new Intent().putExtra("InvoiceId", "i1").putExtra("RequestAction", "ApptDetails")
                .putExtra("pushData", "{\"InvoiceId\":\"i1\",\"MessageType\":3}"));
        driver.settle(Duration.ofSeconds(5), null);
        assertEquals(AppointmentDetailsActivity.class, driver.front().getClass());
        driver.sent("GET", "/api/v2.0/Invoices/i1");
        driver.assertShows("Mia Lund", "INV-7");
    }

    @Test
    public void cancelOffersTheReasonsAndTheBookDropsTheCancelledGroup() {
        backend.answer("GET", "v1/appointments/g1/Cancel/Checks", 200, "{\"has_payments_or_redemptions\":false,\"can_apply_cancellation_fee\":false}");
        backend.answer("GET", "api/Organizations/Reasons", 200, "{\"Reasons\":[{\"Id\":7,\"Name\":\"Sick\"},{\"Id\":9,\"Name\":\"Weather\"}]}");
        backend.answer("POST", "api/Appointments/Cancel", 200, "{\"IsAppointmentStatusSet\":true}");
        Activity book = driver.front();
        Activity details = openDetails();
        driver.tap(details.findViewById(R.id.ll_status_cancel));
        driver.settle(Duration.ofSeconds(5), null);
        BackendServer.Request checks = driver.sent("GET", "/v1/appointments/g1/Cancel/Checks");
        // The checks request must name the center and the invoice in its query and carry the
        // session's token in Authorization.
        assertTrue(checks.toString(), checks.pathAndQuery.contains("center_id=c1") && checks.pathAndQuery.contains("invoice_id=i1")
                && checks.authorization.contains("token-1"));
        driver.assertShows("[dialog]", "Sick");
        // Taken as the latest dialog, which after the checks is the reasons dialog just asserted.
        androidx.appcompat.app.AlertDialog reasons = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) reasons.findViewById(R.id.sp_reason)).setSelection(1);
        // Lets the spinner's selection land before the confirm; selection 1 is the second reason
        // in the answer's order, id 9, so the body must carry ReasonId 9.
        driver.settle(Duration.ofSeconds(1), null);
        driver.tap(reasons.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        String body = driver.sent("POST", "/api/Appointments/Cancel").body;
        assertTrue(body, body.contains("\"AppointmentGroupId\":\"g1\"") && body.contains("\"ReasonId\":9"));
        driver.settle(Duration.ofSeconds(3), null);
        // A successful cancel closes the details, leaving the book in front.
        assertEquals(book, driver.front());
        returnResult(details, book);
        // The backend's answer for the day still lists the group, so the empty day comes from the
        // book acting on the details' result.
        driver.assertShows("No appointments");
    }

    /**
     * One block-out type, id 7, with a duration of 30.
     */
    private static final String LUNCH = "{\"block_out_time_types\":[{\"id\":7,\"name\":\"Lunch\",\"duration\":30}]}";

    @Test
    public void menusBlockOutTimeAddsOneForTheSignedInEmployee() {
        backend.answer("GET", "v1/blockouttimes/types", 200, LUNCH);
        backend.answer("POST", "v1/employees/u1/blockouttimes", 200, "{}");
        driver.tap(driver.front().findViewById(R.id.iv_more));
        android.widget.ListView items = (android.widget.ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // Menu item 1 is the block-out entry; item 0 is the list/calendar toggle.
        assertEquals("Add block out time", ((android.view.MenuItem) items.getAdapter().getItem(1)).getTitle().toString());
        driver.tap(items.getChildAt(1));
        driver.settle(Duration.ofSeconds(5), null);
        // action_view is the form's save.
        driver.tap(driver.front().findViewById(R.id.action_view));
        String body = driver.sent("POST", "/v1/employees/u1/blockouttimes").body;
        // The saved entry must carry type 7 and a start at 09:30 on the test's day.
        assertTrue(body, body.contains("\"block_out_time_type_id\":7") && body.contains(DAY + "T09:30:00"));
    }

    /** The book's menu's Add block out time: the block-out form for the signed-in u1, on these types. */
    private Activity blockOutFormFromTheMenu(String types) {
        backend.answer("GET", "v1/blockouttimes/types", 200, types);
        driver.tap(driver.front().findViewById(R.id.iv_more));
        android.widget.ListView items = (android.widget.ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        driver.tap(items.getChildAt(1));
        driver.settle(Duration.ofSeconds(5), null);
        return driver.front();
    }

    @Test
    public void blockOutSaveWithoutATypeShowsTheCodesMessage() {
        // With an empty type list nothing can be selected, so the save has no type to send.
        Activity form = blockOutFormFromTheMenu("{\"block_out_time_types\":[]}");
        driver.tap(form.findViewById(R.id.action_view));
        driver.settle(Duration.ofSeconds(3), null);
        driver.assertShows("[toast] Select a block out type");
    }

    /** The book's day with a lunch block-out (b1) of the signed-in u1 beside the group; a tap on its row opens its details. */
    private Activity blockOutDetails() {
        // Answers the day again with a second row, block-out b1 of u1 from 12:00 to 12:45;
        // openHome reloads the book, so this answer is the one used.
        backend.answer("GET", "v1/Appointments", 200, "[" + APPOINTMENT + ",{\"appointment_id\":\"b1\",\"appointment_group_id\":\"bg1\",\"invoice_id\":\"bi1\",\"start_time\":\"" + DAY
                + "T12:00:00\",\"end_time\":\"" + DAY + "T12:45:00\",\"therapist\":{\"id\":\"u1\"},\"blockout\":{\"id\":7,\"name\":\"Lunch\"}}]");
        Activity book = driver.openHome();
        // The text view's parent is the block-out row that takes the tap.
        driver.tap((android.view.View) book.findViewById(R.id.block_out_text).getParent());
        driver.settle(Duration.ofSeconds(5), null);
        return driver.front();
    }

    /** A block-out named with a percent sign shows in the book's day under its name. */
    @Test
    public void blockOutNamedWithAPercentSignShowsInTheBook() {
        backend.answer("GET", "v1/Appointments", 200, "[" + APPOINTMENT + ",{\"appointment_id\":\"b1\",\"appointment_group_id\":\"bg1\",\"invoice_id\":\"bi1\",\"start_time\":\"" + DAY
                + "T12:00:00\",\"end_time\":\"" + DAY + "T12:45:00\",\"therapist\":{\"id\":\"u1\"},\"blockout\":{\"id\":7,\"name\":\"Training (50%)\"}}]");
        driver.openHome();
        // The percent sign must reach the screen as written, next to the appointment's service.
        driver.assertShows("Training (50%)", "Deep Massage");
    }

    @Test
    public void blockOutDeleteFromItsDetailsDeletesTheEntry() {
        backend.answer("DELETE", "v1/employees/u1/blockouttimes/b1", 200, "{}");
        Activity details = blockOutDetails();
        driver.assertShows("Lunch");
        driver.tap(details.findViewById(R.id.delete_block_out));
        driver.settle(Duration.ofSeconds(5), null);
        String path = driver.sent("DELETE", "/v1/employees/u1/blockouttimes/b1").pathAndQuery;
        // The delete must pass mode=0 and the center in its query, and the details screen must be
        // finishing afterward.
        assertTrue(path, path.contains("mode=0") && path.contains("center_id=c1"));
        assertTrue(details.isFinishing());
    }

    /** The book's block-out row opens its details, whose Edit opens the block-out form on the entry; Save updates it. */
    @Test
    public void blockOutRowsEditUpdatesTheEntry() {
        // The entry's own answer runs from 12:00 to 12:45 in center time, which the form shows as
        // a length of 00:45.
        backend.answer("GET", "v1/blockouttimes/b1", 200, "{\"block_out_time_id\":\"b1\",\"block_out_time_type\":{\"id\":7,\"name\":\"Lunch\"},"
                + "\"start_time_in_center\":\"" + DAY + "T12:00:00\",\"end_time_in_center\":\"" + DAY + "T12:45:00\"}");
        backend.answer("GET", "v1/blockouttimes/types", 200, LUNCH);
        backend.answer("PUT", "v1/employees/u1/blockouttimes/b1", 200, "{}");
        blockOutDetails();
        driver.assertShows("Lunch", "Edit");
        driver.tap(driver.front().findViewById(R.id.tv_toolbar_menu_item));
        driver.settle(Duration.ofSeconds(5), null);
        driver.assertShows("Edit block out time", "00:45");
        Activity form = driver.front();
        ((android.widget.EditText) form.findViewById(R.id.notes_editor)).setText("Dentist");
        driver.tap(form.findViewById(R.id.action_view));
        String body = driver.sent("PUT", "/v1/employees/u1/blockouttimes/b1").body;
        assertTrue(body, body.contains("\"notes\":\"Dentist\"") && body.contains(DAY + "T12:45:00"));
    }

    /** An invoice closed elsewhere, pushed by the hub without its appointments, is passed over without an error. */
    @Test
    public void closedInvoicePushedWithoutItsAppointmentsIsPassedOver() {
        // Checked first, so that an empty log below cannot come from no subscriber being
        // registered at all.
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(ApptUpdateModelEvent.class));
        // Cleared so that logs from setup do not count against this test.
        ShadowLog.clear();
        // The pushed payload carries only the group id, with no appointments list.
        SignalRHub.send("AppointmentHub", "closeInvoice", JsonParser.parseString("{\"AppointmentGroupId\":\"g1\"}"));
        driver.settle(Duration.ofSeconds(2), null);
        // EventBus logs a subscriber's exception under its tag.
        assertTrue(ShadowLog.getLogsForTag("EventBus").isEmpty());
    }
}
