package com.cytevik.mpos.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupDetail;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.InvoiceItem2;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.upsell.AddMoreActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.CardSaveJsBridge;
import com.cytevik.mpos.screens.bookingwizard.booking.CreditCardViewScreen;
import com.cytevik.mpos.screens.bookingwizard.booking.ReviewAppointmentActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.ServiceSearchActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.AddAppointmentNew;
import com.cytevik.mpos.screens.bookingwizard.booking.TimeSlotBookingActivity;
import com.cytevik.mpos.screens.bookingwizard.model.ReservationSlot;
import com.cytevik.mpos.model.SecurityRole;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.ui.activity.AddDayPackageActivity;
import com.cytevik.mpos.ui.activity.AddNoteActivity;
import com.cytevik.mpos.ui.activity.AddServiceActivity;
import com.cytevik.mpos.ui.activity.EditServiceActivity;
import com.cytevik.mpos.ui.activity.EmployeeDetailsActivity;
import com.cytevik.mpos.ui.activity.EmployeeListActivity;
import com.cytevik.mpos.ui.activity.GuestSearchActivity;
import com.cytevik.mpos.ui.activity.StatusFilterActivity;
import com.cytevik.mpos.ui.activity.TherapistFilterActivity;
import com.cytevik.mpos.ui.activity.TimeSlotsActivity;
import com.cytevik.mpos.ui.activity.WeeklyScheduleActivity;
import app.session.AppSession;
import resources2.Localizer;
import com.cytevik.mpos.start.AppDriver;
import com.google.gson.Gson;

import io.flutter.embedding.engine.FlutterEngineCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/**
 * Appointments and booking: each screen opened from the intent the program uses, after the Dart
 * side's login_response has set the session, on answers given to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {
    private BackendServer backend;
    /**
     * Drives the running app: it opens screens, taps views, advances the clock, finds the front
     * activity and looks up sent requests.
     */
    private AppDriver driver;

    /**
     * Every test starts with a fresh server, a started app and a session logged in as employee e1,
     * so helpers can rely on center c1 and employee e1 without setting them up again.
     */
    @Before
    public void setUp() throws Exception {
        // The server has to exist before the app starts, because startApp is handed it to point
        // the app at.
        backend = BackendServer.start();
        // The app is bound to this test's backend, and later calls read requests through both
        // objects.
        driver = AppDriver.startApp(backend);
        // The login has to come before any screen opens, because the tests assert that requests
        // carry the session's center and token.
        driver.logIn("e1");
    }

    /**
     * Runs after every test, pass or fail, so that a failure does not leak server or singleton
     * state into the next test.
     */
    @After
    public void tearDown() {
        // Stops this test's server, so the next setUp can start its own.
        backend.stop();
        // FlutterEngineCache.getInstance() is a process-wide singleton, so an engine cached here
        // would otherwise still be found by the next test's app start.
        FlutterEngineCache.getInstance().clear();
        // The session is a process-wide singleton: the book's load in one test is not the next test's.
        AppSession.getInstance().reset();
    }

    /** Taps the view and returns the body of the request it sends. */
    private String tap(Activity screen, int viewId, String method, String pathStart) {
        // The tap alone does not wait for the network, so the settle that follows gives the
        // request up to five seconds to go out before it is looked up.
        driver.tap(screen.findViewById(viewId));
        // The null second argument is passed as it stands to settle, which is the same way every
        // other call in this class passes it.
        driver.settle(Duration.ofSeconds(5), null);
        // The lookup matches on the method and on the start of the path, so callers can pass a
        // prefix without the query string.
        return driver.sent(method, pathStart).body;
    }

    /**
     * Walks a full booking from the book's add button: guest search, the hub's service, room and
     * therapist searches, a note, a time slot that reserves, then the review's confirmation back
     * to the list.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void bookingFromTheBooksAddButtonRunsToTheConfirmedBooking() throws Exception {
        // The open slot and the reserved times are built on the device's today, so the hub's day
        // view shows the 10:00 slot that the test taps.
        String day = java.time.LocalDate.now().toString();
        // These answers serve the whole run in advance: one guest, one service s1, its room r2,
        // therapist t2, one open 10:00 slot, a reservation res1 with cart item ci1, and a
        // confirmation for group g9.
        backend.answer("GET", "api/guests/search", 200,
                "{\"Guests\":[{\"Id\":\"guest1\",\"FirstName\":\"Ann\",\"LastName\":\"Berg\"}],\"Total\":1}");
        backend.answer("GET", "api/services/search", 200, "{\"Services\":[{\"Id\":\"s1\",\"Name\":\"Deep Massage\",\"Duration\":60,"
                + "\"Price\":{\"Sales\":95.0,\"Final\":95.0}}],\"TotalServices\":1}");
        backend.answer("GET", "api/services/s1/Rooms", 200, "{\"Rooms\":[{\"Id\":\"r2\",\"Name\":\"Garden Room\"}]}");
        backend.answer("GET", "api/Employees/Therapists", 200, "{\"Therapists\":[{\"Id\":\"t2\",\"FirstName\":\"Ola\",\"LastName\":\"Dahl\","
                + "\"DisplayName\":\"Ola Dahl\"}],\"Total\":1}");
        // The open slot is posted to the v3.0 path, while the reservation uses v2.0 and the
        // confirmation is unversioned; each answer has to sit on the exact path the app calls.
        backend.answer("POST", "api/v3.0/appointments/availabletimes", 200, "{\"OpenSlots\":[{\"Time\":\"" + day + "T10:00:00\"}]}");
        // BlockingTime 5 is the reservation's hold in minutes, and it drives the review's
        // countdown that is checked below.
        backend.answer("POST", "api/v2.0/appointments/reserveslots", 200, "{\"ReservationId\":\"res1\",\"BlockingTime\":5,\"SlotBookings\":"
                + "[{\"GuestId\":\"guest1\",\"Services\":[{\"CartItemId\":\"ci1\",\"StartTimeInCenter\":\"" + day + "T10:00:00\","
                + "\"EndTimeInCenter\":\"" + day + "T11:00:00\",\"Service\":{\"Id\":\"s1\",\"Name\":\"Deep Massage\"}}]}]}");
        // IsConfirmed true together with group g9 is what sends the review on to the appointment
        // list.
        backend.answer("POST", "api/appointments/confirmreservation", 200,
                "{\"IsConfirmed\":true,\"ConfirmationId\":\"i9\",\"ConfirmedBookings\":[{\"GuestId\":\"guest1\",\"AppointmentGroupId\":\"g9\"}]}");
        // The fab on the book opens the new-booking guest search.
        driver.tap(openBook().findViewById(R.id.fab));
        driver.settle(Duration.ofSeconds(3), null);
        // The guest search is the first SearchView found depth first under the front window, and
        // its query is submitted at once.
        viewsOf(driver.front().getWindow().getDecorView(), androidx.appcompat.widget.SearchView.class, new ArrayList<>())
                .get(0).setQuery("Ann", true);
        // Two seconds of clock pass before the settle, so that a search started from the query
        // text has time to go out.
        driver.runFor(Duration.ofSeconds(2));
        driver.settle(Duration.ofSeconds(5), null);
        // The guest search has to carry the typed name in its query string.
        assertTrue(driver.sent("GET", "/api/guests/search").pathAndQuery.contains("Ann"));
        // Tapping the guest's row moves the booking on to the time-slot hub.
        tapRow("Ann");
        // The hub is kept, because each search below finishes and its result has to be handed back
        // to this same activity.
        Activity hub = driver.front();
        assertEquals(TimeSlotBookingActivity.class, hub.getClass());
        // The hub's buttons and its service row open the searches; each pick comes back to the hub.
        driver.tap(hub.findViewById(R.id.add_service));
        // pickFor waits for the service search to load, taps the row, and hands the picked service
        // back to the hub, which then adds a row to its service list.
        pickFor(hub, "Deep Massage");
        // Room and therapist are opened from the service row that the service pick just created,
        // so this step has to come after the service pick.
        hubRow(hub, R.id.txtRoomName);
        pickFor(hub, "Garden Room");
        hubRow(hub, R.id.txtTherapistName);
        pickFor(hub, "Ola");
        // All three picks have to be visible on the hub before the slot is tapped, because the
        // reservation is built from them.
        driver.assertShows("Deep Massage", "Garden Room", "Ola Dahl");
        driver.tap(hub.findViewById(R.id.add_notes));
        driver.settle(Duration.ofSeconds(2), null);
        // The note screen in front is the one the add-notes button opened.
        Activity notes = driver.front();
        ((android.widget.EditText) notes.findViewById(R.id.et_note)).setText("Prefers lavender oil");
        // The toolbar's menu item saves the note and finishes the screen, and resultTo then
        // carries the note back to the hub.
        driver.tap(notes.findViewById(R.id.tv_toolbar_menu_item));
        resultTo(hub, notes);
        driver.assertShows("Prefers lavender oil");
        // The day's open time reserves the booking, which the review confirms within its countdown.
        androidx.recyclerview.widget.RecyclerView times = hub.findViewById(R.id.recyclerViewTimeSlot);
        driver.tap(viewsOf(times, android.widget.TextView.class, new ArrayList<>()).stream()
                .filter(t -> t.getText().toString().contains("10:00")).findFirst().get());
        // Tapping the slot posts the reservation and opens the review once the answer arrives.
        driver.settle(Duration.ofSeconds(5), null);
        // The reservation body has to carry the guest, service, room and therapist that were
        // picked.
        String reserved = driver.sent("POST", "/api/v2.0/appointments/reserveslots").body;
        // The note goes out percent-encoded, with its spaces written as %20, so the raw text would
        // not match here.
        assertTrue(reserved, reserved.contains("\"GuestId\":\"guest1\"") && reserved.contains("\"s1\"") && reserved.contains("\"r2\"")
                && reserved.contains("\"t2\"") && reserved.contains("Prefers%20lavender%20oil"));
        Activity review = driver.front();
        assertEquals(ReviewAppointmentActivity.class, review.getClass());
        // With a five-minute hold, the countdown starts at 05:00 and reads 04:5x a moment later;
        // the prefix leaves the seconds digit free.
        driver.assertShows("Please complete booking in 04:5");
        // Thirty seconds later the countdown has fallen from 04:5x to 04:2x, which shows that it
        // keeps counting down as the clock runs.
        driver.runFor(Duration.ofSeconds(30));
        driver.assertShows("Please complete booking in 04:2");
        // The list that opens after confirmation loads v1/Appointments, so it is answered with the
        // shared group renamed to this guest and moved to g9, matching the confirmation's group.
        backend.answer("GET", "v1/Appointments", 200, "[" + AppointmentBookTest.APPOINTMENT.replace("Mia", "Ann")
                .replace("Lund", "Berg").replace("g1", "g9") + "]");
        // Confirming sends the reservation id and its cart items.
        driver.tap(review.findViewById(R.id.review_confirm_appt));
        driver.settle(Duration.ofSeconds(5), null);
        String body = driver.sent("POST", "/api/appointments/confirmreservation").body;
        assertTrue(body, body.contains("\"ReservationId\":\"res1\"") && body.contains("ci1"));
        // After the confirmation, the clock is run before the front screen is checked, so that the
        // move to the list has taken place.
        driver.runFor(Duration.ofSeconds(3));
        driver.settle(Duration.ofSeconds(5), null);
        assertEquals(AppointmentListNewActivity.class, driver.front().getClass());
        // The toast, the guest and the service all have to show on the list that the confirmation
        // led to.
        driver.assertShows("[toast] Appointment confirmed", "Ann", "Deep Massage");
    }

    /** Taps the hub's first service row's view of this id. */
    private void hubRow(Activity hub, int viewId) {
        // getChildAt(0) is the first attached row, which is the first service while the list is
        // scrolled to the top.
        androidx.recyclerview.widget.RecyclerView rows = hub.findViewById(R.id.recyclerViewService);
        driver.tap(rows.getChildAt(0).findViewById(viewId));
    }

    /** Taps the row showing this text in the search in front, and hands the search's result back to the screen that opened it. */
    private void pickFor(Activity caller, String row) {
        // The settle lets the search that has just opened load its rows before tapRow looks for
        // one.
        driver.settle(Duration.ofSeconds(5), null);
        // tapRow returns the search screen that was in front, and that finished search is what
        // resultTo passes back to the caller.
        resultTo(caller, tapRow(row));
    }

    /** Hands the result of the finished screen back to the screen that started it for a result. */
    private void resultTo(Activity caller, Activity done) {
        // A search that has not finished has set no result, so this check stops a result from
        // being passed back too early.
        assertTrue(done.isFinishing());
        // Robolectric does not pass results between activities by itself; receiveResult matches
        // the finished screen's own intent to the caller's startActivityForResult, and then
        // delivers the code and data that were set.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // The caller may load data when it handles the result, so the settle waits for that before
        // the next step.
        driver.settle(Duration.ofSeconds(5), null);
    }

    /**
     * A single day whose status is sick leave shows on the weekly schedule with each word
     * capitalised.
     */
    @Test
    public void weeklyScheduleShowsTheWeeksAttendance() throws Exception {
        // The attendance answer is dated today, so the day falls in the week that the schedule
        // opens on.
        backend.answer("GET", "v1/employees/e1/attendance", 200, "{\"attendance\":[{\"attendance_date\":"
                + "\"" + java.time.LocalDate.now() + "T00:00:00\",\"status\":\"sick leave\"}]}");
        openBook();
        // The schedule is reached from the book's drawer, which needs openBook's session first.
        driver.tapDrawerItem("Schedule");
        assertEquals(WeeklyScheduleActivity.class, driver.front().getClass());
        // The attendance request is scoped to the logged-in session's center, c1.
        assertTrue(driver.sent("GET", "/v1/employees/e1/attendance").pathAndQuery.contains("center_id=c1"));
        driver.assertShows("Sick Leave");
    }

    /**
     * Two shifts on the same day show as two ranges, each turned from 24-hour into 12-hour time
     * with am/pm; for example, 13:00 reads as 01:00 pm.
     */
    @Test
    public void weeklyScheduleShowsASplitShiftNotYetWorked() throws Exception {
        String today = java.time.LocalDate.now().toString();
        backend.answer("GET", "v1/employees/e1/attendance", 200, "{\"attendance\":[{\"schedule_id\":\"sc1\",\"attendance_date\":\""
                + today + "T00:00:00\",\"status\":\"Working\",\"expected_checkin\":\"09:00\",\"expected_checkout\":\"13:00\"},"
                + "{\"schedule_id\":\"sc2\",\"attendance_date\":\"" + today + "T00:00:00\",\"status\":\"Working\","
                + "\"expected_checkin\":\"14:00\",\"expected_checkout\":\"18:00\"}]}");
        openBook();
        driver.tapDrawerItem("Schedule");
        assertEquals(WeeklyScheduleActivity.class, driver.front().getClass());
        driver.assertShows("09:00 am to 01:00 pm", "02:00 pm to 06:00 pm");
    }

    /**
     * Opens the review straight from its intent, holding reservation r1 (cart item ci1) for one
     * service at 10:00 on a fixed day.
     */
    private Activity review() {
        // The review takes its guest from BookingBaseActivity's static payment info, so that value
        // is set before the screen opens.
        Guest guest = new Guest();
        guest.setId("guest1");
        guest.setFirstName("Mia");
        BookingBaseActivity.setPaymentInfo(guest);
        // An empty selection is set so the review does not use a service list left over in the
        // static state by an earlier test.
        BookingBaseActivity.setSelectedServices(new ArrayList<>());
        // Gson builds the ReservationSlot from the same JSON shape as the reserveslots answer,
        // with a five-minute hold.
        ReservationSlot slot = new Gson().fromJson("{\"ReservationId\":\"r1\",\"BlockingTime\":5,\"SlotBookings\":"
                + "[{\"GuestId\":\"guest1\",\"Services\":[{\"CartItemId\":\"ci1\",\"StartTimeInCenter\":"
                + "\"2026-12-16T10:00:00\",\"EndTimeInCenter\":\"2026-12-16T11:00:00\",\"Service\":{\"Id\":\"s1\","
                + "\"Name\":\"Deep Massage\"}}]}]}", ReservationSlot.class);
        Intent extras = new Intent();
        // The slot travels as an extra under reserveSlotData, and the start time is passed under
        // the key "time slot", space included.
        extras.putExtra("reserveSlotData", slot);
        extras.putExtra("time slot", "2026-12-16T10:00:00");
        return driver.open(ReviewAppointmentActivity.class, extras);
    }

    /**
     * A confirmation answered with HTTP 200 but IsConfirmed false still counts as a refusal, and
     * the review shows the generic error toast.
     */
    @Test
    public void reviewConfirmSendsTheReservationAndShowsARefusal() {
        backend.answer("POST", "api/appointments/confirmreservation", 200,
                "{\"IsConfirmed\":false}");
        Activity screen = review();
        driver.assertShows("Please complete booking in 04:5");
        driver.assertShows("Deep Massage");
        String body = tap(screen, R.id.review_confirm_appt, "POST", "/api/appointments/confirmreservation");
        // The confirm body has to name the reservation, the session's center and the cart item.
        assertTrue(body, body.contains("\"ReservationId\":\"r1\"") && body.contains("\"CenterId\":\"c1\"")
                && body.contains("ci1"));
        driver.assertShows("[toast] An error occurred");
    }

    /**
     * The toolbar's navigation button is the first ImageButton found depth first under it, and
     * leaving the review that way sends a cancel for reservation r1.
     */
    @Test
    public void leavingTheReviewCancelsTheReservation() {
        backend.answer("POST", "api/Appointments/r1/CancelReservation", 200, "{}");
        // The bar's back (its navigation button).
        driver.tap(viewsOf(review().findViewById(R.id.toolbar), android.widget.ImageButton.class, new ArrayList<>()).get(0));
        driver.settle(Duration.ofSeconds(5), null);
        // The request is only looked up here; its result is not used.
        driver.sent("POST", "/api/Appointments/r1/CancelReservation");
    }

    /**
     * A token that Dart renews while the review is open has to be the one the later cancel sends.
     */
    @Test
    public void leavingTheReviewAfterATokenRenewalCancelsWithTheRenewedToken() {
        backend.answer("POST", "api/Appointments/r1/CancelReservation", 200, "{}");
        // The screen is kept, because the renewal comes between the opening and the back tap.
        Activity screen = review();
        // Dart renews the session's token while the review counts down.
        driver.engine().getDartExecutor().callFromDart(AppDriver.BRIDGE, "renew_token_native",
                AppDriver.fromJson("{\"credentials\":{\"access_token\":\"token-2\"}}"));
        driver.settle(Duration.ofSeconds(5), null);
        driver.tap(viewsOf(screen.findViewById(R.id.toolbar), android.widget.ImageButton.class, new ArrayList<>()).get(0));
        driver.settle(Duration.ofSeconds(5), null);
        // The Authorization header has to be the renewed token with the bearer prefix, so the
        // cancel reads the session's token when it is sent and does not hold the one it had at
        // opening.
        assertEquals("bearer token-2", driver.sent("POST", "/api/Appointments/r1/CancelReservation").authorization);
    }

    /**
     * Each listed screen, given one shared intent that holds every extra any of them reads, opens
     * as itself.
     */
    @Test
    public void screensNothingOpensOpenFromTheirIntent() {
        // These screens are opened straight from their intent, so each can be checked without the
        // screen that would normally open it.
        List<Class<? extends Activity>> screens = java.util.Arrays.asList(TimeSlotsActivity.class,
                EmployeeListActivity.class, EmployeeDetailsActivity.class, TherapistFilterActivity.class,
                StatusFilterActivity.class, EditServiceActivity.class, AddDayPackageActivity.class,
                AddAppointmentNew.class, ServiceSearchActivity.class);
        Intent extras = new Intent();
        // The group detail needs one service with a StartTime, for the screens that read the
        // appointment's time.
        extras.putExtra("appointment_detail_key", new Gson().fromJson("{\"AppointmentGroupId\":\"g1\","
                + "\"AppointmentServices\":[{\"StartTime\":\"2026-12-16T10:00:00\"}]}", AppointmentGroupDetail.class));
        extras.putExtra("appointmentProduct", new InvoiceItem2());
        extras.putExtra("employeeId", "e2");
        extras.putExtra("RequestAction", "ServiceAdd");
        // The employee details screen loads employee e2, the id passed in the employeeId extra.
        backend.answer("GET", "api/Employees/e2", 200, "{\"Employee\":{\"Id\":\"e2\",\"FirstName\":\"Ola\"}}");
        for (Class<? extends Activity> screen : screens) {
            // If a screen redirected or failed on the shared extras, the front class would not
            // match.
            assertEquals(screen, driver.open(screen, extras).getClass());
        }
    }

    /**
     * Saving a new service whose price field holds only a dot has to send no create request and
     * leave the screen open.
     */
    @Test
    public void savingAServiceWhosePriceIsNotANumberSendsNothing() {
        // The role is applied straight through RoleManager, skipping the book's role load, and it
        // grants bit mask 2 on Services.
        RoleManager.getInstance().applyRoles(java.util.Arrays.asList(new Gson().fromJson("{\"Permissions\":"
                + "[{\"ObjectName\":\"Services\",\"PermissionBitMask\":2}]}", SecurityRole.class)));
        Intent extras = new Intent();
        extras.putExtra("RequestAction", "ServiceAdd");
        Activity screen = driver.open(EditServiceActivity.class, extras);
        // The price tab is selected by its localised label, not by position, so it is found
        // whatever order the tabs are in.
        driver.tapText(screen.findViewById(R.id.tabs_edit_service), Localizer.getInstance().getString(R.string.service_price));
        android.view.View priceTab = null;
        // Each fragment of the activity is checked, and the view of the last ServicePriceFragment
        // found becomes the price tab.
        for (androidx.fragment.app.Fragment tab : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (tab instanceof app.addons2.ServicePriceFragment) {
                priceTab = tab.getView();
            }
        }
        ((android.widget.EditText) ((android.view.ViewGroup) priceTab).getChildAt(0)).setText(".");
        // The toolbar's menu item is the save action.
        driver.tap(screen.findViewById(R.id.tv_toolbar_menu_item));
        driver.settle(Duration.ofSeconds(5), null);
        // The message on failure is the full request list, so a stray create request can be seen
        // in the report.
        assertTrue(String.valueOf(backend.requests()), backend.requests().stream()
                .noneMatch(r -> r.method.equals("POST") && r.pathAndQuery.startsWith("/api/Services/Admin")));
        assertTrue(!screen.isFinishing());
    }

    /**
     * Saving a guest note posts the typed text to that guest's notes, together with the session's
     * center c1.
     */
    @Test
    public void guestNoteSaveSendsTheNote() {
        backend.answer("POST", "v1/Guests/guest1/Notes", 200, "{}");
        Intent extras = new Intent();
        // The extras give the note type as it stands, 2, and the guest id that the notes path is
        // built from.
        extras.putExtra("noteType", 2);
        extras.putExtra("guestId", "guest1");
        Activity screen = driver.open(AddNoteActivity.class, extras);
        ((android.widget.EditText) screen.findViewById(R.id.et_note)).setText("Prefers lavender oil");
        String body = tap(screen, R.id.tv_toolbar_menu_item, "POST", "/v1/Guests/guest1/Notes");
        assertTrue(body, body.contains("Prefers lavender oil") && body.contains("\"c1\""));
    }

    /**
     * Card on file: opening the screen starts a hosted save-card page, and a success message from
     * that page's JavaScript finishes the screen with RESULT_OK.
     */
    @Test
    public void cardOnFileLoadsTheHostedPageAndClosesOnItsAnswer() throws Exception {
        String page = backend.url() + "hosted/card";
        backend.answer("POST", "api/Payments/Guest/InitializeSaveCard", 200, "{\"HostedPaymentURL\":\"" + page + "\"}");
        Intent extras = new Intent();
        extras.putExtra("guestId", "guest1");
        extras.putExtra("processorId", "p1");
        Activity screen = driver.open(CreditCardViewScreen.class, extras);
        // The initialize request goes out while the screen opens, so it can be read without any
        // tap.
        String body = driver.sent("POST", "/api/Payments/Guest/InitializeSaveCard").body;
        assertTrue(body, body.contains("guest1") && body.contains("p1"));
        android.webkit.WebView web = screen.findViewById(R.id.cc_web_view);
        // Robolectric's WebView shadow records the last loaded URL, and it has to be the hosted
        // URL that the answer returned.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        ((CardSaveJsBridge) shadowOf(web).getJavascriptInterface("Android")).postMessage("{\"success\":true}");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** Opens the upsell screen for a new invoice of guest1, searches "oil" and taps the product found: returns its sheet. */
    private android.app.Dialog upsellProductSheet() {
        // The product search answers one product, p7, for any query.
        backend.answer("GET", "api/Products/Search", 200, "{\"Products\":[{\"Id\":\"p7\",\"Name\":\"Lavender Oil\","
                + "\"Price\":{\"Sales\":12.0,\"Final\":12.0}}]}");
        // The upsell role grants bit mask 32 on Other Mobile Settings before the screen opens.
        RoleManager.getInstance().applyRoles(java.util.Arrays.asList(new Gson().fromJson("{\"Permissions\":"
                + "[{\"ObjectName\":\"Other Mobile Settings\",\"PermissionBitMask\":32}]}", SecurityRole.class)));
        Guest guest = new Guest();
        guest.setId("guest1");
        Intent extras = new Intent();
        extras.putExtra("RequestAction", "CreateNewInvoice");
        extras.putExtra("guest", guest);
        // CreateNewInvoice together with the guest extra opens the upsell screen for a new invoice
        // of guest1.
        Activity screen = driver.open(AddMoreActivity.class, extras);
        ((androidx.appcompat.widget.SearchView) screen.findViewById(R.id.sv_product_search)).setQuery("oil", true);
        driver.settle(Duration.ofSeconds(5), null);
        androidx.recyclerview.widget.RecyclerView results = screen.findViewById(R.id.rv_products_search_results);
        driver.tap(results.getChildAt(0));
        driver.settle(Duration.ofSeconds(2), null);
        // ShadowDialog.getLatestDialog is the dialog shown most recently, which is the sheet that
        // the product tap opened.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /**
     * An answer of 204 No Content to a product search, with no body, counts as no products found.
     */
    @Test
    public void upsellSearchAnsweredWithNoContentFindsNoProducts() {
        // The sheet is dismissed so the search view behind it can take a new query.
        upsellProductSheet().dismiss();
        // Registering a new answer for the search path makes the next search get the 204.
        backend.answer("GET", "api/Products/Search", 204, null);
        ((androidx.appcompat.widget.SearchView) driver.front().findViewById(R.id.sv_product_search)).setQuery("rose", true);
        driver.settle(Duration.ofSeconds(5), null);
        driver.assertShows("[toast] No products found");
    }

    /**
     * Saving the product sheet adds the product to a new invoice for the guest.
     */
    @Test
    public void upsellAddsASearchedProductToTheInvoice() {
        backend.answer("POST", "api/Invoices/Add", 200, "{}");
        android.app.Dialog sheet = upsellProductSheet();
        // The search sends the typed text as searchValue in the query string.
        assertTrue(driver.sent("GET", "/api/Products/Search").pathAndQuery.contains("searchValue=oil"));
        driver.assertShows("Lavender Oil");
        driver.tap(sheet.findViewById(R.id.btn_save));
        driver.settle(Duration.ofSeconds(5), null);
        String body = driver.sent("POST", "/api/Invoices/Add").body;
        assertTrue(body, body.contains("p7") && body.contains("guest1"));
    }

    /**
     * Once the quantity is cleared, the minus must not take it below zero, or the plus would not
     * end at 1. Trace: an empty box, then minus gives 0, then plus gives 1.
     */
    @Test
    public void upsellClearedQuantityStepsUpFromZero() {
        android.app.Dialog sheet = upsellProductSheet();
        android.widget.EditText quantity = sheet.findViewById(R.id.tv_quantity);
        quantity.setText("");
        driver.tap(sheet.findViewById(R.id.iv_quantity_remove));
        driver.tap(sheet.findViewById(R.id.iv_quantity_add));
        assertEquals("1", quantity.getText().toString());
    }

    /**
     * Editing an existing invoice, a product added through the sheet is posted in the update, and
     * an empty answer with no error is still shown as a failure.
     */
    @Test
    public void upsellUpdateThatIsNotSavedShowsTheFailure() {
        // EditInvoice loads invoice i1, along with the therapists and employees the screen asks
        // for, so all three are answered even though they are empty.
        backend.answer("GET", "api/v2.0/Invoices/i1", 200, "{\"Invoice\":{\"InvoiceId\":\"i1\",\"Guest\":{\"Id\":\"guest1\"}}}");
        backend.answer("GET", "api/Employees/Therapists", 200, "{\"Therapists\":[]}");
        backend.answer("GET", "api/Employees", 200, "{\"Employees\":[]}");
        backend.answer("GET", "api/Products/Search", 200, "{\"Products\":[{\"Id\":\"p7\",\"Name\":\"Lavender Oil\","
                + "\"Price\":{\"Sales\":12.0,\"Final\":12.0}}]}");
        // The server answers the update without saving it and without an error.
        backend.answer("POST", "api/v2.0/Invoices/Update", 200, "{}");
        RoleManager.getInstance().applyRoles(java.util.Arrays.asList(new Gson().fromJson("{\"Permissions\":"
                + "[{\"ObjectName\":\"Other Mobile Settings\",\"PermissionBitMask\":32}]}", SecurityRole.class)));
        Intent extras = new Intent();
        extras.putExtra("RequestAction", "EditInvoice");
        extras.putExtra("InvoiceId", "i1");
        Activity screen = driver.open(AddMoreActivity.class, extras);
        // The settle lets the invoice and staff loads finish before the search is typed.
        driver.settle(Duration.ofSeconds(5), null);
        ((androidx.appcompat.widget.SearchView) screen.findViewById(R.id.sv_product_search)).setQuery("oil", true);
        driver.settle(Duration.ofSeconds(5), null);
        androidx.recyclerview.widget.RecyclerView results = screen.findViewById(R.id.rv_products_search_results);
        driver.tap(results.getChildAt(0));
        driver.settle(Duration.ofSeconds(2), null);
        // The save button is on the product sheet, the latest dialog, opened by tapping the first
        // search result.
        driver.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_save));
        driver.settle(Duration.ofSeconds(5), null);
        // The update has to carry the added product p7.
        assertTrue(driver.sent("POST", "/api/v2.0/Invoices/Update").body.contains("p7"));
        driver.assertShows("[toast] Something went wrong");
    }

    /**
     * A new appointment's guest search leads on to the services screen, which lists the center's
     * categories, and the service picked there is passed on in the next screen's intent.
     */
    @Test
    public void addServicesShowsTheCentersCategoriesAndHandsOnThePickedService() {
        backend.answer("GET", "api/guests/search", 200, "{\"Guests\":[{\"Id\":\"guest1\",\"FirstName\":\"Ann\",\"LastName\":\"Berg\"}],\"Total\":1}");
        backend.answer("GET", "api/Services/Categories", 200, "{\"Categories\":[{\"Id\":\"k1\",\"Name\":\"Massages\"}]}");
        backend.answer("GET", "api/Services", 200, "{\"Services\":[{\"Id\":\"s1\",\"Name\":\"Deep Massage\",\"Duration\":60,\"Price\":{\"Sales\":95.0,\"Final\":95.0}}]}");
        // A new appointment's guest search (the home's createNewAppointment): the guest picked opens the services.
        Intent extras = new Intent();
        // The AppointmentDate extra makes the guest search start a new appointment rather than
        // only pick a guest.
        extras.putExtra("AppointmentDate", new java.util.Date());
        Activity search = driver.open(GuestSearchActivity.class, extras);
        ((androidx.appcompat.widget.SearchView) search.findViewById(R.id.sv_guest_search)).setQuery("Ann", false);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(5), null);
        tapRow("Ann");
        Activity services = driver.front();
        assertEquals(AddServiceActivity.class, services.getClass());
        // The category request is scoped to the session's center, c1.
        assertTrue(driver.sent("GET", "/api/Services/Categories").pathAndQuery.contains("centerId=c1"));
        driver.assertShows("Massages", "Done");
        // Tapping the category opens its services, which load before the service is tapped.
        driver.tapText(services.findViewById(R.id.rv_services), "Massages");
        driver.settle(Duration.ofSeconds(5), null);
        driver.tapText(services.findViewById(R.id.rv_services), "Deep Massage");
        driver.tap(services.findViewById(R.id.tv_add_services_done));
        driver.settle(Duration.ofSeconds(5), null);
        // The screen that Done opened carries an Invoice parcelable under appointment_detail_key,
        // and its first appointment item is the picked service s1.
        com.cytevik.mpos.model.v2invoices.Invoice invoice = driver.front().getIntent().getParcelableExtra("appointment_detail_key");
        assertEquals("s1", invoice.getAppointmentInvoiceItems().get(0).getItem().getService().getId());
    }

    /** Views of this type under the view, depth first. */
    private static <T extends android.view.View> List<T> viewsOf(android.view.View view, Class<T> type, List<T> found) {
        // A view that matches is collected and its children are not searched, so a match nested
        // inside another match is never returned.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof android.view.ViewGroup) {
            // The children are visited in index order, which makes get(0) on the result the first
            // match in layout order.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                viewsOf(((android.view.ViewGroup) view).getChildAt(i), type, found);
            }
        }
        // The same list is passed down every call and returned, so callers pass a new empty list
        // each time.
        return found;
    }

    /** The session's settings (v1/organizations/settings/all) with its appointment settings. */
    private static final String SETTINGS = "{\"general\":{\"fresh_chat_config\":{\"enabled\":false}},\"packages\":{},"
            + "\"appointment_settings\":{\"duration_change_setting\":1,\"max_service_duration\":240}}";

    /** The book from launch_appt_v1 on the example data's session load (for e1, with a role that may use the book and change
     * its appointments; bit 10 of Appointments, set in every role, would make the details' status actions read-only). */
    private Activity openBook() throws java.io.IOException {
        // Each JSON file under the example data's GET folder answers the GET path it sits at,
        // relative to that folder.
        java.nio.file.Path data = new java.io.File("example/data/GET").toPath();
        // Files.walk also yields the folders, and only files ending in .json are kept.
        for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) java.nio.file.Files.walk(data).filter(f -> f.toString().endsWith(".json"))::iterator) {
            // The path drops its .json suffix, and u1 becomes e1, so the example data serves the
            // employee the test logged in as.
            backend.answer("GET", data.relativize(f).toString().replace(".json", "").replace("u1", "e1"), 200,
                    new String(java.nio.file.Files.readAllBytes(f), java.nio.charset.StandardCharsets.UTF_8));
        }
        // The session allows a duration change (1), up to four hours.
        backend.answer("GET", "v1/organizations/settings/all", 200, SETTINGS);
        // A single role, Manager, is given book access with Appointments at mask 1023 and
        // ServiceCustomData at mask 3; 1023 leaves bit 10 clear, as the javadoc requires.
        backend.answer("GET", "api/Employees/e1/Roles", 200, "{\"SecurityRoles\":[{\"Id\":\"r1\",\"Name\":\"Manager\","
                + "\"CanAccessAppointmentBook\":true,\"Permissions\":[{\"ObjectName\":\"Appointments\",\"PermissionBitMask\":1023},"
                + "{\"ObjectName\":\"ServiceCustomData\",\"PermissionBitMask\":3}]}]}");
        // The book is opened the way Dart opens it, by playing launch_appt_v1 with empty
        // arguments.
        driver.play("launch_appt_v1", "{}");
        // The clock is run five seconds so that the session and book loads started by the launch
        // can go out before the settle.
        driver.runFor(Duration.ofSeconds(5));
        driver.settle(Duration.ofSeconds(5), null);
        return driver.front();
    }

    /** The book's day holds the group of AppointmentBookTest; a tap on its row opens the details, the invoice answered with this service line. */
    private Activity detailsFromTheBook(String serviceLine) throws java.io.IOException {
        // The book's day shows the shared group g1, and its row opens that group's details, which
        // load invoice i1.
        backend.answer("GET", "v1/Appointments", 200, "[" + AppointmentBookTest.APPOINTMENT + "]");
        // The caller's service line is placed inside InvoiceServices, and callers can splice a
        // closing "},{\"AppointmentService\":" into the line to give the group a second service.
        backend.answer("GET", "api/v2.0/Invoices/i1", 200, "{\"Invoice\":{\"Id\":\"i1\",\"AppointmentGroupId\":\"g1\","
                + "\"InvoiceServices\":[{\"AppointmentService\":" + serviceLine + "}]}}");
        // rl_appt_item is the group's row on the book.
        driver.tap(openBook().findViewById(R.id.rl_appt_item));
        driver.settle(Duration.ofSeconds(5), null);
        return driver.front();
    }

    /**
     * The details' modify sheet changes the room and the therapist through their searches, and
     * Save sends the group's update carrying both picks and every service of the group.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void roomAndTherapistPickedInTheSearchesGoOutInTheUpdate() throws Exception {
        // The room search loads the service's rooms, and the therapist search loads the center's
        // therapists.
        backend.answer("GET", "api/services/s1/Rooms", 200, "{\"Rooms\":[{\"Id\":\"r2\",\"Name\":\"Garden Room\"}]}");
        backend.answer("GET", "api/Employees/Therapists", 200, "{\"Therapists\":[{\"Id\":\"t2\",\"FirstName\":\"Ola\",\"LastName\":\"Dahl\"}]}");
        // A group of two services: the massage modified, the group's second service (a2) goes out as it stands.
        Activity details = detailsFromTheBook("{\"AppointmentId\":\"a1\",\"InvoiceItemId\":\"ii1\",\"Service\":{\"Id\":\"s1\","
                + "\"Name\":\"Deep Massage\"},\"RequestedTherapist\":{\"Id\":\"t1\",\"FirstName\":\"Tom\"},\"Room\":{\"Id\":\"r1\",\"Name\":\"Room A\"},"
                + "\"StartTime\":\"2026-12-16T10:00:00\",\"EndTime\":\"2026-12-16T11:00:00\","
                + "\"StartTimeInCenter\":\"2026-12-16T10:00:00\",\"EndTimeInCenter\":\"2026-12-16T11:00:00\"}},{\"AppointmentService\":"
                + pastService("a2", 0, "14"));
        android.app.Dialog sheet = modifySheet(details);
        // pick taps the sheet row's field, then the search row, and hands the result back to the
        // details that sit under the sheet.
        pick(sheet, R.id.appt_room_name, "Garden Room");
        pick(sheet, R.id.appt_therapist_name, "Ola");
        // Both picks came back to the sheet's row, and Save sends them in the group's update.
        driver.assertShows("Garden Room", "Ola Dahl");
        backend.answer("POST", "api/Appointments/Update", 200, "{}");
        driver.tap(sheet.findViewById(R.id.save_duration));
        driver.settle(Duration.ofSeconds(5), null);
        String body = driver.sent("POST", "/api/Appointments/Update").body;
        // The pattern uses (?s) so it matches across lines, and [^}]* keeps the t2 match inside
        // the RequestedTherapist object, so an Id of t2 elsewhere would not pass.
        assertTrue(body, body.contains("\"Room\":{\"Id\":\"r2\"") && body.matches("(?s).*\"RequestedTherapist\":\\{[^}]*\"Id\":\"t2\".*"));
        com.google.gson.JsonArray services = new Gson().fromJson(body, com.google.gson.JsonObject.class).getAsJsonArray("Services");
        // Both services have to go out in the group's order: a1 first, then the unchanged a2.
        assertEquals(body, 2, services.size());
        assertEquals("a1", services.get(0).getAsJsonObject().get("AppointmentId").getAsString());
        assertEquals("a2", services.get(1).getAsJsonObject().get("AppointmentId").getAsString());
    }

    /** The add-ons the massage (s1) offers: Hot Stones, without a duration. */
    private static final String HOT_STONES = "{\"AddOns\":[{\"Id\":\"ad1\",\"Name\":\"Hot Stones\",\"Duration\":0,\"Price\":{\"Final\":10}}]}";

    /** The group's massage (a1) carrying one Hot Stones (a2). */
    private static String massageWithOneHotStones() {
        // Both services share the therapist and the times, so the same closing fragment ends each
        // service object.
        String times = "\"RequestedTherapist\":{\"Id\":\"t1\"},\"StartTime\":\"2026-12-16T10:00:00\",\"EndTime\":\"2026-12-16T11:00:00\"}";
        // The returned string spans two InvoiceServices entries: the massage a1, then a2 as its
        // child through ParentAppointmentId, with quantity one of add-on ad1. The wrapper in
        // detailsFromTheBook supplies the last closing brace.
        return "{\"AppointmentId\":\"a1\",\"InvoiceItemId\":\"ii1\",\"Service\":{\"Id\":\"s1\",\"Name\":\"Deep Massage\","
                + "\"HasAddOns\":true}," + times + "},{\"AppointmentService\":{\"AppointmentId\":\"a2\",\"ParentAppointmentId\":\"a1\","
                + "\"InvoiceItemId\":\"ii2\",\"Quantity\":1,\"Service\":{\"Id\":\"ad1\",\"Name\":\"Hot Stones\"}," + times;
    }

    /** The group's massage (a1), past and offering add-ons, with none yet. */
    private static String massageWithoutAddOns() {
        // The service name is rewritten to append HasAddOns true, so the row offers add-ons
        // without any add-on line of its own.
        return pastService("a1", 0, "10").replace("\"Name\":\"Deep Massage\"", "\"Name\":\"Deep Massage\",\"HasAddOns\":true");
    }

    /** Taps the first service row's add-ons; returns the add-ons sheet over the details. */
    private android.app.Dialog addOnsSheet(Activity details) {
        // The add-ons names on the first service row open the add-ons sheet.
        driver.tap(serviceRow(details, 0).findViewById(R.id.tv_appt_addons_names));
        driver.settle(Duration.ofSeconds(5), null);
        // The sheet is a DialogFragment found by its tag, AddOnsBottomSheet2, and its dialog is
        // returned so views can be found inside it.
        return ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) details)
                .getSupportFragmentManager().findFragmentByTag("AddOnsBottomSheet2")).getDialog();
    }

    /** The count picker of the sheet's first add-on (its row follows the section's header). */
    private static com.cytevik.mpos.ui.custom.CustomNumberPicker addOnPicker(android.app.Dialog sheet) {
        androidx.recyclerview.widget.RecyclerView rows = sheet.findViewById(R.id.rv_addons_list);
        // Row 0 is the section header, so child 1 is the first add-on.
        return rows.getChildAt(1).findViewById(R.id.iv_add_on_action);
    }

    /** Taps the sheet's count control and waits for the request it sends, then taps Done; answers how many such requests went out. */
    private long stepThenDone(android.app.Dialog sheet, android.view.View step, String method, String path) {
        // The count control sends its request as soon as it is tapped, before Done.
        driver.tap(step);
        driver.settle(Duration.ofSeconds(5), null);
        // This lookup waits on the request from the step alone, before Done can add one of its
        // own.
        driver.sent(method, path);
        driver.tap(sheet.findViewById(R.id.tv_extras_done));
        driver.settle(Duration.ofSeconds(5), null);
        // Exact equality on the path counts only this add-on's requests; a result of 1 shows that
        // Done repeated nothing.
        return backend.requests().stream().filter(r -> r.method.equals(method) && r.pathAndQuery.equals(path)).count();
    }

    /** The massage already carries one Hot Stones (a2): raised to two in its add-ons sheet, Done adds one more to a1. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void addOnRaisedOnAServiceThatHasOneIsAddedOnDone() throws Exception {
        // The add-on list and a successful add that returns the new add-on appointment a9 are
        // answered for the raise.
        backend.answer("GET", "api/Services/s1/AddOns", 200, HOT_STONES);
        backend.answer("POST", "api/Appointments/a1/AddOnService", 200, "{\"AddOnAppointmentId\":\"a9\"}");
        android.app.Dialog sheet = addOnsSheet(detailsFromTheBook(massageWithOneHotStones()));
        // The count shows with two digits, so the existing single Hot Stones reads as 01.
        android.widget.EditText count = addOnPicker(sheet).getNumberTxt();
        assertEquals("01", count.getText().toString());
        // The count is typed as 2 rather than stepped, so no request goes out until Done.
        count.setText("2");
        driver.tap(sheet.findViewById(R.id.tv_extras_done));
        driver.settle(Duration.ofSeconds(5), null);
        // Any POST under /api/Appointments/ is looked up, and the exact path is then asserted, so
        // a request to another appointment would fail here rather than be missed.
        BackendServer.Request sent = driver.sent("POST", "/api/Appointments/");
        assertEquals("/api/Appointments/a1/AddOnService", sent.pathAndQuery);
        // The add names the add-on's service, ad1.
        assertTrue(sent.body, sent.body.contains("\"ServiceId\":\"ad1\""));
    }

    /** The massage has no Hot Stones yet: its + in the add-ons sheet, refused, shows the server's message; added, the row counts it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void addOnsPlusShowsARefusalsMessageAndCountsTheAddedOne() throws Exception {
        // The first add is refused with 400 and a message, which the test expects as a toast.
        backend.answer("GET", "api/Services/s1/AddOns", 200, HOT_STONES);
        backend.answer("POST", "api/Appointments/a1/AddOnService", 400, "{\"message\":\"Hot Stones are not offered today\"}");
        com.cytevik.mpos.ui.custom.CustomNumberPicker picker = addOnPicker(addOnsSheet(detailsFromTheBook(massageWithoutAddOns())));
        driver.tap(picker.getIncreamentBtn());
        driver.settle(Duration.ofSeconds(5), null);
        driver.assertShows("[toast] Hot Stones are not offered today");
        // After a refusal the count stays empty; it does not step to 01.
        assertEquals("", picker.getNumberTxt().getText().toString());
        // A new answer for the same path makes the second tap succeed.
        backend.answer("POST", "api/Appointments/a1/AddOnService", 200, "{\"AddOnAppointmentId\":\"a9\"}");
        driver.tap(picker.getIncreamentBtn());
        driver.settle(Duration.ofSeconds(5), null);
        // Once the add succeeds, the count reads 01.
        assertEquals("01", picker.getNumberTxt().getText().toString());
    }

    /** + adds Hot Stones to the massage; Done after it adds none more. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void addOnPlusThenDoneAddsItOnce() throws Exception {
        backend.answer("GET", "api/Services/s1/AddOns", 200, HOT_STONES);
        backend.answer("POST", "api/Appointments/a1/AddOnService", 200, "{\"AddOnAppointmentId\":\"a9\"}");
        android.app.Dialog sheet = addOnsSheet(detailsFromTheBook(massageWithoutAddOns()));
        // The plus sends one add and Done sends none, so the count of matching requests is 1.
        assertEquals(1, stepThenDone(sheet, addOnPicker(sheet).getIncreamentBtn(), "POST", "/api/Appointments/a1/AddOnService"));
    }

    /** − on the massage's one Hot Stones (a2) removes it, and Done after it removes none more; the row counts none. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void addOnMinusRemovesItAndTheRowCountsNone() throws Exception {
        backend.answer("GET", "api/Services/s1/AddOns", 200, HOT_STONES);
        // Removing sends a DELETE on the parent a1's add-on path, ending in the add-on's own
        // appointment a2.
        backend.answer("DELETE", "api/Appointments/a1/AddOnService/a2", 200, "{}");
        android.app.Dialog sheet = addOnsSheet(detailsFromTheBook(massageWithOneHotStones()));
        com.cytevik.mpos.ui.custom.CustomNumberPicker picker = addOnPicker(sheet);
        assertEquals("01", picker.getNumberTxt().getText().toString());
        // The minus sends one delete and Done sends none.
        assertEquals(1, stepThenDone(sheet, picker.getDecreamentBtn(), "DELETE", "/api/Appointments/a1/AddOnService/a2"));
        // With its one add-on removed, the row's count reads 00.
        assertEquals("00", picker.getNumberTxt().getText().toString());
    }

    /** A checked-in group (its services' status 5): the details offer undo check-in and rebook, none of the other status actions. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void detailsShowTheStatusActionsOfTheGroupsStatus() throws Exception {
        // The last character of the line is its closing brace, and cutting it off lets the Status
        // field be added inside the same object.
        String line = pastService("a1", 0, "10");
        Activity details = detailsFromTheBook(line.substring(0, line.length() - 1) + ",\"Status\":5}");
        // The first two ids are expected to be visible and the other five hidden, and the loop's i
        // < 2 test follows that order.
        int[] actions = {R.id.ll_status_undo_check_in, R.id.ll_status_rebook, R.id.ll_status_check_in, R.id.ll_status_confirm,
                R.id.ll_status_cancel, R.id.ll_status_no_show, R.id.ll_status_re_open};
        for (int i = 0; i < actions.length; i++) {
            // The message names the index, so a failure shows which action had the wrong
            // visibility; for example, "action 2" is check-in.
            assertEquals("action " + i, i < 2 ? android.view.View.VISIBLE : android.view.View.GONE, details.findViewById(actions[i]).getVisibility());
        }
        driver.assertShows("Undo check-in", "Rebook");
    }

    /** Cancel where its charges apply: the dialog asks in a sentence that names the appointment. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void cancelWithChargesAsksInASentence() throws Exception {
        // The cancel checks report no payments or redemptions and a fee that can be applied, which
        // is what makes the charges sentence appear.
        backend.answer("GET", "v1/appointments/g1/Cancel/Checks", 200, "{\"has_payments_or_redemptions\":false,\"can_apply_cancellation_fee\":true}");
        // The reasons answer fills the cancel dialog's reason choices with one reason, id 7.
        backend.answer("GET", "api/Organizations/Reasons", 200, "{\"Reasons\":[{\"Id\":7,\"Name\":\"Sick\"}]}");
        Activity details = detailsFromTheBook(pastService("a1", 0, "10"));
        driver.tap(details.findViewById(R.id.ll_status_cancel));
        driver.settle(Duration.ofSeconds(5), null);
        // The cancel confirmation is the most recently shown dialog.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Cancellation charges apply. Do you want to cancel this appointment?",
                ((android.widget.TextView) dialog.findViewById(R.id.tv_cancel_confirmation_message)).getText().toString());
    }

    /** The row menu's modify sheet over the details. */
    private android.app.Dialog modifySheet(Activity details) {
        // The first service row's menu icon opens the modify sheet.
        driver.tap(serviceRow(details, 0).findViewById(R.id.menu_icon));
        driver.settle(Duration.ofSeconds(2), null);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Taps the sheet's room or therapist, then the search's row showing this text; the search's result comes back to the sheet. */
    private void pick(android.app.Dialog sheet, int field, String row) {
        // The details are taken before the tap, because the search opened by the tap becomes the
        // front screen.
        Activity details = driver.front();
        // The sheet lists the services it modifies, and the room and therapist fields are on its
        // first row.
        androidx.recyclerview.widget.RecyclerView services = sheet.findViewById(R.id.modified_app_details_view);
        driver.tap(services.getChildAt(0).findViewById(field));
        driver.settle(Duration.ofSeconds(5), null);
        // The result goes back to the details activity, because the sheet is a dialog over it and
        // has no activity of its own to receive it.
        resultTo(details, tapRow(row));
    }

    /** Taps the row showing this text in the front screen's list; returns that screen. */
    private Activity tapRow(String row) {
        // The screen is taken before the tap, because the tap may open another screen and front()
        // would then move on.
        Activity search = driver.front();
        // This waits until the text is shown, so the list has its rows before it is searched.
        driver.assertShows(row);
        // The list tapped is the first RecyclerView found depth first in the window, so a screen
        // that has more than one list is searched only in its first.
        androidx.recyclerview.widget.RecyclerView list = viewsOf(search.getWindow().getDecorView(),
                androidx.recyclerview.widget.RecyclerView.class, new ArrayList<>()).get(0);
        // The first TextView in the list whose text contains the string is chosen.
        android.view.View tapped = viewsOf(list, android.widget.TextView.class, new ArrayList<>()).stream()
                .filter(t -> t.getText().toString().contains(row)).findFirst().get();
        // Rows often listen on a parent, not on the TextView, so the code climbs until it reaches
        // a view with a click listener; this relies on one being on the way up.
        while (!tapped.hasOnClickListeners()) {
            tapped = (android.view.View) tapped.getParent();
        }
        driver.tap(tapped);
        driver.settle(Duration.ofSeconds(3), null);
        // The screen returned is the one in front before the tap, the screen the row was on, so
        // callers can pass its result back.
        return search;
    }

    /** Opens the group's details, picks 1 h 30 for its massage in the row menu's modify sheet and saves it, the update answered so. */
    private void modifyDuration(String updateAnswer) throws java.io.IOException {
        // The update answer is registered first, because Save at the end sends it and the caller
        // decides whether it succeeds or fails.
        backend.answer("POST", "api/Appointments/Update", 200, updateAnswer);
        // The session the book loads allows a duration change (1), up to four hours.
        Activity details = detailsFromTheBook("{\"AppointmentId\":\"a1\",\"InvoiceItemId\":\"ii1\","
                + "\"Service\":{\"Id\":\"s1\",\"Name\":\"Deep Massage\"},\"RequestedTherapist\":{\"Id\":\"t1\"},"
                + "\"StartTime\":\"2026-12-16T10:00:00\",\"EndTime\":\"2026-12-16T11:00:00\","
                + "\"StartTimeInCenter\":\"2026-12-16T10:00:00\",\"EndTimeInCenter\":\"2026-12-16T11:00:00\"}");
        android.app.Dialog sheet = modifySheet(details);
        androidx.recyclerview.widget.RecyclerView services = sheet.findViewById(R.id.modified_app_details_view);
        // The duration field on the sheet's first row opens a picker dialog.
        driver.tap(services.getChildAt(0).findViewById(R.id.appt_duration));
        driver.settle(Duration.ofSeconds(2), null);
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The second NumberPicker is set to 30; with the other left at the service's one hour,
        // this picks one hour thirty, and from a 10:00 start the end becomes 11:30.
        viewsOf(picker.getWindow().getDecorView(), android.widget.NumberPicker.class, new ArrayList<>()).get(1).setValue(30);
        // The positive button confirms the duration on the sheet, and save_duration then sends the
        // update.
        driver.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        driver.settle(Duration.ofSeconds(2), null);
        driver.tap(sheet.findViewById(R.id.save_duration));
        driver.settle(Duration.ofSeconds(5), null);
    }

    /**
     * The new duration goes out as the group's update, naming the group, the invoice, the service
     * and the 11:30 end.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void modifiedDurationGoesOutAsTheGroupsUpdate() throws Exception {
        modifyDuration("{}");
        String body = driver.sent("POST", "/api/Appointments/Update").body;
        assertTrue(body, body.contains("\"AppointmentGroupId\":\"g1\"") && body.contains("\"InvoiceId\":\"i1\"")
                && body.contains("\"AppointmentId\":\"a1\"") && body.contains("\"EndTimeInCenter\":\"2026-12-16T11:30:00\""));
    }

    /**
     * The update answered with error code 447 shows the app's own message for that code, not the
     * server's message, busy.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void modifyRefusedAsTheTherapistIsBusyShowsTheCodesMessage() throws Exception {
        modifyDuration("{\"Error\":{\"code\":447,\"message\":\"busy\"}}");
        driver.assertShows("[toast] The employee is busy at this time");
    }

    /** The book's drawer opens the weekly schedule, whose today (a 09:00-13:00 shift) opens the editor; sets the shift's end and saves. */
    private Activity editShiftEnd(int hour) throws Exception {
        // The leave types are answered, so the editor loads its statuses without an error.
        backend.answer("GET", "api/Organizations/LeaveTypes", 200, "{\"LeaveTypes\":[{\"LeaveId\":3,\"LeaveName\":\"Sick leave\"}]}");
        Activity editor = openShiftEditor();
        // end_time1 is the end of the first shift, and it opens a time picker.
        driver.tap(editor.findViewById(R.id.end_time1));
        driver.settle(Duration.ofSeconds(2), null);
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // updateTime sets the hour with zero minutes; for example, 14 gives 14:00.
        picker.updateTime(hour, 0);
        driver.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Save is found by the toolbar text, the localised save string, and not by a view id.
        driver.tapText(editor.findViewById(R.id.toolbar), editor.getString(R.string.save));
        driver.settle(Duration.ofSeconds(5), null);
        return editor;
    }

    /** The book's drawer opens the weekly schedule, whose today (a 09:00-13:00 shift) opens the editor. */
    private Activity openShiftEditor() throws Exception {
        // Today's attendance holds schedule sc1, working from 09:00 to 13:00 with status id 0, and
        // the editor opens on it.
        String today = java.time.LocalDate.now().toString();
        backend.answer("GET", "v1/employees/e1/attendance", 200, "{\"attendance\":[{\"schedule_id\":\"sc1\",\"attendance_date\":\""
                + today + "T00:00:00\",\"status\":\"Working\",\"status_id\":0,\"expected_checkin\":\"09:00\",\"expected_checkout\":\"13:00\"}]}");
        // The schedule save is answered as a success for any test that saves.
        backend.answer("POST", "v1/employees/Schedule", 200, "{\"success\":true}");
        openBook();
        // A role whose Other Settings allow schedule edits (bit 11): the days show their edit.
        RoleManager.getInstance().applyRoles(java.util.Arrays.asList(new Gson().fromJson("{\"Permissions\":"
                + "[{\"ObjectName\":\"Other Settings\",\"PermissionBitMask\":2048}]}", SecurityRole.class)));
        // The drawer's Schedule item opens the weekly schedule, and its edit button then opens the
        // editor.
        driver.tapDrawerItem("Schedule");
        driver.tap(driver.front().findViewById(R.id.edit_schedule));
        driver.settle(Duration.ofSeconds(5), null);
        Activity editor = driver.front();
        assertEquals(com.cytevik.mpos.screens.schedule.EditScheduleActivity.class, editor.getClass());
        return editor;
    }

    /**
     * Moving the shift's end to 14:00 posts the day's schedule sc1 for center c1, from 09:00 to
     * 14:00 today, and closes the editor.
     */
    @Test
    public void scheduleEditSendsTheDaysNewShift() throws Exception {
        String today = java.time.LocalDate.now().toString();
        Activity editor = editShiftEnd(14);
        String body = driver.sent("POST", "/v1/employees/Schedule").body;
        // Times go out as the day followed by a time of day; for example, today then 09:00:00.
        assertTrue(body, body.contains("\"center_id\":\"c1\"") && body.contains("\"schedule_id\":\"sc1\"")
                && body.contains("\"start_time\":\"" + today + " 09:00:00\"") && body.contains("\"end_time\":\"" + today + " 14:00:00\"")
                && body.contains("\"status_id\":0"));
        assertTrue(editor.isFinishing());
    }

    /**
     * The editor opened without any leave types, neither loaded nor held in the session, shows the
     * generic error text.
     */
    @Test
    public void scheduleEditorWhoseLeaveTypesFailedToLoadShowsTheError() throws Exception {
        // The leave types' request gets no answer (404), and the session holds none, as in a new process.
        AppSession.getInstance().setPaymentState(null);
        openShiftEditor();
        driver.assertShows(Localizer.getInstance().getString(R.string.something_went_wrong));
    }

    /**
     * A special leave is chosen on a day that the session's settings do not allow, and saving is
     * refused with a message.
     */
    @Test
    public void scheduleEditOfASpecialLeaveOnADayTheCenterDoesNotAllowSaysSo() throws Exception {
        backend.answer("GET", "api/Organizations/LeaveTypes", 200, "{\"LeaveTypes\":[{\"LeaveId\":5,\"LeaveName\":\"Training\"}]}");
        Activity editor = openShiftEditor();
        driver.tap(editor.findViewById(R.id.edit_status_cv));
        // The statuses: Working, Not set, then the center's leave types.
        ((android.widget.Spinner) editor.findViewById(R.id.spinner_status)).setSelection(2);
        driver.tapText(editor.findViewById(R.id.toolbar), editor.getString(R.string.save));
        // The session has no employee settings, so special leaves are allowed on no day.
        driver.assertShows(Localizer.getInstance().getString(R.string.special_leaves_not_allowed));
    }

    /** Picks this day in the editor's date picker, and waits for the day's schedules. */
    private void pickDate(Activity editor, java.time.LocalDate day) {
        // The date card opens a DatePickerDialog.
        driver.tap(editor.findViewById(R.id.edit_date_cv));
        driver.settle(Duration.ofSeconds(2), null);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so the month is one less; for example, a March
        // day, month value 3, is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        driver.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Picking a day makes the editor load that day's schedules, and the settle waits for the
        // load.
        driver.settle(Duration.ofSeconds(5), null);
    }

    /**
     * Moving the editor from today to a day with no schedules sends the shift as a new one: the
     * same 09:00 to 13:00 on that day, without sc1.
     */
    @Test
    public void scheduleEditMovedToADayWithoutSchedulesSendsTheShiftAsNewOnThatDay() throws Exception {
        backend.answer("GET", "api/Organizations/LeaveTypes", 200, "{\"LeaveTypes\":[{\"LeaveId\":3,\"LeaveName\":\"Sick leave\"}]}");
        Activity editor = openShiftEditor();
        // The attendance is answered again with no entries before the pick, so the new day's load
        // finds none.
        backend.answer("GET", "v1/employees/e1/attendance", 200, "{\"attendance\":[]}");
        java.time.LocalDate tomorrow = java.time.LocalDate.now().plusDays(1);
        pickDate(editor, tomorrow);
        driver.tapText(editor.findViewById(R.id.toolbar), editor.getString(R.string.save));
        driver.settle(Duration.ofSeconds(5), null);
        String body = driver.sent("POST", "/v1/employees/Schedule").body;
        assertTrue(body, !body.contains("sc1") && body.contains("\"start_time\":\"" + tomorrow + " 09:00:00\"")
                && body.contains("\"end_time\":\"" + tomorrow + " 13:00:00\""));
    }

    /**
     * The editor moves first to a day with two shifts, sc2 and sc3, and then to a day with one
     * shift, sc4; saving a Not set status sends it in sc4's single slot, with no sc3 left over
     * from the earlier day.
     */
    @Test
    public void scheduleMovedFromATwoShiftDayToAOneShiftDaySendsItsOffStatusInOneSlot() throws Exception {
        backend.answer("GET", "api/Organizations/LeaveTypes", 200, "{\"LeaveTypes\":[{\"LeaveId\":3,\"LeaveName\":\"Sick leave\"}]}");
        Activity editor = openShiftEditor();
        // The format fills in the schedule number and the start and end hours; for example, 2, 09
        // and 12 give sc2 working from 09:00 to 12:00.
        String shift = "{\"schedule_id\":\"sc%s\",\"status\":\"Working\",\"expected_checkin\":\"%s:00\",\"expected_checkout\":\"%s:00\"}";
        backend.answer("GET", "v1/employees/e1/attendance", 200, "{\"attendance\":[" + String.format(shift, 2, "09", "12") + ","
                + String.format(shift, 3, "14", "18") + "]}");
        pickDate(editor, java.time.LocalDate.now().plusDays(1));
        // Each day's attendance is answered just before that day is picked, so each load gets its
        // own shifts.
        backend.answer("GET", "v1/employees/e1/attendance", 200, "{\"attendance\":[" + String.format(shift, 4, "10", "16") + "]}");
        pickDate(editor, java.time.LocalDate.now().plusDays(2));
        driver.tap(editor.findViewById(R.id.edit_status_cv));
        // The statuses: Working, Not set, then the center's leave types.
        ((android.widget.Spinner) editor.findViewById(R.id.spinner_status)).setSelection(1);
        driver.tapText(editor.findViewById(R.id.toolbar), editor.getString(R.string.save));
        driver.settle(Duration.ofSeconds(5), null);
        String body = driver.sent("POST", "/v1/employees/Schedule").body;
        assertTrue(body, body.contains("\"schedule_id\":\"sc4\"") && !body.contains("sc3") && body.contains("\"status_id\":-2"));
    }

    /**
     * A date that the center's clock puts in the past is refused, and the editor keeps the day it
     * was editing, two days from now.
     */
    @Test
    public void scheduleDateRefusedAsPastKeepsTheDayBeingEdited() throws Exception {
        backend.answer("GET", "api/Organizations/LeaveTypes", 200, "{\"LeaveTypes\":[{\"LeaveId\":3,\"LeaveName\":\"Sick leave\"}]}");
        Activity editor = openShiftEditor();
        java.time.LocalDate later = java.time.LocalDate.now().plusDays(2);
        pickDate(editor, later);
        // The center's clock is a day ahead of the device's: the picker offers today, which is past there.
        AppSession.getInstance().setLastSync(java.sql.Timestamp.valueOf(later.minusDays(1).atTime(8, 0)));
        pickDate(editor, java.time.LocalDate.now());
        driver.assertShows(Localizer.getInstance().getString(R.string.past_date_not_allowed));
        driver.tapText(editor.findViewById(R.id.toolbar), editor.getString(R.string.save));
        driver.settle(Duration.ofSeconds(5), null);
        String body = driver.sent("POST", "/v1/employees/Schedule").body;
        // The schedule date has to stay later, the day picked before the refusal.
        assertTrue(body, body.contains("\"schedule_date\":\"" + later + " 00:00:00\""));
    }

    /**
     * An end of 09:00 matches the 09:00 start, so the shift has no length; the editor shows its
     * message and sends no schedule request.
     */
    @Test
    public void scheduleShiftEndingAsItStartsShowsTheCodesMessage() throws Exception {
        Activity editor = editShiftEnd(9);
        driver.assertShows(editor.getString(R.string.shift1_time_not_proper));
        // startsWith covers any query string, so no schedule request of any kind went out.
        assertTrue(backend.requests().stream().noneMatch(r -> r.pathAndQuery.startsWith("/v1/employees/Schedule")));
    }

    /** A past service line of the group (so its start can be tapped), at this progress. */
    private static String pastService(String id, int progress, String hour) {
        // The invoice item id is i followed by the appointment id; for example, a1 gives ia1. Each
        // line runs half an hour on a fixed past day, from hour:00 to hour:30.
        return "{\"AppointmentId\":\"" + id + "\",\"InvoiceItemId\":\"i" + id + "\",\"Progress\":" + progress
                + ",\"Service\":{\"Id\":\"s1\",\"Name\":\"Deep Massage\"},\"RequestedTherapist\":{\"Id\":\"t1\",\"FirstName\":\"Tom\"},"
                + "\"StartTime\":\"2020-01-06T" + hour + ":00:00\",\"EndTime\":\"2020-01-06T" + hour + ":30:00\","
                + "\"StartTimeInCenter\":\"2020-01-06T" + hour + ":00:00\",\"EndTimeInCenter\":\"2020-01-06T" + hour + ":30:00\"}";
    }

    /** The details' service row at this position. */
    private static android.view.View serviceRow(Activity details, int position) {
        // getChildAt counts the attached rows, so a position only reaches rows that are laid out.
        androidx.recyclerview.widget.RecyclerView rows = details.findViewById(R.id.services_recyle_view);
        return rows.getChildAt(position);
    }

    /** A closed group (its services' status 4) offers reopen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void reopenFromTheDetailsReopensTheGroupsInvoice() throws Exception {
        // The reopen is answered as done, and its request has to name the group's invoice i1.
        backend.answer("POST", "api/Invoices/ReOpen", 200, "{\"IsInvoiceReOpen\":true}");
        // Progress 2 and status 4 make the group a closed one, which is what makes the reopen
        // action visible.
        String line = pastService("a1", 2, "10");
        Activity details = detailsFromTheBook(line.substring(0, line.length() - 1) + ",\"Status\":4}");
        driver.tap(details.findViewById(R.id.ll_status_re_open));
        driver.settle(Duration.ofSeconds(5), null);
        String body = driver.sent("POST", "/api/Invoices/ReOpen").body;
        assertTrue(body, body.contains("\"InvoiceId\":\"i1\""));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void startCompleteAndUndoSetTheServicesProgress() throws Exception {
        // Every progress request gets the same answer, progress 1 and set.
        backend.answer("POST", "api/Appointments/g1/SetProgress", 200,
                "{\"AppointmentService\":{\"Progress\":1},\"IsAppointmentProgressSet\":true}");
        // A service with progress 0 shows Start on its row.
        Activity details = detailsFromTheBook(pastService("a1", 0, "10"));
        driver.assertShows(details.getString(R.string.start));
        // The group as it stands once started, for the reload that follows the start.
        backend.answer("GET", "api/v2.0/Invoices/i1", 200, "{\"Invoice\":{\"Id\":\"i1\",\"AppointmentGroupId\":\"g1\","
                + "\"InvoiceServices\":[{\"AppointmentService\":" + pastService("a1", 1, "10") + "}]}}");
        // Each step has to send its own Action: start 1, complete 2, undo 0. The same view id
        // serves both start and complete.
        assertEquals("start", progressAction(details, R.id.ll_service_start), 1);
        driver.assertShows(details.getString(R.string.complete));
        assertEquals("complete", progressAction(details, R.id.ll_service_start), 2);
        assertEquals("undo", progressAction(details, R.id.ll_service_undo), 0);
    }

    /** Taps the first row's start, complete or undo; returns the Action of the progress request it sends. */
    private int progressAction(Activity details, int view) {
        // The request count before the tap lets the sent request be checked as one that came after
        // it.
        int before = backend.requests().size();
        driver.tap(serviceRow(details, 0).findViewById(view));
        driver.settle(Duration.ofSeconds(5), null);
        BackendServer.Request sent = driver.sent("POST", "/api/Appointments/g1/SetProgress");
        // An earlier progress request with the same path would sit before this index, so this
        // check proves the lookup found the request from this tap.
        assertTrue(backend.requests().indexOf(sent) >= before);
        assertTrue(sent.body, sent.body.contains("\"AppointmentId\":\"a1\""));
        // The body's Action field is read as an int by Gson.
        return new Gson().fromJson(sent.body, com.google.gson.JsonObject.class).get("Action").getAsInt();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void removedServiceGoesOutAsTheGroupsUpdateWithoutIt() throws Exception {
        backend.answer("POST", "api/Appointments/Update", 200, "{}");
        // The second service, a2 at 14:00, is spliced after a1, and row 1 is its row.
        Activity details = detailsFromTheBook(pastService("a1", 0, "10") + "},{\"AppointmentService\":" + pastService("a2", 0, "14"));
        driver.tap(serviceRow(details, 1).findViewById(R.id.iv_service_remove));
        driver.settle(Duration.ofSeconds(5), null);
        String body = driver.sent("POST", "/api/Appointments/Update").body;
        // The update has to name the group and keep a1 with no a2.
        assertTrue(body, body.contains("\"AppointmentGroupId\":\"g1\"") && body.contains("\"a1\"") && !body.contains("\"a2\""));
    }

    /** An appointment's service custom data: one answered field. */
    private static final String CUSTOM_DATA = "{\"success\":true,\"servicecustomdata\":[{\"FieldId\":\"x1\","
            + "\"FieldName\":\"Allergies\",\"TypeName\":\"Textbox\",\"FieldValue\":\"Nuts\",\"Active\":true}]}";

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void serviceHistoryListsItsEarlierAppointmentsAndOpensThePickedOnesData() throws Exception {
        // The history lists one earlier appointment, a0, whose own custom data is answered below.
        backend.answer("GET", "api/Appointments/a1/CustomData/History", 200,
                "{\"History\":[{\"AppointmentId\":\"a0\",\"AppointmentDate\":\"2026-11-02T10:00:00\"}]}");
        backend.answer("GET", "api/Appointments/a0/CustomData", 200, CUSTOM_DATA);
        Activity details = detailsFromTheBook(pastService("a1", 0, "10"));
        // The history icon on the first row opens a sheet listing the dates of earlier
        // appointments.
        driver.tap(serviceRow(details, 0).findViewById(R.id.iv_appointment_scd_history));
        driver.settle(Duration.ofSeconds(5), null);
        driver.sent("GET", "/api/Appointments/a1/CustomData/History");
        // The earlier appointment's date shows as an abbreviated month, a two-digit day and the
        // year.
        driver.assertShows("Nov 02, 2026");
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView dates = sheet.findViewById(R.id.rv_customdata_history);
        // Tapping the first date opens the preview of that appointment's custom data.
        driver.tap(dates.getChildAt(0));
        driver.settle(Duration.ofSeconds(5), null);
        assertEquals(com.cytevik.mpos.ui.activity.ServiceCustomDataPreviewActivity.class, driver.front().getClass());
        driver.assertShows("Nuts");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void serviceFormTappedOpensItsCustomDataWhenTheCenterEnablesIt() throws Exception {
        // The center's settings turn on service custom data, which the form row needs in order to
        // open it.
        backend.answer("GET", "api/Centers/c1/AppointmentSettings", 200, "{\"Settings\":{\"EnableServiceCustomData\":true}}");
        backend.answer("GET", "api/Appointments/a1/CustomData", 200, CUSTOM_DATA);
        String line = pastService("a1", 0, "10");
        // The closing brace is cut off so that the SCD and a viewable, editable form f1 can be
        // added to the line.
        detailsFromTheBook(line.substring(0, line.length() - 1) + ",\"SCD\":\"0#1\",\"ServiceFormDetails\":[{\"FormId\":\"f1\","
                + "\"Name\":\"Intake Form\",\"Permissions\":{\"CanView\":true,\"CanEdit\":true}}]}");
        // The form row is tapped by its name in the first list on the details.
        tapRow("Intake Form");
        assertEquals(com.cytevik.mpos.ui.activity.ServiceCustomDataPreviewActivity.class, driver.front().getClass());
        // The preview has to receive the form that was tapped, f1, under clicked_form_id.
        assertEquals("f1", driver.front().getIntent().getStringExtra("clicked_form_id"));
        driver.assertShows("Nuts");
    }

    /** Back on the book after a payment closed the invoice: the book loads its day again on new pages, and the old page's answer finds its views gone. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void bookReloadedOnReturnFromAPaymentShowsTheDay() throws Exception {
        // The book is opened and then the details, so the load count below includes every load of
        // the book so far.
        Activity details = detailsFromTheBook(pastService("a1", 0, "10"));
        // Any request that starts with /v1/Appointments counts, whatever its query, as one load of
        // the book.
        int loads = (int) backend.requests().stream().filter(r -> r.pathAndQuery.startsWith("/v1/Appointments")).count();
        // As PaymentHomeActivity leaves it once the invoice is closed.
        com.cytevik.mpos.ui.activity.BaseActivity.shouldRefreshAppointments = true;
        // The details' toolbar back returns to the book.
        driver.tap(details.findViewById(R.id.iv_toolbar_back));
        driver.settle(Duration.ofSeconds(5), null);
        assertEquals(AppointmentListNewActivity.class, driver.front().getClass());
        // More loads than before show that the book loaded its day again after coming back.
        assertTrue(backend.requests().stream().filter(r -> r.pathAndQuery.startsWith("/v1/Appointments")).count() > loads);
        // After the reload the book shows the group's guest, so the answer to the new load reached
        // views that are still there.
        driver.assertShows("Mia");
    }
}
