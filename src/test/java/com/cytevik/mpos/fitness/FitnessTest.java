/*
 * Robolectric tests of the fitness screens: schedule, roster, substitute requests, visits,
 * notification settings, membership actions, calendar sync and the kiosk. Each test registers
 * replies on the local BackendServer with answer and opens a screen through a bridge call, a
 * drawer item or an intent. It then taps views, lets the looper settle, and checks either the
 * request that driver.sent recorded or the texts on screen. loadSession must run before any screen
 * whose content depends on the employee's roles, and every reply a screen loads must be registered
 * before the screen opens. top, textsIn and dialogTexts read views as drawn, and collect skips
 * hidden ones.
 */
package com.cytevik.mpos.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cytevik.mpos.R;
import com.cytevik.mpos.fitnessmodule.ui.guestmembership.MembershipActionsActivity;
import com.cytevik.mpos.fitnessmodule.ui.notificationssettings.NotificationSettingsActivity;
import com.cytevik.mpos.fitnessmodule.ui.visits.VisitsActivity;
import com.cytevik.mpos.start.AppDriver;
import com.cytevik.mpos.util.PreferenceUtil;

import app.membership.api.MembershipActionData;

import resources2.Localizer;

import io.flutter.embedding.engine.FlutterEngineCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;

import standin.BackendServer;

/** The fitness screens, opened from the Flutter host's bridge after the login the Dart side reports. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FitnessTest {
    private BackendServer backend;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(new File("example/data"));
        driver = AppDriver.startApp(backend);
        // The second argument is a JSON fragment of key-value pairs without braces, giving the
        // signed-in user's name, account and organization.
        driver.logIn("u1", "\"first_name\":\"Anna\",\"last_name\":\"Berg\",\"account_name\":\"demo-gym\","
                + "\"organization_id\":\"o1\",\"tandc_accepted\":true");
    }

    @After
    public void tearDown() {
        backend.stop();
        FlutterEngineCache.getInstance().clear();
    }

    /**
     * Joined with '|' so a failed assertion prints every visible text.
     */
    private String shown() {
        return String.join("|", driver.visibleTexts());
    }

    /** Lets the app run (main looper and its background work) until done, at most 20 seconds. */
    private void waitFor(java.util.function.BooleanSupplier done) {
        // done is checked before each wait, so the method returns at once if the condition already
        // holds; on time-out it returns without failing, and the caller's assertion reports the
        // failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            driver.settle(Duration.ofMillis(200), null);
        }
    }

    /** The instructor's week as launch_classes opens it, with one class today; calendar sync already declined. */
    private void openSchedule() {
        // Setting the preference first keeps launch_classes from asking about calendar sync, so no
        // dialog covers the schedule that the tests tap.
        PreferenceUtil.putBoolean("fitness_sync_to_calendar", false);
        openScheduleAskingToSync();
    }

    private void openScheduleAskingToSync() {
        // Times are built from today's date so the session and its session_by_dates entry fall on
        // the day the schedule opens on.
        String day = LocalDate.now().toString();
        backend.answer("GET", "v1/classes/instructors/u1/sessions", 200,
                "{\"sessions\":[{\"id\":7,\"class_id\":3,\"center_id\":\"c1\",\"instructor_id\":\"u1\",\"service_id\":\"s1\","
                        + "\"name\":\"Morning Yoga\",\"start_time\":\"" + day + "T08:00:00\",\"end_time\":\"" + day + "T09:00:00\","
                        + "\"duration\":60,\"capacity\":10,\"occupancy\":4,\"start_time_utc\":\"" + day + "T08:00:00\","
                        + "\"end_time_utc\":\"" + day + "T09:00:00\",\"session_last_updated_time\":\"2026-12-01T10:00:00\"}],"
                        + "\"classes\":[{\"id\":3,\"name\":\"Morning Yoga\"}],\"centers\":[{\"id\":\"c1\",\"name\":\"Demo\"}],"
                        + "\"session_by_dates\":[{\"date\":\"" + day + "\",\"count\":1}],\"page_details\":{\"total\":1}}");
        backend.answer("GET", "v1/instructors/u1/requests/summary", 200,
                "{\"request_summary\":{\"available\":2,\"substitutions\":3,\"volunteers\":1}}");
        // runFor lets clock time pass first, and settle then waits up to 10 seconds for the
        // schedule's loads.
        driver.play("launch_classes", null);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
    }

    @Test
    public void scheduleShowsTheWeeksClassesAndTheRequestSummary() throws Exception {
        // An instructor: the requests menu offers the available shifts and the instructor's own requests.
        loadSession("{\"Name\":\"Instructor\",\"ScopeId\":\"c1\",\"Scope\":3}");
        openSchedule();
        assertEquals("com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity", driver.front().getClass().getName());
        assertTrue(shown(), shown().contains("Morning Yoga"));
        // btnMore opens the request menu as a dialog, whose texts dialogTexts reads.
        driver.tap(driver.front().findViewById(R.id.btnMore));
        driver.settle(Duration.ofSeconds(10), null);
        // Texts are joined in view order, so a label followed by '|' and a number means that
        // number is the next text after the label.
        String sheet = String.join("|", dialogTexts());
        // Each count stands beside its item: 2 available shifts, 4 of the instructor's own requests.
        assertTrue(sheet, sheet.contains(Localizer.get().getString(R.string.available_shifts) + "|2")
                && sheet.contains(Localizer.get().getString(R.string.my_requests) + "|4"));
    }

    @Test
    public void visitsListTheCentersCheckIns() {
        // One visit by guest Rita Lee at center c1; her name is the text looked for.
        backend.answer("GET", "v1/centers/c1/visits_history", 200,
                "{\"visits_history\":[{\"center_id\":\"c1\",\"check_in_type\":2,\"check_in_time\":\"2026-12-16T09:15:00\","
                        + "\"guest\":{\"id\":\"g1\",\"name\":\"Rita Lee\",\"guest_code\":\"G-100\"}}],"
                        + "\"page_info\":{\"page\":1,\"size\":20,\"total\":1}}");
        // An empty string leaves SecurityRoles an empty array, so the employee has no roles.
        loadSession("");
        driver.tapDrawerItem(Localizer.get().getString(R.string.nav_visits));
        assertEquals(VisitsActivity.class, driver.front().getClass());
        String texts = String.join("|", driver.visibleTexts());
        assertTrue(texts, texts.contains("Rita Lee"));
    }

    @Test
    public void notificationPreferencesTurnACenterOff() {
        backend.answer("GET", "v1/classes/instructors/u1/notifications/preferences", 200,
                "{\"preferences\":[{\"category\":{\"id\":1,\"name\":\"Class reminders\"}}]}");
        backend.answer("GET", "v1/classes/instructors/u1/notifications/center_preferences", 200,
                "{\"center_preferences\":[{\"center_id\":\"c1\",\"center_name\":\"Demo Downtown\",\"is_enabled\":true}]}");
        backend.answer("PUT", "v1/classes/instructors/u1/notifications/center_preferences", 200, "{}");
        Activity settings = driver.open(NotificationSettingsActivity.class, null);
        // Tapping the centers row loads the center preferences, which list Demo Downtown.
        driver.tap(settings.findViewById(R.id.centersLayout));
        driver.settle(Duration.ofSeconds(10), null);
        String texts = String.join("|", driver.visibleTexts());
        assertTrue(texts, texts.contains("Demo Downtown"));
        // Demo Downtown starts enabled, so one tap turns it off and the PUT must carry is_enabled
        // false.
        driver.tap(settings.findViewById(R.id.switchNotify));
        driver.settle(Duration.ofSeconds(10), null);
        // Registered paths lack the leading slash that paths passed to sent and pathAndQuery
        // include.
        BackendServer.Request put = driver.sent("PUT", "/v1/classes/instructors/u1/notifications/center_preferences");
        // Passing backend.requests() as the message lists every request made if the PUT is
        // missing.
        assertTrue(String.valueOf(backend.requests()), put != null && put.body.contains("\"is_enabled\":false"));
    }

    @Test
    public void cancellingAMembershipSendsTheDates() {
        backend.answer("PUT", "v1/guests/g1/memberships/m1/cancel", 200, "{}");
        // The action code picks the form the screen shows; this one has the comment field and
        // submit button used below.
        Activity actions = openMembershipAction(5);
        ((EditText) actions.findViewById(R.id.et_comments)).setText("Moving away");
        driver.tap(actions.findViewById(R.id.btnSubmit));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request put = driver.sent("PUT", "/v1/guests/g1/memberships/m1/cancel");
        assertTrue(String.valueOf(backend.requests()), put != null && put.body.contains("Moving away"));
        // The success message is read from the dialog the screen shows after the PUT.
        assertTrue(dialogTexts().contains(Localizer.get().getString(R.string.membership_cancelled_successfully)));
    }

    @Test
    public void cancelledMembershipWithoutAGraceEndSendsGraceAfterTheTerminationDate() {
        backend.answer("PUT", "v1/guests/g1/memberships/m1/cancel", 200, "{}");
        // Built by hand instead of through openMembershipAction, because this case needs guest
        // membership details rather than a UserMembership.
        MembershipActionData data = new MembershipActionData();
        // With a grace period of 7 days and a termination date of 2027-03-01, the expected grace
        // date is 2027-03-01 plus 7 days, which is 2027-03-08.
        data.setGuestMembershipDetails(new com.google.gson.Gson().fromJson("{\"status\":4,"
                + "\"membership\":{\"redemption_post_expiry_settings\":{\"grace_period_days\":7}},"
                + "\"freeze\":{\"termination_date\":\"2027-03-01T00:00:00\",\"termination_offset_days_from_cancellation\":30,"
                + "\"recurring_payment_details\":{\"cancelled_date\":\"2027-01-30T00:00:00\"}}}",
                app.membership.model.MembershipDetails.class));
        data.setAction(5);
        data.setGuestId("g1");
        data.setMembershipId("m1");
        data.setMembershipName("Gold");
        Activity actions = driver.open(MembershipActionsActivity.class, new Intent().putExtra("membership_action_data", data));
        ((EditText) actions.findViewById(R.id.et_comments)).setText("Moving away");
        driver.tap(actions.findViewById(R.id.btnSubmit));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request put = driver.sent("PUT", "/v1/guests/g1/memberships/m1/cancel");
        // Only the date part is matched, so any time suffix is accepted.
        assertTrue(String.valueOf(backend.requests()), put != null && put.body.contains("\"grace_period\":\"2027-03-08"));
    }

    @Test
    public void freezingAMembershipSendsTheChosenDates() {
        // One start date and one unfreeze date are offered, and the PUT must carry both.
        backend.answer("GET", "v1/guests/g1/memberships/m1/freeze_details", 200, "{\"freeze_details\":{"
                + "\"freeze_start_dates\":[\"2027-01-01T00:00:00\"],\"unfreeze_date\":[\"2027-02-01T00:00:00\"],\"freeze_fee\":5.0}}");
        backend.answer("PUT", "v1/guests/g1/memberships/m1/freeze", 200, "{}");
        Activity actions = openMembershipAction(3);
        driver.tap(actions.findViewById(R.id.freeze_submit_button));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request put = driver.sent("PUT", "/v1/guests/g1/memberships/m1/freeze");
        assertTrue(String.valueOf(backend.requests()), put != null && put.body.contains("2027-01-01") && put.body.contains("2027-02-01"));
        assertTrue(dialogTexts().contains(Localizer.get().getString(R.string.membership_frozen_successfully)));
    }

    @Test
    public void waivingCollectionsSendsTheCount() {
        backend.answer("PUT", "v1/guests/g1/memberships/m1/waive", 200, "{}");
        // The count is typed as text but must reach the body as the number 2.
        Activity actions = openMembershipAction(2);
        ((EditText) actions.findViewById(R.id.cm_waive_form_count)).setText("2");
        driver.tap(actions.findViewById(R.id.cm_start_button));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request put = driver.sent("PUT", "/v1/guests/g1/memberships/m1/waive");
        assertTrue(String.valueOf(backend.requests()), put != null && put.body.contains("\"waivecollection_count\":2"));
        assertTrue(dialogTexts().contains(Localizer.get().getString(R.string.membership_waive_added_successfully)));
    }

    @Test
    public void reinstatingAMembershipSendsTheScheduledPayment() {
        backend.answer("PUT", "v1/guests/g1/memberships/m1/reinstate", 200, "{}");
        // No fields are filled, so submitting alone must send the scheduled payment time.
        Activity actions = openMembershipAction(6);
        driver.tap(actions.findViewById(R.id.btnSubmit));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request put = driver.sent("PUT", "/v1/guests/g1/memberships/m1/reinstate");
        assertTrue(String.valueOf(backend.requests()), put != null && put.body.contains("\"scheduledpayment_time\":540"));
        assertTrue(dialogTexts().contains(Localizer.get().getString(R.string.membership_reinstated_successfully)));
    }

    @Test
    public void upgradingAMembershipSendsTheChosenMembershipDateAndPrice() {
        // The session load comes first, and the m2 price reply and the upgrade reply are
        // registered before the screen opens.
        loadSession("");
        backend.answer("GET", "v1/guests/g1/Memberships/m2", 200, "{\"purchase\":{\"price\":{\"final\":79.0}}}");
        backend.answer("PUT", "v1/guests/g1/memberships/m1/upgrade", 200, "{}");
        // One upgrade option from m1: m2 Platinum at 79.0. The tap on CHANGE_BUTTON must send its
        // id, today's date and its price.
        Activity actions = openMembershipAction(1, new com.google.gson.Gson().fromJson("{\"user_membership_id\":\"m1\","
                + "\"upgrade_options\":[{\"id\":\"m2\",\"name\":\"Platinum\",\"is_upgrade\":true,\"price\":79.0}]}",
                app.booking.model2.UserMembership.class));
        assertTrue(String.join("|", driver.visibleTexts()), driver.visibleTexts().contains("Platinum"));
        driver.tap(actions.findViewById(R.id.CHANGE_BUTTON));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request put = driver.sent("PUT", "/v1/guests/g1/memberships/m1/upgrade");
        assertTrue(String.valueOf(backend.requests()), put != null && put.body.contains("\"new_membership_id\":\"m2\"")
                && put.body.contains("\"effective_date\":\"" + LocalDate.now() + "\"") && put.body.contains("\"new_membership_price\":79.0"));
        assertTrue(dialogTexts().contains(Localizer.get().getString(R.string.membership_upgraded_successfully)));
    }

    @Test
    public void upgradingAtASalesPriceSendsTheEnteredPrice() {
        loadSession("");
        backend.answer("GET", "v1/guests/g1/Memberships/m2", 200, "{\"purchase\":{\"price\":{\"final\":79.0}}}");
        backend.answer("PUT", "v1/guests/g1/memberships/m1/upgrade", 200, "{}");
        Activity actions = openMembershipAction(1, new com.google.gson.Gson().fromJson("{\"user_membership_id\":\"m1\","
                + "\"upgrade_options\":[{\"id\":\"m2\",\"name\":\"Platinum\",\"is_upgrade\":true,\"price\":79.0}]}",
                app.booking.model2.UserMembership.class));
        // SALES_PRICE_BTN switches to an entered price, so typing 65 must send 65.0 instead of the
        // option's 79.0.
        driver.tap(actions.findViewById(R.id.SALES_PRICE_BTN));
        ((EditText) actions.findViewById(R.id.MEMBERSHIP_PRICE)).setText("65");
        driver.tap(actions.findViewById(R.id.CHANGE_BUTTON));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request put = driver.sent("PUT", "/v1/guests/g1/memberships/m1/upgrade");
        assertTrue(String.valueOf(backend.requests()), put != null && put.body.contains("\"new_membership_price\":65.0"));
    }

    /**
     * For actions that need no UserMembership for the guest.
     */
    private Activity openMembershipAction(int action) {
        return openMembershipAction(action, null);
    }

    /** The membership action screen, as the guest's membership details open it, for guest g1's Gold membership m1. */
    private Activity openMembershipAction(int action, app.booking.model2.UserMembership membership) {
        MembershipActionData data = new MembershipActionData();
        data.setGuestMembership(membership);
        data.setAction(action);
        data.setGuestId("g1");
        data.setMembershipId("m1");
        data.setMembershipName("Gold");
        return driver.open(MembershipActionsActivity.class, new Intent().putExtra("membership_action_data", data));
    }

    @Test
    public void rosterSignsAStudentInAndUndoesIt() {
        openSchedule();
        // Registration 21, Rita Lee's place in session 7, with status 0; the check-in tap must
        // send sign_in for it.
        backend.answer("GET", "v1/classes/3/registrations", 200,
                "{\"registrations\":[{\"id\":21,\"guest\":{\"id\":\"g1\",\"name\":\"Rita Lee\"},\"session_id\":7,"
                        + "\"indicators\":\"\",\"payment_type\":\"Paid\",\"payment_source\":\"Paid\",\"status\":0,"
                        + "\"notes\":\"\",\"is_from_waitlist\":false}],\"occupancy\":4}");
        backend.answer("PUT", "v1/classes/3/registrations/21/sign_in", 200, "{}");
        backend.answer("PUT", "v1/classes/3/registrations/21/undo_sign_in", 200, "{}");
        // getChildAt(0) is the first attached row, which is today's only class.
        driver.tap(((androidx.recyclerview.widget.RecyclerView) top().findViewById(R.id.rvSectionClasses)).getChildAt(0));
        driver.settle(Duration.ofSeconds(10), null);
        // Checked before texts are read, since the roster is drawn over the schedule.
        assertCoversTheSchedule();
        assertTrue(textsIn(top()), textsIn(top()).contains("Rita Lee"));
        View checkIn = top().findViewById(R.id.LYT_ACTION_REGISTERED);
        // Registered again before the tap so the list reloaded after sign-in has status 3 and
        // shows the checked-in text.
        backend.answer("GET", "v1/classes/3/registrations", 200, "{\"registrations\":[{\"id\":21,\"guest\":{\"id\":\"g1\","
                + "\"name\":\"Rita Lee\"},\"session_id\":7,\"indicators\":\"\",\"payment_type\":\"Paid\",\"payment_source\":\"Paid\","
                + "\"status\":3,\"notes\":\"\",\"is_from_waitlist\":false}],\"occupancy\":4}");
        driver.tap(checkIn);
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(String.valueOf(backend.requests()), driver.sent("PUT", "/v1/classes/3/registrations/21/sign_in") != null);
        assertTrue(textsIn(top()), textsIn(top()).contains(Localizer.get().getString(R.string.student_checked_in)));
        // A second tap on the same action asks for confirmation; the dialog's cancel text and its
        // btnConfirm are used next.
        driver.tap(top().findViewById(R.id.LYT_ACTION_REGISTERED));
        driver.settle(Duration.ofSeconds(5), null);
        assertEquals(Localizer.get().getString(R.string.cancel),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel)).getText().toString());
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request undo = driver.sent("PUT", "/v1/classes/3/registrations/21/undo_sign_in");
        // The undo body must name the session as well as the registration in the path.
        assertTrue(String.valueOf(backend.requests()), undo != null && undo.body.contains("\"session_id\""));
    }

    @Test
    public void rosterAddsAStudentFoundBySearch() {
        openSchedule();
        // An empty roster, so the only guest to add comes from the search reply.
        backend.answer("GET", "v1/classes/3/registrations", 200, "{\"registrations\":[],\"occupancy\":4}");
        backend.answer("GET", "api/guests/search", 200,
                "{\"Guests\":[{\"Id\":\"g2\",\"FirstName\":\"Omar\",\"LastName\":\"Haddad\",\"Email\":\"omar@example.org\"}],\"Total\":1}");
        backend.answer("POST", "v1/classes/3/registrations", 200, "{\"registration\":{\"id\":22,\"status\":0}}");
        driver.tap(((androidx.recyclerview.widget.RecyclerView) top().findViewById(R.id.rvSectionClasses)).getChildAt(0));
        driver.settle(Duration.ofSeconds(10), null);
        driver.tap(top().findViewById(R.id.fabAdd));
        driver.settle(Duration.ofSeconds(5), null);
        assertCoversTheSchedule();
        ((androidx.appcompat.widget.SearchView) top().findViewById(R.id.rosterSearchView)).setQuery("Omar", false);
        // The query was set with submit false, which only changes the text; the clock time and the
        // settle let the search that the change starts finish.
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(textsIn(top()), textsIn(top()).contains("Omar"));
        // First search result, Omar Haddad (g2), then confirmed; the POST body must contain g2.
        driver.tap(((androidx.recyclerview.widget.RecyclerView) top().findViewById(R.id.rosterRecyclerView)).getChildAt(0));
        driver.settle(Duration.ofSeconds(10), null);
        driver.tap(top().findViewById(R.id.btnConfirm));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request add = driver.sent("POST", "/v1/classes/3/registrations");
        assertTrue(String.valueOf(backend.requests()), add != null && add.body.contains("g2"));
    }

    @Test
    public void substituteRequestIsAskedForAndWithdrawn() {
        openSchedule();
        // The id 11 in the POST reply is the one the withdrawal uses, so it must match the DELETE
        // path below.
        backend.answer("POST", "v1/instructors/u1/requests", 200, "{\"request\":{\"id\":11,\"status\":1}}");
        backend.answer("DELETE", "v1/instructors/u1/requests/11", 200, "{\"request\":{\"id\":11,\"status\":3}}");
        // Opens the substitute request screen from the menu, where layoutAvailability asks for
        // cover for session 7.
        openFromMenu(R.id.layoutRequestSubstitute);
        driver.tap(top().findViewById(R.id.layoutAvailability));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request ask = driver.sent("POST", "/v1/instructors/u1/requests");
        assertTrue(String.valueOf(backend.requests()), ask != null && ask.body.contains("\"session_id\":7"));
        assertTrue(textsIn(top()), textsIn(top()).contains(driver.front().getString(R.string.fm_pending)));
        // A second tap on the control, now pending, opens a dialog whose OK withdraws request 11.
        driver.tap(top().findViewById(R.id.layoutAvailability));
        driver.settle(Duration.ofSeconds(5), null);
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(String.valueOf(backend.requests()), driver.sent("DELETE", "/v1/instructors/u1/requests/11") != null);
    }

    @Test
    public void availableShiftIsVolunteeredFor() {
        loadSession("{\"Name\":\"Instructor\",\"ScopeId\":\"c1\",\"Scope\":3}");
        openSchedule();
        // Tomorrow's Spin class, session 8, taught by u2 with open request 12; volunteering posts
        // to that request.
        String day = LocalDate.now().plusDays(1).toString();
        backend.answer("GET", "v1/instructors/u1/available_sessions", 200,
                "{\"sessions\":[{\"id\":8,\"class_id\":4,\"center_id\":\"c1\",\"instructor_id\":\"u2\",\"service_id\":\"s2\","
                        + "\"name\":\"Spin\",\"start_time\":\"" + day + "T18:00:00\",\"end_time\":\"" + day + "T19:00:00\","
                        + "\"duration\":60,\"active_request_id\":12}],\"classes\":[{\"id\":4,\"name\":\"Spin\"}],\"centers\":[{\"id\":\"c1\",\"name\":\"Demo\"}],"
                        + "\"requests\":[{\"id\":12,\"session_id\":8,\"instructor_id\":\"u2\",\"status\":1}],"
                        + "\"session_by_dates\":[{\"date\":\"" + day + "\",\"count\":1}],\"page_details\":{\"total\":1}}");
        // The reply lists u1 among the volunteers, after which the screen must show the pending
        // text.
        backend.answer("POST", "v1/requests/12/volunteers", 200, "{\"request\":{\"id\":12,\"status\":1,"
                + "\"volunteers\":[{\"id\":30,\"instructor_id\":\"u3\",\"status\":2},{\"id\":31,\"instructor_id\":\"u1\",\"status\":1}]}}");
        openFromMenu(R.id.layoutAvailableShifts);
        assertTrue(textsIn(top()), textsIn(top()).contains("Spin"));
        driver.tap(top().findViewById(R.id.layoutAvailability));
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(String.valueOf(backend.requests()), driver.sent("POST", "/v1/requests/12/volunteers") != null);
        assertTrue(textsIn(top()), textsIn(top()).contains(driver.front().getString(R.string.fm_pending)));
    }

    @Test
    public void fitnessHubCenterCheckInRaisesANotificationThatOpensVisits() {
        // Manager role; guest g1's details supply the name Rita Lee that the notification text
        // starts with.
        loadSession("{\"Name\":\"Manager\",\"ScopeId\":\"c1\",\"Scope\":3}");
        backend.answer("GET", "api/guests/g1", 200,
                "{\"GuestDetails\":{\"guests\":[{\"GuestFName\":\"Rita\",\"GuestLName\":\"Lee\",\"GuestCode\":\"G-100\"}]}}");
        java.util.Map<String, Object> checkIn = new java.util.HashMap<>();
        checkIn.put("UserId", "g1");
        checkIn.put("CenterId", "c1");
        checkIn.put("CheckInTime", "2026-12-16T09:15:00");
        // Delivers a notifyCenterCheckIn message on FitnessHub, as the server would push it.
        standin.SignalRHub.send("FitnessHub", "notifyCenterCheckIn", checkIn);
        driver.settle(Duration.ofSeconds(10), null);
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The one message must post exactly one notification.
        java.util.List<android.app.Notification> shown = org.robolectric.Shadows.shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        android.app.Notification n = shown.get(0);
        assertEquals("Center checkin", n.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertTrue(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString().startsWith("Rita Lee checkedin at"));
        // The saved intent behind the content PendingIntent names the screen that a tap opens.
        Intent opens = org.robolectric.Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(VisitsActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void enablingCalendarSyncCopiesTheSessionsToTheDeviceCalendar() {
        // Registers DeviceCalendar under the calendar authority so the app's calendar reads and
        // writes reach it; the granted permissions let those calls pass.
        Robolectric.setupContentProvider(DeviceCalendar.class, android.provider.CalendarContract.AUTHORITY);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        loadSession("");
        // Without the declined preference, launch_classes asks about sync, and btnConfirm accepts.
        openScheduleAskingToSync();
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        // The insert may finish after a single settle, so the test polls the list instead.
        waitFor(() -> !DeviceCalendar.EVENTS.isEmpty());
        assertEquals(1, DeviceCalendar.EVENTS.size());
        assertTrue(DeviceCalendar.EVENTS.get(0).getAsString(android.provider.CalendarContract.Events.TITLE).endsWith(": Morning Yoga"));
        // The expected start is today at 08:00 read as UTC (the session's start_time_utc), in
        // epoch milliseconds.
        assertEquals(java.time.Instant.parse(LocalDate.now() + "T08:00:00Z").toEpochMilli(),
                (long) DeviceCalendar.EVENTS.get(0).getAsLong(android.provider.CalendarContract.Events.DTSTART));
    }

    /** The session load that launch_appt_v1 starts, with these security roles for the signed-in employee. */
    private void loadSession(String roles) {
        // The session is a process-wide singleton that an earlier test in this JVM left fully loaded (a new app
        // start has none), and launch_appt_v1 then skips the load; the logout's reset makes it load again.
        app.session.AppSession.getInstance().reset();
        // roles is spliced into the SecurityRoles array, so it must be zero or more role objects.
        backend.answer("GET", "api/Employees/u1/Roles", 200, "{\"SecurityRoles\":[" + roles + "]}");
        // Organization settings with classes, visits and the fitness kiosk turned on.
        backend.answer("GET", "v1/organizations/settings/all", 200,
                "{\"general\":{\"fresh_chat_config\":{\"enabled\":false},\"enable_localization_web\":false,"
                        + "\"enable_classes\":true,\"enable_visits\":true},\"training\":{\"fitness_kiosk_enabled\":true},\"packages\":{}}");
        driver.play("launch_appt_v1", "{}");
        // Up to five rounds, each 2 s of clock and a settle of up to 10 s, stopping once the
        // appointment list is in front; nothing fails here if it never appears.
        for (int i = 0; i < 5 && !(driver.front() instanceof com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity); i++) {
            driver.runFor(Duration.ofSeconds(2));
            driver.settle(Duration.ofSeconds(10), null);
        }
    }

    @Test
    public void managersRoleLoadShowsReviewInsteadOfShifts() {
        // A Manager role at c1: the menu must show Review requests and hide Available shifts,
        // unlike the Instructor role used elsewhere.
        loadSession("{\"Name\":\"Manager\",\"ScopeId\":\"c1\",\"Scope\":3}");
        openSchedule();
        driver.tap(driver.front().findViewById(R.id.btnMore));
        driver.settle(Duration.ofSeconds(5), null);
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layoutReviewRequests).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.layoutAvailableShifts).getVisibility());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // names measured as drawn
    public void managerApprovesAVolunteerByDraggingItOntoTheRequest() {
        openReviewRequestsOfOneVolunteer();
        driver.assertShows("Pilates", "Hanna K.");
        // A drag approves the volunteer, so volunteer 31 must reach the approve body.
        dragToTheRight(top().findViewById(R.id.layoutVol));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request approve = driver.sent("POST", "/v1/requests/13/approve");
        assertTrue(String.valueOf(backend.requests()), approve != null && approve.body.contains("\"volunteer_id\":31"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // names measured as drawn
    public void managerApprovesAVolunteerByDraggingItInTheRequestsDetails() {
        openReviewRequestsOfOneVolunteer();
        // The first row opens the details of request 13, titled Request 1, where the same drag
        // must work.
        driver.tap(((androidx.recyclerview.widget.RecyclerView) top().findViewById(R.id.rv_instructor_schedule)).getChildAt(0));
        driver.settle(Duration.ofSeconds(5), null);
        driver.assertShows("Request 1", "Hanna K.");
        dragToTheRight(top().findViewById(R.id.layoutVol));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request approve = driver.sent("POST", "/v1/requests/13/approve");
        assertTrue(approve.body, approve.body.contains("\"volunteer_id\":31"));
        // Exactly one approve request: the drag in the details must not send a second.
        assertEquals(String.valueOf(backend.requests()), 1,
                backend.requests().stream().filter(r -> r.pathAndQuery.startsWith("/v1/requests/13/approve")).count());
    }

    @Test
    public void myRequestsListTheInstructorsOwnRequests() {
        // An instructor: the requests menu offers the available shifts and the instructor's own requests.
        loadSession("{\"Name\":\"Instructor\",\"ScopeId\":\"c1\",\"Scope\":3}");
        openSchedule();
        // An empty volunteers array, with the request owned by u1, the signed-in instructor.
        backend.answer("GET", "v1/instructors/u1/requests", 200, pilatesRequest("u1", "[]"));
        openFromMenu(R.id.layoutMyRequests);
        assertTrue(textsIn(top()), textsIn(top()).contains("Pilates"));
    }

    @Test
    public void myRequestDeclinedByAManagerShowsDeclined() {
        loadSession("{\"Name\":\"Instructor\",\"ScopeId\":\"c1\",\"Scope\":3}");
        openSchedule();
        // Replaces every "status":1, in the reply; with no volunteers, only request 13 has one, so
        // its status becomes 6.
        backend.answer("GET", "v1/instructors/u1/requests", 200,
                pilatesRequest("u1", "[]").replace("\"status\":1,", "\"status\":6,"));
        openFromMenu(R.id.layoutMyRequests);
        assertTrue(textsIn(top()), textsIn(top()).contains(Localizer.get().getString(R.string.declined)));
    }

    @Test
    public void myRequestWithdrawnUnderThePendingTabLeavesTheList() {
        loadSession("{\"Name\":\"Instructor\",\"ScopeId\":\"c1\",\"Scope\":3}");
        openSchedule();
        backend.answer("GET", "v1/instructors/u1/requests", 200, pilatesRequest("u1", "[]"));
        backend.answer("DELETE", "v1/instructors/u1/requests/13", 200, "{\"request\":{\"id\":13,\"status\":3}}");
        openFromMenu(R.id.layoutMyRequests);
        // Filters to pending requests before withdrawing; request 13, with status 1, is listed
        // there.
        driver.tap(top().findViewById(R.id.btnFilterPending));
        driver.settle(Duration.ofSeconds(5), null);
        assertTrue(textsIn(top()), textsIn(top()).contains("Pilates"));
        driver.tap(top().findViewById(R.id.layoutAvailability));
        driver.settle(Duration.ofSeconds(5), null);
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(String.valueOf(backend.requests()), driver.sent("DELETE", "/v1/instructors/u1/requests/13") != null);
        // After the DELETE, the withdrawn request must be gone from the list.
        assertTrue(textsIn(top()), !textsIn(top()).contains("Pilates"));
    }

    @Test
    public void myRequestsSkipRequestsWhoseSessionOrCenterTheReplyLeavesOut() {
        loadSession("{\"Name\":\"Instructor\",\"ScopeId\":\"c1\",\"Scope\":3}");
        openSchedule();
        // Request 14's session 10 is not in the reply; request 15's session 11 is at center c2, which is not in it either.
        String day = LocalDate.now().toString();
        // The inserted session and requests lead their lists, ahead of session 9 and request 13,
        // so skipping them must not hide the valid one.
        backend.answer("GET", "v1/instructors/u1/requests", 200, pilatesRequest("u1", "[]")
                .replace("\"sessions\":[", "\"sessions\":[{\"id\":11,\"class_id\":5,\"center_id\":\"c2\",\"instructor_id\":\"u1\","
                        + "\"service_id\":\"s3\",\"name\":\"Pilates\",\"start_time\":\"" + day + "T19:00:00\",\"end_time\":\"" + day
                        + "T20:00:00\",\"active_request_id\":15},")
                .replace("\"requests\":[", "\"requests\":[{\"id\":14,\"session_id\":10,\"instructor_id\":\"u1\",\"status\":1},"
                        + "{\"id\":15,\"session_id\":11,\"instructor_id\":\"u1\",\"status\":1},"));
        openFromMenu(R.id.layoutMyRequests);
        assertTrue(textsIn(top()), textsIn(top()).contains("Pilates"));
    }

    /** A manager's Review requests, from the schedule's menu: Pilates' request 13 with volunteer 31 (Hanna Kowalski, named wider than Bo Kim), whose approval the backend answers. */
    private void openReviewRequestsOfOneVolunteer() {
        loadSession("{\"Name\":\"Manager\",\"ScopeId\":\"c1\",\"Scope\":3}");
        openSchedule();
        // Request 13 by u2 with one volunteer, 31, who is instructor u3.
        backend.answer("GET", "v1/manager/u1/requests", 200,
                pilatesRequest("u2", "[{\"id\":31,\"instructor_id\":\"u3\",\"status\":1}]"));
        backend.answer("POST", "v1/requests/13/approve", 200, "{\"request\":{\"id\":13,\"status\":2}}");
        openFromMenu(R.id.layoutReviewRequests);
    }

    /** Today's Pilates class (session 9) with pending substitute request 13 by this instructor, and these volunteers. */
    private static String pilatesRequest(String requester, String volunteers) {
        String day = LocalDate.now().toString();
        // Both the requester and the volunteers are spliced in raw, so volunteers must be a JSON
        // array and requester an id without quotes.
        return "{\"sessions\":[{\"id\":9,\"class_id\":5,\"center_id\":\"c1\",\"instructor_id\":\"" + requester + "\","
                + "\"service_id\":\"s3\",\"name\":\"Pilates\",\"start_time\":\"" + day + "T17:00:00\",\"end_time\":\"" + day
                + "T18:00:00\",\"active_request_id\":13}],\"classes\":[{\"id\":5,\"name\":\"Pilates\"}],"
                + "\"centers\":[{\"id\":\"c1\",\"name\":\"Demo\"}],\"instructors\":[{\"id\":\"u2\",\"name\":\"Bo Kim\"},"
                + "{\"id\":\"u3\",\"name\":\"Hanna Kowalski\"}],\"requests\":[{\"id\":13,\"session_id\":9,\"instructor_id\":\""
                + requester + "\",\"status\":1,\"volunteers\":" + volunteers + "}],"
                + "\"session_by_dates\":[{\"date\":\"" + day + "\",\"count\":1}],\"page_details\":{\"total\":1}}";
    }

    /** A finger put down on the view's centre, moved through the window to its right edge and lifted there. */
    private void dragToTheRight(View v) {
        // Lets pending work run so the view position read below is current.
        driver.runFor(Duration.ofMillis(200));
        View window = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The touch starts at the view's centre, in window coordinates.
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        // The last pixel inside the window, so no event lands outside it.
        float end = window.getWidth() - 1;
        long t = android.os.SystemClock.uptimeMillis();
        // Seven events 50 ms apart: a DOWN at the centre, five MOVEs, then an UP. For step i, x is
        // x + (end - x) * i / 5, capped at end. With x 100 and end 399, step 1 gives 159.8, step 5
        // reaches 399, and step 6 is capped at 399.
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == 6 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * 50, action,
                    i == 0 ? x : Math.min(end, x + (end - x) * i / 5), y, 0);
            // Dispatched to the root view, so the touch follows the window's normal routing to
            // whatever lies under it.
            window.dispatchTouchEvent(e);
            // Recycled once dispatched, since the event is not used again.
            e.recycle();
            // Runs the looper between events, so the movement is spread over clock time.
            driver.runFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void kioskChecksAGuestFoundByCodeInToAClass() {
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        // Spin starts now and Yoga 30 minutes later; the first row must be Spin, since the
        // check-in must send session 41.
        Activity kiosk = kioskGuestWithClasses(kioskClass(41, "Spin", now, "\"booking_type\":0,\"registration_status_id\":0") + ","
                + kioskClass(42, "Yoga", now.plusMinutes(30), "\"booking_type\":0,\"registration_status_id\":0"));
        driver.assertShows("Spin", "Yoga");
        androidx.recyclerview.widget.RecyclerView classes = kiosk.findViewById(R.id.rvGuestClasses);
        driver.tap(classes.getChildAt(0).findViewById(R.id.layoutBtnCheckIn));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request checkIn = driver.sent("POST", "/api/Guests/g1/Checkin");
        // The session id is sent as the string "41".
        assertTrue(checkIn.body, checkIn.body.contains("\"SessionIds\":\"41\""));
        // trim removes any whitespace left at either end when the third format argument is empty.
        driver.assertShows(Localizer.get().getString(R.string.class_check_in_msg, "Rita Lee", "Spin", "").trim());
    }

    @Test
    public void kioskBooksAClassForTheGuest() {
        backend.answer("POST", "api/Appointments/Admin/Sessions", 200, "{\"Success\":true,\"RegistrationId\":77,\"RegistrationStatusId\":3}");
        // Three hours ahead, open for registration and with 5 slots free.
        Activity kiosk = kioskGuestWithClasses(kioskClass(43, "Boxing", java.time.LocalDateTime.now().plusHours(3),
                "\"is_open_for_registration\":true,\"available_slots\":5"));
        driver.assertShows("Boxing");
        androidx.recyclerview.widget.RecyclerView classes = kiosk.findViewById(R.id.rvGuestClasses);
        driver.tap(classes.getChildAt(0).findViewById(R.id.layoutBookNowBtn));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request booking = driver.sent("POST", "/api/Appointments/Admin/Sessions");
        // SessionId is sent as a number and GuestId as a string.
        assertTrue(booking.body, booking.body.contains("\"SessionId\":43") && booking.body.contains("\"GuestId\":\"g1\""));
    }

    @Test
    public void kioskAsksAGuestWithoutTheSignInFormToFillIt() {
        backend.answer("POST", "api/Organizations/GetForms", 200, "{}");
        // GuestCustomDataFilled "0" is added to the guest; the leading comma joins it to the
        // guest's other fields.
        kioskGuestWithClasses(kioskClass(44, "Spin", java.time.LocalDateTime.now(), "\"booking_type\":0"),
                ",\"GuestCustomDataFilled\":\"0\"");
        driver.assertShows(Localizer.get().getString(R.string.waiver_required));
        // OK on the waiver dialog requests the center's forms for g1.
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.BTN_OK));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request forms = driver.sent("POST", "/api/Organizations/GetForms");
        assertTrue(forms.body, forms.body.contains("\"GuestId\":\"g1\""));
    }

    /** One of the guest's class sessions, an hour long from this start, with these further fields. */
    private static String kioskClass(int id, String name, java.time.LocalDateTime start, String fields) {
        // Local time with no zone, like the reply's other timestamps.
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"start_time\":\"" + start.format(f) + "\",\"end_time\":\""
                + start.plusHours(1).format(f) + "\"," + fields + "}";
    }

    /**
     * The kiosk from its screen: center c1 chosen and started without pinning, then guest Rita Lee's code G-100 typed;
     * the center check-in info lets her check in, and these are her class sessions.
     */
    private Activity kioskGuestWithClasses(String sessions) {
        return kioskGuestWithClasses(sessions, "");
    }

    /** The same, with these further fields on the guest; the center asks for its custom sign-in form, which this role may fill. */
    private Activity kioskGuestWithClasses(String sessions, String guestFields) {
        // A Manager at c1 with permissions on Appointments and GuestCustomData; the bit masks are
        // passed as given.
        loadSession("{\"Name\":\"Manager\",\"ScopeId\":\"c1\",\"Scope\":3,"
                + "\"Permissions\":[{\"ObjectName\":\"Appointments\",\"PermissionBitMask\":2},"
                + "{\"ObjectName\":\"GuestCustomData\",\"PermissionBitMask\":3}]}");
        backend.answer("GET", "api/Centers/c1/Settings", 200, "{\"Settings\":{\"custom_signin_form_enabled\":1}}");
        backend.answer("GET", "api/Centers", 200, "{\"Centers\":[{\"Id\":\"c1\",\"Name\":\"Demo Gym\"}]}");
        backend.answer("GET", "api/Centers/c1/GeneralSettings", 200,
                "{\"Settings\":{\"NorvaToEnabled\":true,\"NorvaToSettings\":{\"AutoTimeOut\":600}}}");
        // Looking up code G-100 yields guest id g1, which the later guest, check-in and booking
        // paths use.
        backend.answer("GET", "api/Guests/G-100/Guests", 200, "{\"Id\":\"g1\",\"Code\":\"G-100\"}");
        // guestFields is spliced in after the last name, so it must be empty or start with a
        // comma.
        backend.answer("GET", "api/guests/g1", 200,
                "{\"GuestDetails\":{\"guests\":[{\"id\":\"g1\",\"GuestFName\":\"Rita\",\"GuestLName\":\"Lee\"" + guestFields + "}]}}");
        backend.answer("GET", "api/Guests/Admin/g1/Checkin", 200, "{\"IsSignedIn\":false,\"IsNumberVisitsExceeded\":false}");
        backend.answer("GET", "v1/classes/sessions", 200, "{\"sessions\":[" + sessions + "]}");
        backend.answer("POST", "api/Guests/g1/Checkin", 200, "{\"IsCheckintoSessionSuccess\":true}");
        // Granted so that a camera permission check by the kiosk succeeds.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        driver.tapDrawerItem(Localizer.get().getString(R.string.fm_kiosk));
        Activity kiosk = driver.front();
        assertEquals(com.cytevik.mpos.fitnessmodule.ui.kiosk.NorvaToActivity.class, kiosk.getClass());
        driver.tap(kiosk.findViewById(R.id.btnStart));
        driver.settle(Duration.ofSeconds(10), null);
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        driver.settle(Duration.ofSeconds(10), null);
        ((androidx.appcompat.widget.SearchView) kiosk.findViewById(R.id.searchView)).setQuery("G-100", true);
        // The code was set with submit true, which starts the lookup that this settle waits for.
        driver.settle(Duration.ofSeconds(10), null);
        return kiosk;
    }

    private static java.util.List<String> dialogTexts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Reads the most recent dialog, so a dialog must have been shown first.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /** The view of the screen on top of the instructor's schedule (sub-screens are added over it). */
    private View top() {
        androidx.fragment.app.FragmentActivity home = (androidx.fragment.app.FragmentActivity) driver.front();
        // findFragmentById gives the latest fragment added to the container, which is the
        // sub-screen whenever one is open.
        return home.getSupportFragmentManager().findFragmentById(R.id.container_instructor_schedule).requireView();
    }

    /** The screen on top hides the schedule: it is opaque, and a finger put down where a class row lies beneath stays on it. */
    private void assertCoversTheSchedule() {
        View top = top();
        // An opaque background hides the schedule drawn beneath.
        assertEquals(android.graphics.PixelFormat.OPAQUE, top.getBackground().getOpacity());
        // The schedule is taken to be the first fragment; its class list gives a point that lies
        // under the top screen.
        View row = ((androidx.fragment.app.FragmentActivity) driver.front()).getSupportFragmentManager().getFragments().get(0)
                .requireView().findViewById(R.id.rvSectionClasses);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        // A point near the list's bottom-left corner, in window coordinates.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN,
                at[0] + 1, at[1] + row.getHeight() - 2, 0);
        // true means the top screen consumed the touch instead of letting it through to the list.
        assertTrue(top.dispatchTouchEvent(down));
        down.recycle();
    }

    /** Opens a sub-screen from the schedule's request menu. */
    private void openFromMenu(int item) {
        // The menu is a dialog, so the item is looked up in the latest dialog.
        driver.tap(driver.front().findViewById(R.id.btnMore));
        driver.settle(Duration.ofSeconds(5), null);
        driver.tap(ShadowDialog.getLatestDialog().findViewById(item));
        driver.settle(Duration.ofSeconds(10), null);
    }

    private static String textsIn(View v) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(v, texts);
        return String.join("|", texts);
    }

    private static void collect(View v, java.util.List<String> texts) {
        // A hidden view and all its children are skipped, so texts inside GONE or INVISIBLE
        // containers never appear.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so they add no blank entries to the joined string.
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            texts.add(((android.widget.TextView) v).getText().toString());
        }
        // Depth-first in child order, which gives the layout order that the label|value checks
        // rely on.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
