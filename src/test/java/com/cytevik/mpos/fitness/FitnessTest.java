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
public class FitnessTest {
    private BackendServer backend;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(new File("example/data"));
        driver = AppDriver.startApp(backend);
        driver.logIn("u1", "\"first_name\":\"Anna\",\"last_name\":\"Berg\",\"account_name\":\"demo-gym\","
                + "\"organization_id\":\"o1\",\"tandc_accepted\":true");
    }

    @After
    public void tearDown() {
        backend.stop();
        FlutterEngineCache.getInstance().clear();
    }

    private String shown() {
        return String.join("|", driver.visibleTexts());
    }

    /** Lets the app run (main looper and its background work) until done, at most 20 seconds. */
    private void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            driver.settle(Duration.ofMillis(200), null);
        }
    }

    private BackendServer.Request last(String method, String path) {
        BackendServer.Request found = null;
        for (BackendServer.Request r : backend.requests()) {
            if (r.method.equals(method) && r.pathAndQuery.startsWith(path)) {
                found = r;
            }
        }
        return found;
    }

    private Activity open(Intent intent) {
        Activity a = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        driver.settle(Duration.ofSeconds(10), null);
        return a;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The instructor's week as launch_classes opens it, with one class today; calendar sync already declined. */
    private void openSchedule() {
        PreferenceUtil.putBoolean("fitness_sync_to_calendar", false);
        openScheduleAskingToSync();
    }

    private void openScheduleAskingToSync() {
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
        driver.play("launch_classes", null);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
    }

    @Test
    public void scheduleShowsTheWeeksClassesAndTheRequestSummary() throws Exception {
        openSchedule();
        assertEquals("com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity", driver.front().getClass().getName());
        assertTrue(shown(), shown().contains("Morning Yoga"));
        driver.front().findViewById(R.id.btnMore).performClick();
        driver.settle(Duration.ofSeconds(10), null);
        String sheet = String.join("|", dialogTexts());
        assertTrue(sheet, sheet.contains("2|4"));
    }

    @Test
    public void visitsListTheCentersCheckIns() {
        backend.answer("GET", "v1/centers/c1/visits_history", 200,
                "{\"visits_history\":[{\"center_id\":\"c1\",\"check_in_type\":2,\"check_in_time\":\"2026-12-16T09:15:00\","
                        + "\"guest\":{\"id\":\"g1\",\"name\":\"Rita Lee\",\"guest_code\":\"G-100\"}}],"
                        + "\"page_info\":{\"page\":1,\"size\":20,\"total\":1}}");
        Activity visits = open(new Intent(RuntimeEnvironment.getApplication(), VisitsActivity.class));
        String texts = String.join("|", textsOf(visits));
        assertTrue(texts, texts.contains("Rita Lee"));
    }

    @Test
    public void notificationPreferencesTurnACenterOff() {
        backend.answer("GET", "v1/classes/instructors/u1/notifications/preferences", 200,
                "{\"preferences\":[{\"category\":{\"id\":1,\"name\":\"Class reminders\"}}]}");
        backend.answer("GET", "v1/classes/instructors/u1/notifications/center_preferences", 200,
                "{\"center_preferences\":[{\"center_id\":\"c1\",\"center_name\":\"Demo Downtown\",\"is_enabled\":true}]}");
        backend.answer("PUT", "v1/classes/instructors/u1/notifications/center_preferences", 200, "{}");
        Activity settings = open(new Intent(RuntimeEnvironment.getApplication(), NotificationSettingsActivity.class));
        settings.findViewById(R.id.centersLayout).performClick();
        driver.settle(Duration.ofSeconds(10), null);
        String texts = String.join("|", textsOf(settings));
        assertTrue(texts, texts.contains("Demo Downtown"));
        settings.findViewById(R.id.switchNotify).performClick();
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request put = last("PUT", "/v1/classes/instructors/u1/notifications/center_preferences");
        assertTrue(String.valueOf(backend.requests()), put != null && put.body.contains("\"is_enabled\":false"));
    }

    @Test
    public void cancellingAMembershipSendsTheDates() {
        backend.answer("PUT", "v1/guests/g1/memberships/m1/cancel", 200, "{}");
        MembershipActionData data = new MembershipActionData();
        data.setAction(5);
        data.setGuestId("g1");
        data.setMembershipId("m1");
        data.setMembershipName("Gold");
        Activity actions = open(new Intent(RuntimeEnvironment.getApplication(), MembershipActionsActivity.class)
                .putExtra("membership_action_data", data));
        ((EditText) actions.findViewById(R.id.et_comments)).setText("Moving away");
        actions.findViewById(R.id.btnSubmit).performClick();
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request put = last("PUT", "/v1/guests/g1/memberships/m1/cancel");
        assertTrue(String.valueOf(backend.requests()), put != null && put.body.contains("Moving away"));
        assertTrue(dialogTexts().contains(Localizer.get().getString(R.string.membership_cancelled_successfully)));
    }

    @Test
    public void rosterSignsAStudentInAndUndoesIt() {
        openSchedule();
        backend.answer("GET", "v1/classes/3/registrations", 200,
                "{\"registrations\":[{\"id\":21,\"guest\":{\"id\":\"g1\",\"name\":\"Rita Lee\"},\"session_id\":7,"
                        + "\"indicators\":\"\",\"payment_type\":\"Paid\",\"payment_source\":\"Paid\",\"status\":0,"
                        + "\"notes\":\"\",\"is_from_waitlist\":false}],\"occupancy\":4}");
        backend.answer("PUT", "v1/classes/3/registrations/21/sign_in", 200, "{}");
        backend.answer("PUT", "v1/classes/3/registrations/21/undo_sign_in", 200, "{}");
        ((androidx.recyclerview.widget.RecyclerView) top().findViewById(R.id.rvSectionClasses)).getChildAt(0).performClick();
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(textsIn(top()), textsIn(top()).contains("Rita Lee"));
        View checkIn = top().findViewById(R.id.LYT_ACTION_REGISTERED);
        backend.answer("GET", "v1/classes/3/registrations", 200, "{\"registrations\":[{\"id\":21,\"guest\":{\"id\":\"g1\","
                + "\"name\":\"Rita Lee\"},\"session_id\":7,\"indicators\":\"\",\"payment_type\":\"Paid\",\"payment_source\":\"Paid\","
                + "\"status\":3,\"notes\":\"\",\"is_from_waitlist\":false}],\"occupancy\":4}");
        checkIn.performClick();
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(String.valueOf(backend.requests()), last("PUT", "/v1/classes/3/registrations/21/sign_in") != null);
        assertTrue(textsIn(top()), textsIn(top()).contains(Localizer.get().getString(R.string.student_checked_in)));
        top().findViewById(R.id.LYT_ACTION_REGISTERED).performClick();
        driver.settle(Duration.ofSeconds(5), null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request undo = last("PUT", "/v1/classes/3/registrations/21/undo_sign_in");
        assertTrue(String.valueOf(backend.requests()), undo != null && undo.body.contains("\"session_id\""));
    }

    @Test
    public void rosterAddsAStudentFoundBySearch() {
        openSchedule();
        backend.answer("GET", "v1/classes/3/registrations", 200, "{\"registrations\":[],\"occupancy\":4}");
        backend.answer("GET", "api/guests/search", 200,
                "{\"Guests\":[{\"Id\":\"g2\",\"FirstName\":\"Omar\",\"LastName\":\"Haddad\",\"Email\":\"omar@example.org\"}],\"Total\":1}");
        backend.answer("POST", "v1/classes/3/registrations", 200, "{\"registration\":{\"id\":22,\"status\":0}}");
        ((androidx.recyclerview.widget.RecyclerView) top().findViewById(R.id.rvSectionClasses)).getChildAt(0).performClick();
        driver.settle(Duration.ofSeconds(10), null);
        top().findViewById(R.id.fabAdd).performClick();
        driver.settle(Duration.ofSeconds(5), null);
        ((androidx.appcompat.widget.SearchView) top().findViewById(R.id.rosterSearchView)).setQuery("Omar", false);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(textsIn(top()), textsIn(top()).contains("Omar"));
        ((androidx.recyclerview.widget.RecyclerView) top().findViewById(R.id.rosterRecyclerView)).getChildAt(0).performClick();
        driver.settle(Duration.ofSeconds(10), null);
        top().findViewById(R.id.btnConfirm).performClick();
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request add = last("POST", "/v1/classes/3/registrations");
        assertTrue(String.valueOf(backend.requests()), add != null && add.body.contains("g2"));
    }

    @Test
    public void substituteRequestIsAskedForAndWithdrawn() {
        openSchedule();
        backend.answer("POST", "v1/instructors/u1/requests", 200, "{\"request\":{\"id\":11,\"status\":1}}");
        backend.answer("DELETE", "v1/instructors/u1/requests/11", 200, "{\"request\":{\"id\":11,\"status\":3}}");
        openFromMenu(R.id.layoutRequestSubstitute);
        top().findViewById(R.id.layoutAvailability).performClick();
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request ask = last("POST", "/v1/instructors/u1/requests");
        assertTrue(String.valueOf(backend.requests()), ask != null && ask.body.contains("\"session_id\":7"));
        assertTrue(textsIn(top()), textsIn(top()).contains(driver.front().getString(R.string.fm_pending)));
        top().findViewById(R.id.layoutAvailability).performClick();
        driver.settle(Duration.ofSeconds(5), null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(String.valueOf(backend.requests()), last("DELETE", "/v1/instructors/u1/requests/11") != null);
    }

    @Test
    public void availableShiftIsVolunteeredFor() {
        openSchedule();
        String day = LocalDate.now().plusDays(1).toString();
        backend.answer("GET", "v1/instructors/u1/available_sessions", 200,
                "{\"sessions\":[{\"id\":8,\"class_id\":4,\"center_id\":\"c1\",\"instructor_id\":\"u2\",\"service_id\":\"s2\","
                        + "\"name\":\"Spin\",\"start_time\":\"" + day + "T18:00:00\",\"end_time\":\"" + day + "T19:00:00\","
                        + "\"duration\":60,\"active_request_id\":12}],\"classes\":[{\"id\":4,\"name\":\"Spin\"}],\"centers\":[{\"id\":\"c1\",\"name\":\"Demo\"}],"
                        + "\"requests\":[{\"id\":12,\"session_id\":8,\"instructor_id\":\"u2\",\"status\":1}],"
                        + "\"session_by_dates\":[{\"date\":\"" + day + "\",\"count\":1}],\"page_details\":{\"total\":1}}");
        backend.answer("POST", "v1/requests/12/volunteers", 200, "{\"request\":{\"id\":12,\"status\":5}}");
        openFromMenu(R.id.layoutAvailableShifts);
        assertTrue(textsIn(top()), textsIn(top()).contains("Spin"));
        top().findViewById(R.id.layoutAvailability).performClick();
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(String.valueOf(backend.requests()), last("POST", "/v1/requests/12/volunteers") != null);
    }

    @Test
    public void fitnessHubCenterCheckInRaisesANotificationThatOpensVisits() {
        loadSession("{\"Name\":\"Manager\",\"ScopeId\":\"c1\",\"Scope\":3}");
        backend.answer("GET", "api/guests/g1", 200,
                "{\"GuestDetails\":{\"guests\":[{\"GuestFName\":\"Rita\",\"GuestLName\":\"Lee\",\"GuestCode\":\"G-100\"}]}}");
        java.util.Map<String, Object> checkIn = new java.util.HashMap<>();
        checkIn.put("UserId", "g1");
        checkIn.put("CenterId", "c1");
        checkIn.put("CheckInTime", "2026-12-16T09:15:00");
        standin.SignalRHub.send("FitnessHub", "notifyCenterCheckIn", checkIn);
        driver.settle(Duration.ofSeconds(10), null);
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        java.util.List<android.app.Notification> shown = org.robolectric.Shadows.shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        android.app.Notification n = shown.get(0);
        assertEquals("Center checkin", n.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertTrue(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString().startsWith("Rita Lee checkedin at"));
        Intent opens = org.robolectric.Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(VisitsActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void enablingCalendarSyncCopiesTheSessionsToTheDeviceCalendar() {
        Robolectric.setupContentProvider(DeviceCalendar.class, android.provider.CalendarContract.AUTHORITY);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        loadSession("");
        openScheduleAskingToSync();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> !DeviceCalendar.EVENTS.isEmpty());
        assertEquals(1, DeviceCalendar.EVENTS.size());
        assertTrue(DeviceCalendar.EVENTS.get(0).getAsString(android.provider.CalendarContract.Events.TITLE).endsWith(": Morning Yoga"));
        assertEquals(java.time.Instant.parse(LocalDate.now() + "T08:00:00Z").toEpochMilli(),
                (long) DeviceCalendar.EVENTS.get(0).getAsLong(android.provider.CalendarContract.Events.DTSTART));
    }

    /** The session load that launch_appt_v1 starts, with these security roles for the signed-in employee. */
    private void loadSession(String roles) {
        backend.answer("GET", "api/Employees/u1/Roles", 200, "{\"SecurityRoles\":[" + roles + "]}");
        backend.answer("GET", "v1/organizations/settings/all", 200,
                "{\"general\":{\"fresh_chat_config\":{\"enabled\":false},\"enable_localization_web\":false,"
                        + "\"enable_classes\":true,\"enable_visits\":true},\"packages\":{}}");
        driver.play("launch_appt_v1", "{}");
        for (int i = 0; i < 5 && !(driver.front() instanceof com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity); i++) {
            driver.runFor(Duration.ofSeconds(2));
            driver.settle(Duration.ofSeconds(10), null);
        }
    }

    @Test
    public void managersRoleLoadShowsReviewInsteadOfShifts() {
        loadSession("{\"Name\":\"Manager\",\"ScopeId\":\"c1\",\"Scope\":3}");
        openSchedule();
        driver.front().findViewById(R.id.btnMore).performClick();
        driver.settle(Duration.ofSeconds(5), null);
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layoutReviewRequests).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.layoutAvailableShifts).getVisibility());
    }

    private static java.util.List<String> dialogTexts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /** The view of the screen on top of the instructor's schedule (sub-screens are added over it). */
    private View top() {
        androidx.fragment.app.FragmentActivity home = (androidx.fragment.app.FragmentActivity) driver.front();
        return home.getSupportFragmentManager().findFragmentById(R.id.container_instructor_schedule).requireView();
    }

    /** Opens a sub-screen from the schedule's request menu. */
    private void openFromMenu(int item) {
        driver.front().findViewById(R.id.btnMore).performClick();
        driver.settle(Duration.ofSeconds(5), null);
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        driver.settle(Duration.ofSeconds(10), null);
    }

    private static String textsIn(View v) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(v, texts);
        return String.join("|", texts);
    }

    private static java.util.List<String> textsOf(Activity a) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), texts);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            texts.add("[dialog]");
            collect(d.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View v, java.util.List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            texts.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
