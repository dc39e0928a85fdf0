/*
 * Drives the app's guest, loyalty, membership, form and custom-data screens end to end under
 * Robolectric. setUp gives every test a fresh backend and app, logged in as user u1. Most tests
 * register canned answers and then reach a screen the way the app does: through the drawer, the
 * bridge's launchGuestScreen message or a tapped row. Other tests open an activity directly with
 * the extras it reads. Assertions check visible texts, the requests the backend recorded, and
 * result intents. Permissions come from grant, which must run before a screen reads them; tearDown
 * empties the singletons it fills, and the open… helpers chain, each answering its screen's
 * requests and asserting where it lands.
 */
package com.cytevik.mpos.guests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import app.loyalty.LoyaltyPointsDataSet;
import app.membership.model.MembershipDetails;
import app.session.AppSession;
import app.settings.model.OrgSettings;
import app.loyalty.LoyaltyPointsDetails;

import com.cytevik.mpos.R;
import com.cytevik.mpos.loyalty_points.AddLoyaltyPointsActivity;
import com.cytevik.mpos.loyalty_points.EditExpiryOfLoyaltyPointsActivity;
import com.cytevik.mpos.loyalty_points.LoyaltyPointsDetailsActivity;
import com.cytevik.mpos.loyalty_points.LoyaltyPointsInfoActivity;
import feedback.FeedbackItem;
import com.cytevik.mpos.model.Annotation;
import com.cytevik.mpos.model.GetEmployeeResponse;
import com.cytevik.mpos.model.SecurityRole;
import com.cytevik.mpos.model.SupportTicket;
import com.cytevik.mpos.model.v2invoices.FormDetails;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.screens.appointmentdetail.AddOnSelectionActivity;
import com.cytevik.mpos.screens.digitalforms.FormUnifiedHistoryActivity;
import com.cytevik.mpos.screens.digitalforms.ServiceFormsActivity;
import com.cytevik.mpos.screens.feedback.SimplifiedFeedbackActivity;
import com.cytevik.mpos.screens.guest.CompareImageActivity;
import com.cytevik.mpos.screens.guest.summary.ServiceAndProductSearchActivity;
import com.cytevik.mpos.screens.guest.summary.details.AutoRenewMembershipActivity;
import com.cytevik.mpos.screens.guest.summary.details.GSMembershipDetailsActivity;
import com.cytevik.mpos.screens.guest.summary.details.MembershipCreditDetailsActivity;
import com.cytevik.mpos.screens.guest.summary.details.PaymentInvoiceActivity;
import com.cytevik.mpos.screens.memberships.MembershipDetailsActivity;
import com.cytevik.mpos.ui.activity.CommunicationDetailsActivity;
import com.cytevik.mpos.ui.activity.AddAnnotationActivity;
import com.cytevik.mpos.ui.activity.CustomDataActivity;
import com.cytevik.mpos.ui.activity.CustomDataDropDownActivity;
import com.cytevik.mpos.ui.activity.EditImageActivity;
import app.form.CustomDataSpinner;
import com.cytevik.mpos.ui.custom.zoomable.ZoomableImageView;
import com.cytevik.mpos.ui.activity.ProfileScreen;
import com.cytevik.mpos.ui.activity.ServiceCustomDataPreviewActivity;
import com.cytevik.mpos.ui.activity.ServiceFeedbackThankYouActivity;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.loyalty_points.LoyaltyPointsListActivity;
import com.cytevik.mpos.start.AppDriver;
import com.cytevik.mpos.ui.activity.CreateGuestActivity;
import com.cytevik.mpos.ui.activity.GuestDetailsActivity;
import com.cytevik.mpos.ui.activity.GuestSearchActivity;
import com.cytevik.mpos.ui.activity.HtmlFormActivity;

import io.flutter.embedding.engine.FlutterEngineCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import standin.BackendServer;

/** The guest screens, reached after the bridge's login as the program reaches them. */
@RunWith(RobolectricTestRunner.class)
public class GuestsTest {
    /**
     * Answer for the guest's profile request: a success envelope wrapping a guests array with the
     * single guest g1. That is enough for the profile to open and show its tabs; tests that need
     * appointments answer the same path with a fuller body instead.
     */
    private static final String PROFILE = "{\"Success\":true,\"GuestDetails\":{\"success\":true,"
            + "\"guests\":[{\"id\":\"g1\",\"GuestFName\":\"Mia\",\"GuestLName\":\"Berg\"}]}}";
    /**
     * One membership, m1, whose empty credit_balance object gives the Summary tab a membership row
     * with no credit amounts; openMembership later requests its details by this
     * user_membership_id.
     */
    private static final String MEMBERSHIPS = "{\"guest_memberships\":[{\"user_membership_id\":\"m1\","
            + "\"membership\":{\"name\":\"Gold\",\"type\":1},\"credit_balance\":{}}]}";
    /**
     * Role with guest-history viewing and a Guests permission mask, granted by tests that need the
     * profile's data tabs; the mask value is passed through as it stands.
     */
    private static final String FULL_ACCESS = "{\"CanViewGuestHistory\":true,\"Permissions\":["
            + "{\"ObjectName\":\"Guests\",\"PermissionBitMask\":3}]}";
    /**
     * Employee record with a signature on file, used as the session's employee and also as the GET
     * answer. Its email differs from the one in the bridge message, so the profile test can tell
     * which source is shown.
     */
    private static final String EMPLOYEE = "{\"Employee\":{\"Id\":\"u1\",\"FirstName\":\"Anna\",\"LastName\":\"Lind\","
            + "\"Email\":\"old@example.com\",\"HasEmployeeSignature\":true}}";
    /**
     * Per-test backend; every answer registered on it lasts until tearDown stops it, and its
     * recorded requests are what the assertions inspect.
     */
    private BackendServer backend;
    /**
     * Driver bound to this backend; it provides clock control (runFor, settle), taps, the front
     * activity and the visible texts used by every test.
     */
    private AppDriver driver;

    /**
     * The backend must start first because startApp takes it; logIn then runs before any test
     * body, so each test begins signed in as u1.
     */
    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        driver = AppDriver.startApp(backend);
        driver.logIn("u1");
    }

    /** The session's roles live in singletons; each test starts the app anew, with none. */
    @After
    public void tearDown() {
        // Stopping the backend drops this test's answers; the next setUp starts a new one.
        backend.stop();
        // Cached Flutter engines would otherwise outlive this test's app and be picked up by the
        // next one.
        FlutterEngineCache.getInstance().clear();
        // Both role holders are emptied, mirroring grant; leaving either filled would carry this
        // test's permissions into the next test.
        AppSession.getInstance().setServiceGroups(new ArrayList<>());
        RoleManager.getInstance().applyRoles(new ArrayList<>());
    }

    /** Gives the session this security role, as the session load stores the roles it gets. */
    private void grant(String roleJson) {
        // Gson builds one SecurityRole from the JSON, and Arrays.asList wraps it in a fixed-size
        // one-element list that both holders below receive.
        List<SecurityRole> roles = Arrays.asList(new Gson().fromJson(roleJson, SecurityRole.class));
        // The session and RoleManager get the same list, so screens that consult either one see
        // identical permissions.
        AppSession.getInstance().setServiceGroups(roles);
        RoleManager.getInstance().applyRoles(roles);
    }

    /** The home's drawer opens the guest search (the session's load answered from the example data). */
    private Activity openGuestSearch() throws java.io.IOException {
        // Loads the example data set into the backend so the session load after openHome is
        // answered; the specific answers registered below are the ones this helper's checks rely
        // on.
        backend.load(new java.io.File("example/data"));
        // The employee's role may see and add guests, from the start and in the session's load.
        String role = "{\"Id\":\"r1\",\"Name\":\"Manager\",\"CanAccessAppointmentBook\":true,\"Permissions\":["
                + "{\"ObjectName\":\"Appointments\",\"PermissionBitMask\":1023},{\"ObjectName\":\"Guests\",\"PermissionBitMask\":3}]}";
        // grant puts the role in memory now, before the home opens, so the drawer can offer
        // Guests.
        grant(role);
        // The role text is reused inside the SecurityRoles array, so the served role and the
        // granted one cannot drift apart.
        backend.answer("GET", "api/Employees/u1/Roles", 200, "{\"SecurityRoles\":[" + role + "]}");
        // The organization's settings hold its guest settings (the registration reads their form type).
        backend.answer("GET", "v1/organizations/settings/all", 200, "{\"general\":{\"fresh_chat_config\":{\"enabled\":false},"
                + "\"enable_localization_web\":true},\"packages\":{},\"appointment_settings\":{\"duration_change_setting\":1,"
                + "\"max_service_duration\":240},\"guest\":{\"guest_form_type\":0}}");
        // Opening the home runs against the answers above; the drawer item is tapped only after
        // that.
        driver.openHome();
        driver.tapDrawerItem("Guests");
        // front is the activity now on top; the class check makes the helper fail at once if the
        // drawer opened a different screen.
        Activity search = driver.front();
        assertEquals(GuestSearchActivity.class, search.getClass());
        return search;
    }

    /**
     * Search flow: the query goes out as SearchValue, and the single hit's name, email and phone
     * show. Tapping that row opens the profile for the hit's id.
     */
    @Test
    public void searchShowsTheGuestsFoundAndPickingOneOpensTheProfile() throws Exception {
        // One guest with Total 1; the row is expected to show the name built from FirstName and
        // LastName and the number nested under MobilePhoneModel.
        backend.answer("GET", "api/guests/search", 200, "{\"Guests\":[{\"Id\":\"g1\",\"FirstName\":\"Mia\","
                + "\"LastName\":\"Berg\",\"Email\":\"mia@example.com\",\"MobilePhoneModel\":{\"Number\":\"555-0101\"}}],\"Total\":1}");
        // Registered ahead of time because tapping the row opens the profile, which requests this
        // guest at once.
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        Activity search = openGuestSearch();
        ((SearchView) search.findViewById(R.id.sv_guest_search)).setQuery("Mia", false);
        // setQuery with submit false only changes the text, so the search must come from the
        // screen reacting to the text. Time runs before and after the settle so the request goes
        // out and its answer is drawn.
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        driver.runFor(Duration.ofSeconds(1));

        // sent returns the matching recorded request or null. The null check sits inside the
        // assertion, so a missing request prints the whole request list instead of throwing.
        BackendServer.Request sent = driver.sent("GET", "/api/guests/search");
        assertTrue(String.valueOf(backend.requests()), sent != null && sent.pathAndQuery.contains("SearchValue=Mia"));
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Mia Berg") && texts.contains("mia@example.com") && texts.contains("555-0101"));

        RecyclerView list = search.findViewById(R.id.rv_guest_search_list);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so this tap relies
        // on the list having been drawn during the runs above.
        driver.tap(list.findViewHolderForAdapterPosition(0).itemView);
        driver.runFor(Duration.ofSeconds(1));
        Activity profile = driver.front();
        assertEquals(GuestDetailsActivity.class, profile.getClass());
        // The profile reads its guest from the guestId extra; g1 is the Id of the tapped search
        // row.
        assertEquals("g1", profile.getIntent().getStringExtra("guestId"));
    }

    /**
     * Checks that an empty result replaces the earlier rows instead of leaving them on screen.
     */
    @Test
    public void aSearchThatFindsNoGuestsClearsTheEarlierSearchsRows() throws Exception {
        backend.answer("GET", "api/guests/search", 200, "{\"Guests\":[{\"Id\":\"g1\",\"FirstName\":\"Mia\","
                + "\"LastName\":\"Berg\"}],\"Total\":1}");
        Activity search = openGuestSearch();
        SearchView searchView = search.findViewById(R.id.sv_guest_search);
        searchView.setQuery("Mia", false);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        // Guard that the first search did draw the row, so its later absence proves clearing and
        // not a failed first search.
        assertTrue(driver.visibleTexts().contains("Mia Berg"));

        // Registering the path again before the second query makes that search receive an empty
        // Guests list with Total 0.
        backend.answer("GET", "api/guests/search", 200, "{\"Guests\":[],\"Total\":0}");
        searchView.setQuery("Zed", false);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        driver.runFor(Duration.ofSeconds(1));
        // The query check proves the second search reached the backend; without it, an absent row
        // could just mean no new search ran.
        assertTrue(driver.sent("GET", "/api/guests/search").pathAndQuery.contains("SearchValue=Zed"));
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), !texts.contains("Mia Berg"));
    }

    /**
     * Registration flow: saving with an empty first name shows the mandatory-field error and sends
     * nothing. Filling both names sends them and returns the created guest.
     */
    @Test
    public void registeringANewGuestNeedsTheFirstNameAndSendsTheGuest() throws Exception {
        // The server answers with id g9, which appears nowhere in the typed data, so the returned
        // id proves the screen hands back the server's guest.
        backend.answer("POST", "v1/guests", 200, "{\"id\":\"g9\",\"personal_info\":{\"first_name\":\"Lena\",\"last_name\":\"Holm\"}}");
        // The add icon lives on the search screen, so the whole drawer path of openGuestSearch
        // runs first.
        driver.tap(openGuestSearch().findViewById(R.id.iv_add_guest));
        driver.settle(Duration.ofSeconds(10), null);
        Activity create = driver.front();
        assertEquals(CreateGuestActivity.class, create.getClass());

        // First save, with both name fields still empty.
        driver.tap(create.findViewById(R.id.tv_toolbar_menu_item));
        driver.runFor(Duration.ofMillis(500));
        assertEquals("Please fill mandatory fields",
                String.valueOf(((TextInputLayout) create.findViewById(R.id.il_guest_first_name)).getError()));
        // noneMatch over every recorded request confirms that validation blocked the POST
        // entirely.
        assertTrue(backend.requests().stream().noneMatch(r -> r.method.equals("POST") && r.pathAndQuery.startsWith("/v1/guests")));

        ((EditText) create.findViewById(R.id.et_guest_first_name)).setText("Lena");
        ((EditText) create.findViewById(R.id.et_guest_last_name)).setText("Holm");
        // Second save, now with both names filled.
        driver.tap(create.findViewById(R.id.tv_toolbar_menu_item));
        driver.settle(Duration.ofSeconds(10), null);

        BackendServer.Request sent = driver.sent("POST", "/v1/guests");
        assertTrue(String.valueOf(backend.requests()), sent != null
                && sent.body.contains("\"first_name\":\"Lena\"") && sent.body.contains("\"last_name\":\"Holm\""));
        // After a successful save the screen finishes and hands back a parceled Guest under the
        // "guest" extra of its result intent.
        assertTrue(create.isFinishing());
        assertEquals("g9", ((com.cytevik.mpos.model.v2invoices.Guest) shadowOf(create).getResultIntent()
                .getParcelableExtra("guest")).getId());
    }

    @Test
    public void theBridgeOpensTheGuestProfileWithItsTabs() {
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        // The payload's guestId decides which guest the profile requests below.
        driver.play("launchGuestScreen", "{\"guestId\":\"g1\",\"isVirtualUser\":false}");
        driver.runFor(Duration.ofSeconds(1));

        Activity profile = driver.front();
        assertEquals(GuestDetailsActivity.class, profile.getClass());
        assertTrue(String.valueOf(backend.requests()), driver.sent("GET", "/api/Guests/g1") != null);
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Summary") && texts.contains("Forms") && texts.contains("Notes"));
    }

    /**
     * Walks every tab in pager order and checks that each shows data from its own answer. Misses
     * are collected rather than asserted one by one, so a single run reports every missing text.
     */
    @Test
    public void eachProfileTabShowsItsData() {
        grant(FULL_ACCESS);
        // This profile answer adds one appointment with a service, which the Activity tab is
        // expected to list.
        backend.answer("GET", "api/Guests/g1", 200, "{\"Success\":true,\"GuestDetails\":{\"success\":true,\"guests\":[{"
                + "\"id\":\"g1\",\"GuestFName\":\"Mia\",\"GuestLName\":\"Berg\",\"appts\":[{\"id\":\"a1\","
                + "\"StartTime\":\"2026-11-01 10:00:00\",\"services\":[{\"ServiceName\":\"Facial\"}]}]}]}}");
        backend.answer("GET", "v1/guests/g1", 200, "{\"id\":\"g1\",\"personal_info\":{\"first_name\":\"Mia\",\"last_name\":\"Berg\"}}");
        backend.answer("GET", "v1/guests/g1/Memberships", 200, MEMBERSHIPS);
        // A balance of 42 is expected on the Loyalty points tab as "42.00", with two decimal
        // places.
        backend.answer("GET", "v1/guests/g1/points", 200, "{\"guest_points\":{\"balance_points\":42}}");
        // Issues and notifications share one answer; the Communications tab should show an issue's
        // Title and a notification's Template.
        backend.answer("GET", "api/Guests/g1/IssuesAndNotifications", 200, "{\"Issues\":[{\"Title\":\"Dryer broken\"}],"
                + "\"Notifications\":[{\"Template\":\"Reminder\"}]}");
        backend.answer("GET", "v1/Guests/g1/Notes", 200, "{\"notes\":[{\"id\":\"n1\",\"notes\":\"Likes tea\",\"note_type\":2,"
                + "\"added_by\":{\"name\":\"Anna\"},\"center\":{\"name\":\"Demo\"},\"created_date\":\"2026-11-01T10:00:00\"}]}");
        openProfile();
        ViewPager pages = driver.front().findViewById(R.id.viewpager);
        // Each row holds a tab title followed by the texts that tab must show. A row's index must
        // equal the tab's pager position, because the loop compares getPageTitle(i) and
        // getCurrentItem with i.
        String[][] shown = {{"Profile", "Mia"}, {"Summary", "Gold"}, {"Activity", "Facial"}, {"Forms", "Guest details"},
                {"Loyalty points", "42.00"}, {"Communications", "Dryer broken", "Reminder"}, {"Notes", "Likes tea"}};
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < shown.length; i++) {
            openTab(shown[i][0]);
            // Confirms the pager order matches the table: the tab tapped by its title must be page
            // i.
            assertEquals(shown[i][0], pages.getAdapter().getPageTitle(i).toString());
            assertEquals(i, pages.getCurrentItem());
            List<String> texts = driver.visibleTexts();
            // copyOfRange skips the title at index 0 and checks only the expected texts, so the
            // Communications row checks two of them.
            for (String text : Arrays.copyOfRange(shown[i], 1, shown[i].length)) {
                if (!texts.contains(text)) {
                    missing.add(shown[i][0] + ": " + text + " in " + texts);
                }
            }
        }
        // The message joins the misses with every recorded request, so a failure shows which
        // answer a tab never asked for.
        assertTrue(missing + " " + backend.requests(), missing.isEmpty());
    }

    /**
     * The first appointment has an empty services list, and the second lists staff member e1
     * twice. The tab must still draw and name e1 only once.
     */
    @Test
    public void theActivityTabShowsAnAppointmentWithNoServicesAndNamesEachStaffOnce() {
        grant(FULL_ACCESS);
        backend.answer("GET", "api/Guests/g1", 200, "{\"Success\":true,\"GuestDetails\":{\"success\":true,\"guests\":[{"
                + "\"id\":\"g1\",\"GuestFName\":\"Mia\",\"GuestLName\":\"Berg\",\"appts\":["
                + "{\"id\":\"a1\",\"StartTime\":\"2026-11-02 10:00:00\",\"services\":[]},"
                + "{\"id\":\"a2\",\"StartTime\":\"2026-11-01 10:00:00\",\"services\":[{\"ServiceName\":\"Facial\"}],"
                + "\"actors\":[{\"id\":\"e1\",\"ActorFName\":\"Anna\",\"ActorLName\":\"Lee\"},"
                + "{\"id\":\"e2\",\"ActorFName\":\"Bo\",\"ActorLName\":\"Ek\"},"
                + "{\"id\":\"e1\",\"ActorFName\":\"Anna\",\"ActorLName\":\"Lee\"}]}]}]}}");
        backend.answer("GET", "v1/guests/g1", 200, "{\"id\":\"g1\",\"personal_info\":{\"first_name\":\"Mia\",\"last_name\":\"Berg\"}}");
        openProfile();
        openTab("Activity");
        List<String> texts = driver.visibleTexts();
        // The expected staff text joins the two distinct names with a comma and a line break, in
        // first-seen order, with the repeated e1 dropped.
        assertTrue(texts.toString(), texts.contains("Facial") && texts.contains("Anna Lee,\nBo Ek"));
    }

    /**
     * The texts come from openLoyaltyProgram's two entries. The invoice entry shows its program,
     * its invoice number with a hash prefix, balance 12.5 and its formatted expiry. The entry
     * without an invoice shows as added by hand, with balance 3 as "3.0".
     */
    @Test
    public void loyaltyPointsListShowsTheProgramsEntries() {
        openLoyaltyProgram();

        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Gold") && texts.contains("#1001") && texts.contains("12.5")
                && texts.contains("Jan 31, 2099") && texts.contains("Manually added") && texts.contains("3.0"));
    }
    /**
     * Opening an issue shows its title, status, priority and center. The issue has no creation
     * date and an empty description, and the details screen must leave out the creation date row.
     */
    @Test
    public void communicationDetailsShowTheTicketsFields() {
        grant(FULL_ACCESS);
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        backend.answer("GET", "api/Guests/g1/IssuesAndNotifications", 200, "{\"Issues\":[{\"Title\":\"Dryer broken\","
                + "\"Status\":\"Open\",\"CenterName\":\"Demo\",\"PriorityName\":\"High\",\"Description\":\"\"}]}");
        openProfile();
        openTab("Communications");
        // tapText taps the row inside the communications list whose text is this title.
        driver.tapText(driver.front().findViewById(R.id.rv_guest_communications), "Dryer broken");
        driver.runFor(Duration.ofSeconds(1));
        assertEquals(CommunicationDetailsActivity.class, driver.front().getClass());

        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Title") && texts.contains("Dryer broken")
                && texts.contains("Open") && texts.contains("High") && texts.contains("Demo"));
        assertFalse(texts.toString(), texts.contains("Creation date"));
    }

    /**
     * The program's first entry opens its details, and the earned-points row then opens an info
     * screen loaded for that entry's invoice.
     */
    @Test
    public void loyaltyDetailsShowTheEntryAndOpenTheEarnedPointsInfo() {
        // The earned list's one item, 12 points, is expected as "12.0" on the info screen.
        backend.answer("GET", "v1/guests/g1/points/0", 200, "{\"points\":{\"earned\":[{\"action\":\"Purchase\","
                + "\"tier\":\"Silver\",\"points\":12}]}}");
        RecyclerView entries = openLoyaltyProgram().findViewById(R.id.rv_guest_loyalty_points_details_list);
        // The row opens the entry; its invoice number and expiry open their own screens.
        driver.tap(entries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.balance));
        driver.settle(Duration.ofSeconds(5), null);
        Activity details = driver.front();
        assertEquals(LoyaltyPointsDetailsActivity.class, details.getClass());
        // Details show the invoice number without the list's hash prefix, the program, and
        // points_earned 12 as "12.0".
        driver.assertShows("1001", "Gold", "Points earned", "12.0");

        RecyclerView rows = details.findViewById(R.id.rv_guest_loyalty_points_details);
        // Position 2 is the row the test treats as points earned; its value view is the tap
        // target.
        driver.tap(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.value));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request sent = driver.sent("GET", "/v1/guests/g1/points/0");
        // The info request carries the entry's invoice_id i1 in its query.
        assertTrue(String.valueOf(backend.requests()), sent != null && sent.pathAndQuery.contains("invoice_id=i1"));
        assertEquals(LoyaltyPointsInfoActivity.class, driver.front().getClass());
        driver.assertShows("Earned points info", "Purchase", "Silver", "12.0");
    }

    /**
     * Adding points: the reasons list is fetched on open. Saving sends the typed points as a
     * decimal together with the chosen reason's Id and the comment, then shows a toast and
     * finishes.
     */
    @Test
    public void addingLoyaltyPointsSendsThePointsWithTheChosenReason() {
        // The single reason, Id 7, is what the request must carry as ReasonFK.
        backend.answer("GET", "api/Organizations/Reasons", 200, "{\"Reasons\":[{\"Id\":7,\"Name\":\"Goodwill\"}]}");
        backend.answer("POST", "v1/guests/g1/loyalty_points", 200, "{\"points_info\":{\"guest_points_id\":\"gp1\",\"points\":5}}");
        // driver.open starts the activity straight from an intent; guestId decides the POST path.
        Activity add = driver.open(AddLoyaltyPointsActivity.class, new Intent().putExtra("guestId", "g1"));
        // The reasons request is expected as soon as the screen opens, before any tap.
        assertTrue(String.valueOf(backend.requests()), driver.sent("GET", "/api/Organizations/Reasons?") != null);

        ((EditText) add.findViewById(R.id.num_of_points)).setText("5");
        ((EditText) add.findViewById(R.id.comments_add_points)).setText("Sorry");
        // The picker is tapped twice; after that the reason with Id 7 is expected to be selected.
        driver.tap(add.findViewById(R.id.reason_picker));
        driver.tap(add.findViewById(R.id.reason_picker));
        driver.tap(add.findViewById(R.id.tv_toolbar_menu_item));
        driver.settle(Duration.ofSeconds(10), null);

        BackendServer.Request sent = driver.sent("POST", "/v1/guests/g1/loyalty_points");
        // The typed "5" goes out as 5.0, so the amount is sent as a floating-point number.
        assertTrue(String.valueOf(backend.requests()), sent != null && sent.body.contains("\"PointsToAdd\":5.0")
                && sent.body.contains("\"ReasonFK\":7") && sent.body.contains("\"Comments\":\"Sorry\""));
        // The toast names the points in the same decimal form.
        driver.assertShows("[toast] Successfully add 5.0 points");
        assertTrue(add.isFinishing());
    }

    /**
     * Points typed as ".5" must still be sent. setText followed by append reproduces typing, so
     * the field passes through "." alone, which is not a number, before it holds ".5".
     */
    @Test
    public void pointsTypedFromTheDecimalPointAreSent() {
        backend.answer("GET", "api/Organizations/Reasons", 200, "{\"Reasons\":[{\"Id\":7,\"Name\":\"Goodwill\"}]}");
        backend.answer("POST", "v1/guests/g1/loyalty_points", 200, "{\"points_info\":{\"guest_points_id\":\"gp1\",\"points\":0.5}}");
        Activity add = driver.open(AddLoyaltyPointsActivity.class, new Intent().putExtra("guestId", "g1"));

        // ".5" is typed a key at a time, so the field holds only "." first.
        EditText points = add.findViewById(R.id.num_of_points);
        points.setText(".");
        points.append("5");
        ((EditText) add.findViewById(R.id.comments_add_points)).setText("Sorry");
        driver.tap(add.findViewById(R.id.reason_picker));
        driver.tap(add.findViewById(R.id.reason_picker));
        driver.tap(add.findViewById(R.id.tv_toolbar_menu_item));
        driver.settle(Duration.ofSeconds(10), null);

        BackendServer.Request sent = driver.sent("POST", "/v1/guests/g1/loyalty_points");
        // ".5" parses to 0.5, the value expected in the body.
        assertTrue(String.valueOf(backend.requests()), sent != null && sent.body.contains("\"PointsToAdd\":0.5"));
    }

    /**
     * Extending an expiry sends the picked date with the entry's invoice and program ids. The
     * server refuses with status false, and its message shows while the screen stays open.
     */
    @Test
    public void extendingAnExpirySendsTheNewDateAndShowsARefusal() {
        // HTTP 200 with status false puts the refusal in the body, so the screen has to read
        // status and error.message rather than the HTTP code.
        backend.answer("POST", "v1/guests/g1/points/extend_expiry", 200,
                "{\"status\":false,\"error\":{\"code\":1,\"message\":\"Expiry cannot move\"}}");
        RecyclerView entries = openLoyaltyProgram().findViewById(R.id.rv_guest_loyalty_points_details_list);
        // layout_expiry on the first entry opens the expiry editor for that entry.
        driver.tap(entries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_expiry));
        driver.settle(Duration.ofSeconds(5), null);
        Activity edit = driver.front();
        assertEquals(EditExpiryOfLoyaltyPointsActivity.class, edit.getClass());
        driver.assertShows("Jan 31, 2099");

        driver.tap(edit.findViewById(R.id.date_to_change));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is the third month, the 03 expected in
        // expiry_date.
        picker.updateDate(2099, 2, 15);
        // The positive button commits the picked date to the screen; the save tap after it sends
        // the date.
        driver.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        driver.runFor(Duration.ofMillis(200));
        driver.tap(edit.findViewById(R.id.tv_toolbar_menu_item));
        driver.settle(Duration.ofSeconds(10), null);

        BackendServer.Request sent = driver.sent("POST", "/v1/guests/g1/points/extend_expiry");
        // The date is sent at midnight in ISO form with no zone. invoice_id i1 and program_id p1
        // come from the tapped entry in openLoyaltyProgram.
        assertTrue(String.valueOf(backend.requests()), sent != null && sent.body.contains("\"expiry_date\":\"2099-03-15T00:00:00\"")
                && sent.body.contains("\"invoice_id\":\"i1\"") && sent.body.contains("\"program_id\":\"p1\""));
        driver.assertShows("[toast] Expiry cannot move");
        // A refused save keeps the editor open so another date can be picked.
        assertFalse(edit.isFinishing());
    }

    /** The custom data card of the profile's Forms tab (the guest's custom data filled): its preview opens. */
    private Activity openCustomDataPreview() {
        // The forms answer holds one submitted guest form of type 4, which the test expects behind
        // the custom_data_cv card. The preview it opens then loads the custom data each caller
        // answers.
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        backend.answer("POST", "api/Organizations/GetForms", 200, "{\"GuestFormDetails\":[{\"FormId\":\"cd1\",\"FormType\":4,"
                + "\"Submitted\":true,\"LastFilledDate\":\"2026-11-02T09:00:00\"}],\"ServiceForms\":[],\"TotalRecords\":0}");
        openProfile();
        openTab("Forms");
        driver.tap(driver.front().findViewById(R.id.custom_data_cv));
        driver.settle(Duration.ofSeconds(10), null);
        Activity preview = driver.front();
        assertEquals(ServiceCustomDataPreviewActivity.class, preview.getClass());
        return preview;
    }

    /** Opens the guest's profile by the bridge, as the Dart side does. */
    private Activity openProfile() {
        // Callers answer api/Guests/g1 before this, since the profile requests it as soon as it
        // opens.
        driver.play("launchGuestScreen", "{\"guestId\":\"g1\",\"isVirtualUser\":false}");
        driver.runFor(Duration.ofSeconds(1));
        assertEquals(GuestDetailsActivity.class, driver.front().getClass());
        return driver.front();
    }

    /** Taps the profile's tab with this title. */
    private void openTab(String title) {
        // tapText finds, inside the tabs view, the tab whose text is this title.
        driver.tapText(driver.front().findViewById(R.id.tabs), title);
        // Drawing the frames lays out the chosen page. Callers then use
        // findViewHolderForAdapterPosition, which returns null for rows not laid out.
        AppDriver.drawFrames(driver.front().getWindow().getDecorView());
        driver.settle(Duration.ofSeconds(5), null);
    }

    /**
     * The profile's Loyalty points tab (the user may change expiries), its program Gold tapped: the program's entries
     * open, an invoice's with an expiry and one added by hand.
     */
    private Activity openLoyaltyProgram() {
        // Grants a Guests mask different from FULL_ACCESS's, before the profile opens, so the tabs
        // read it.
        grant("{\"CanViewGuestHistory\":true,\"Permissions\":[{\"ObjectName\":\"Guests\",\"PermissionBitMask\":8195}]}");
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        // balance_points 15.5 is the sum of the two entries' balances, 12.5 and 3. The second
        // entry has no invoice, no expiry and no points earned.
        backend.answer("GET", "v1/guests/g1/points", 200, "{\"guest_points\":{\"balance_points\":15.5,\"guest_points_details\":["
                + "{\"balance\":12.5,\"invoice_no\":\"1001\",\"invoice_id\":\"i1\",\"program\":\"Gold\",\"program_id\":\"p1\","
                + "\"points_earned\":12,\"redemption_end\":\"2099-01-31T00:00:00\",\"associated_guest_points_ids\":[]},"
                + "{\"balance\":3,\"program\":\"Gold\",\"program_id\":\"p1\"}]}}");
        openProfile();
        openTab("Loyalty points");
        // Tapping the program's name in the tab's list opens that program's entries.
        driver.tapText(driver.front().findViewById(R.id.rv_guest_loyalty_points), "Gold");
        driver.runFor(Duration.ofSeconds(1));
        assertEquals(LoyaltyPointsListActivity.class, driver.front().getClass());
        return driver.front();
    }

    /** The guest's first membership row on the profile's Summary tab, opened by the bridge. */
    private View membershipRow() {
        // Callers register the guest and membership answers and grant permissions first, since the
        // profile and the Summary tab request them as they open.
        openProfile();
        openTab("Summary");
        RecyclerView summary = driver.front().findViewById(R.id.rv_guest_summary);
        // Position 1 is the row the test treats as the first membership; a row not laid out would
        // give a null holder here.
        return summary.findViewHolderForAdapterPosition(1).itemView;
    }

    /** Opens the guest's recurring membership from the profile's Summary tab, its details answered by the backend. */
    private Activity openMembership() {
        // FULL_ACCESS must be granted before the profile opens so the Summary tab lists
        // memberships.
        grant(FULL_ACCESS);
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        backend.answer("GET", "v1/guests/g1/Memberships", 200, MEMBERSHIPS);
        // Recurring billing is enabled. auto_renewal preselects r1, Monthly, and offers r2, Yearly
        // at 250, as the other option. The payment history holds one payment of 25 with collection
        // status 2.
        backend.answer("GET", "v1/guests/g1/Memberships/m1", 200, "{\"recurrence_status\":1,\"membership\":{\"name\":\"Gold\"},"
                + "\"center\":{\"id\":\"c9\",\"name\":\"Uptown\"},\"invoice\":{\"id\":\"i1\",\"no\":\"INV-7\"},"
                + "\"recurring_billing\":{\"enabled\":true},\"auto_renewal\":{\"selected_option\":{\"id\":\"r1\"},"
                + "\"options\":[{\"id\":\"r1\",\"name\":\"Monthly\",\"price\":25},{\"id\":\"r2\",\"name\":\"Yearly\",\"price\":250}]},"
                + "\"payment_history\":[{\"collection_date\":\"2026-11-05T00:00:00\","
                + "\"invoice\":{\"id\":\"i2\",\"no\":\"INV-8\",\"receipt_no\":\"R-8\"},\"amount\":25,\"collection_status\":2}]}");
        // tv_details on the membership row opens the details screen, which requests the answer
        // above.
        driver.tap(membershipRow().findViewById(R.id.tv_details));
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        return driver.front();
    }

    /**
     * The membership opens in the details screen with both tabs. Its fields and payment row show,
     * and the payment's invoice number opens the invoice.
     */
    @Test
    public void aGuestsRecurringMembershipShowsItsDetailsInTabs() {
        assertEquals(GSMembershipDetailsActivity.class, openMembership().getClass());

        BackendServer.Request sent = driver.sent("GET", "/v1/guests/g1/Memberships/m1");
        // The details request carries center_id=c1, not the c9 of the answer, so the center comes
        // from the app's state before this answer arrives.
        assertTrue(String.valueOf(backend.requests()), sent != null && sent.pathAndQuery.contains("center_id=c1"));
        // "Yes" is expected for enabled recurring billing, "$25.0" for the payment amount, and
        // "Collected" for collection status 2.
        driver.assertShows("Details", "Payment History", "Gold", "Uptown", "INV-7", "Yes", "INV-8", "$25.0", "Collected");

        // Switching to Payment History and drawing frames lays out that page so invoice_number can
        // be found before it is tapped.
        driver.tapText(driver.front().findViewById(R.id.summary_tab_layout), "Payment History");
        AppDriver.drawFrames(driver.front().getWindow().getDecorView());
        driver.tap(driver.front().findViewById(R.id.invoice_number));
        driver.runFor(Duration.ofSeconds(1));
        assertEquals(PaymentInvoiceActivity.class, driver.front().getClass());
        // The invoice screen shows the payment's invoice and receipt numbers and its amount
        // without the dollar sign.
        driver.assertShows("INV-8", "R-8", "25.0", "Collected");
    }

    /**
     * Changing auto-renew needs a manager's credentials. The save opens an authentication dialog,
     * and the PUT carries the typed name and password with the newly chosen option and its price.
     */
    @Test
    public void autoRenewSendsTheUpdateWithTheManagersCredentials() {
        backend.answer("PUT", "v1/guests/g1/Memberships/m1", 200, "{\"success\":true}");
        Activity membership = openMembership();
        RecyclerView rows = membership.findViewById(R.id.rv_details);
        // Row 3 of the details list is the auto-renew row; tapping its value opens the auto-renew
        // screen.
        driver.tap(rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_value));
        driver.runFor(Duration.ofSeconds(1));
        Activity renew = driver.front();
        assertEquals(AutoRenewMembershipActivity.class, renew.getClass());
        // Monthly shows first because it is the selected_option in the answer.
        driver.assertShows("Monthly");
        ((android.widget.Spinner) renew.findViewById(R.id.sp_auto_renew_options)).setSelection(1);

        // setSelection(1) picked the second option, Yearly r2 at 250, which the body checks as
        // membership_id and price.
        driver.tap(renew.findViewById(R.id.btn_auto_renew_save));
        driver.runFor(Duration.ofSeconds(1));
        // The dialog is a DialogFragment found by its "authenticate" tag, and its fields are
        // reached through getView.
        DialogFragment login = (DialogFragment) ((FragmentActivity) renew).getSupportFragmentManager().findFragmentByTag("authenticate");
        ((EditText) login.getView().findViewById(R.id.et_user_name)).setText("manager");
        ((EditText) login.getView().findViewById(R.id.et_password)).setText("pw");
        driver.tap(login.getView().findViewById(R.id.btn_login));
        driver.settle(Duration.ofSeconds(10), null);

        BackendServer.Request sent = driver.sent("PUT", "/v1/guests/g1/Memberships/m1");
        // invoice_id i1 comes from the membership's invoice in the details answer.
        assertTrue(String.valueOf(backend.requests()), sent != null && sent.body.contains("\"invoice_id\":\"i1\"")
                && sent.body.contains("\"user_name\":\"manager\"") && sent.body.contains("\"password\":\"pw\"")
                && sent.body.contains("\"membership_id\":\"r2\"") && sent.body.contains("\"price\":250"));
        assertTrue(renew.isFinishing());
        // RESULT_OK tells the calling screen that the renewal changed.
        assertEquals(Activity.RESULT_OK, shadowOf(renew).getResultCode());
    }

    /**
     * The Forms tab posts the guest id and lists both the guest form and the service form; its
     * history control opens the unified history.
     */
    @Test
    public void theFormsTabShowsTheGuestsFormsAndOpensTheirHistory() {
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        // One submitted guest form, plus one service whose forms are grouped under its
        // appointment. The service row should read the service name, "By" and the therapist's
        // name.
        backend.answer("POST", "api/Organizations/GetForms", 200, "{\"GuestFormDetails\":[{\"FormId\":\"fm1\",\"Name\":\"Intake\","
                + "\"Submitted\":true,\"LastFilledDate\":\"2026-11-02T09:00:00\",\"FormType\":3,\"FormHistory\":[]}],"
                + "\"ServiceForms\":[{\"ServiceName\":\"Facial\",\"AppointmentId\":\"a1\",\"TherapistName\":\"Anna\","
                + "\"StartTimeInCenter\":\"2026-11-01T10:00:00\",\"FormDetails\":[{\"FormId\":\"sf1\",\"IsServiceForm\":true,"
                + "\"Submitted\":true,\"LastFilledDate\":\"2026-11-01T11:00:00\",\"FormType\":2}]}],\"TotalRecords\":1}");
        Activity profile = openProfile();
        openTab("Forms");

        BackendServer.Request sent = driver.sent("POST", "/api/Organizations/GetForms");
        assertTrue(String.valueOf(backend.requests()), sent != null && sent.body.contains("\"GuestId\":\"g1\""));
        List<String> texts = driver.visibleTexts();
        // "Submitted on" shows the LastFilledDate as day, short month and year.
        assertTrue(texts.toString(), texts.contains("Intake") && texts.contains("Submitted on 02 Nov 2026")
                && texts.contains("Facial By Anna"));
        driver.tap(profile.findViewById(R.id.guestform_history));
        driver.runFor(Duration.ofSeconds(1));
        assertEquals(FormUnifiedHistoryActivity.class, driver.front().getClass());
    }

    /**
     * Opening the guest form loads its FormUrl in a WebView. Once the page finishes, the screen
     * calls setData with the form's data as Base64 JSON.
     */
    @Test
    public void theGuestFormOpensItsPageAndHandsItTheFormData() {
        // Only GuestCustomData is granted, and the data must report readonly false, so this
        // permission is expected to allow editing.
        grant("{\"Permissions\":[{\"ObjectName\":\"GuestCustomData\",\"PermissionBitMask\":3}]}");
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        // The form URL points at this backend, so the loaded URL can be compared exactly.
        String formUrl = backend.url() + "forms/fm1.html";
        backend.answer("POST", "api/Organizations/GetForms", 200, "{\"GuestFormDetails\":[{\"FormId\":\"fm1\",\"Name\":\"Intake\","
                + "\"FormType\":3,\"FormUrl\":\"" + formUrl + "\"}],\"ServiceForms\":[],\"TotalRecords\":0}");
        openProfile();
        openTab("Forms");
        driver.tap(driver.front().findViewById(R.id.guest_data_cv));
        driver.runFor(Duration.ofSeconds(1));

        Activity form = driver.front();
        assertEquals(HtmlFormActivity.class, form.getClass());
        WebView page = form.findViewById(R.id.form_detail_container).findViewById(R.id.wv_html_form);
        assertEquals(formUrl, shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView does not run real page loads, so the test calls onPageFinished
        // itself to trigger the data hand-off.
        shadowOf(page).getWebViewClient().onPageFinished(page, formUrl);
        driver.runFor(Duration.ofSeconds(1));
        // The screen runs its script through loadUrl, so the last loaded URL is now the
        // javascript: call.
        String script = shadowOf(page).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:setData(\""));
        // Offset 20 skips the 20 characters of javascript:setData(" and the final two characters
        // are cut, leaving the Base64 text, which is decoded as UTF-8.
        String data = new String(Base64.getDecoder().decode(script.substring(20, script.length() - 2)), StandardCharsets.UTF_8);
        assertTrue(data, data.contains("\"formId\":\"fm1\"") && data.contains("\"OwnerId\":\"g1\"")
                && data.contains("\"readonly\":false"));
    }

    /**
     * Unlocking a locked service form: empty credentials are refused on the device, while wrong
     * ones reach the token endpoint, whose 400 leads to the incorrect-credentials message.
     */
    @Test
    public void aServiceFormUnlocksOnlyForCredentialsTheServerAccepts() {
        grant("{\"Permissions\":[{\"ObjectName\":\"ServiceCustomData\",\"PermissionBitMask\":3}]}");
        // The token endpoint answers 400, so any credentials sent are rejected.
        backend.answer("POST", "v1/tokens", 400, "{\"message\":\"Invalid credentials\"}");
        // The form arrives locked with CanEdit true, which is the case where the unlock button is
        // tapped.
        FormDetails consent = new Gson().fromJson("{\"FormId\":\"sf1\",\"Name\":\"Consent\",\"IsFormLocked\":true,"
                + "\"Permissions\":{\"CanEdit\":true}}", FormDetails.class);
        Activity forms = driver.open(ServiceFormsActivity.class, new Intent().putExtra("appointmentId", "a1")
                .putExtra("guestId", "g1").putExtra("clicked_form_id", "sf1").putExtra("AppointmentStatus", "CHECKIN")
                .putParcelableArrayListExtra("forms_list", new ArrayList<>(Arrays.asList(consent))));

        // First unlock attempt submits the dialog with both fields empty.
        driver.tap(forms.findViewById(R.id.btn_unlock_form));
        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        driver.tap(login.getButton(DialogInterface.BUTTON_POSITIVE));
        driver.runFor(Duration.ofMillis(200));
        driver.assertShows("[toast] Please enter the user name");
        // A blank user name stops the request before it is sent.
        assertTrue(backend.requests().stream().noneMatch(r -> r.method.equals("POST") && r.pathAndQuery.startsWith("/v1/tokens")));

        driver.tap(forms.findViewById(R.id.btn_unlock_form));
        // Each unlock tap opens a new dialog, so the latest one is fetched again.
        login = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("anna");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        driver.tap(login.getButton(DialogInterface.BUTTON_POSITIVE));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request sent = driver.sent("POST", "/v1/tokens");
        assertTrue(String.valueOf(backend.requests()), sent != null && sent.body.contains("anna"));
        // The screen shows its own message, not the server's "Invalid credentials" text.
        driver.assertShows("The user name or password is incorrect");
    }

    /**
     * A service form with an empty name: leaving for the Profile tab raises a dialog. After its
     * positive button, returning to the Service form tab must land on page 1 with the override
     * panel shown.
     */
    @Test
    public void aServiceFormWithoutANameOpensAgainFromTheProfileTab() {
        grant("{\"CanViewGuestHistory\":true,\"Permissions\":[{\"ObjectName\":\"ServiceCustomData\",\"PermissionBitMask\":3},"
                + "{\"ObjectName\":\"Guests\",\"PermissionBitMask\":3}]}");
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        // The empty Name is the case under test.
        FormDetails unnamed = new Gson().fromJson("{\"FormId\":\"sf1\",\"Name\":\"\",\"Permissions\":{\"CanEdit\":true}}",
                FormDetails.class);
        Activity forms = driver.open(ServiceFormsActivity.class, new Intent().putExtra("appointmentId", "a1")
                .putExtra("guestId", "g1").putExtra("clicked_form_id", "sf1").putExtra("AppointmentStatus", "CHECKIN")
                .putParcelableArrayListExtra("forms_list", new ArrayList<>(Arrays.asList(unnamed))));

        View tabs = forms.findViewById(R.id.tabs);
        driver.tapText(tabs, "Profile");
        driver.settle(Duration.ofSeconds(5), null);
        // The dialog raised by leaving the form is confirmed before switching back.
        driver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        driver.tapText(tabs, "Service form");
        driver.settle(Duration.ofSeconds(5), null);
        // Page 1 is the service form page in this screen's pager.
        assertEquals(1, ((ViewPager) forms.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, forms.findViewById(R.id.override_panel).getVisibility());
    }

    /**
     * The custom data preview lists each field's name and value, and its toolbar action opens the
     * editor showing the stored value.
     */
    @Test
    public void guestCustomDataShowsItsFieldsAndEditOpensTheEditor() {
        grant("{\"Permissions\":[{\"ObjectName\":\"GuestCustomData\",\"PermissionBitMask\":3},"
                + "{\"ObjectName\":\"ServiceCustomData\",\"PermissionBitMask\":3}]}");
        // One text-box field with a stored value, expected both in the preview and in the editor.
        backend.answer("GET", "api/Guests/g1/CustomData", 200, "{\"success\":true,\"guestcustomdata\":["
                + "{\"FieldId\":\"f1\",\"FieldName\":\"Skin type\",\"TypeName\":\"Textbox\",\"FieldValue\":\"Dry\"}]}");
        Activity preview = openCustomDataPreview();

        // The Forms tab hands the preview no guest name: its header names the guest's custom data.
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Skin type") && texts.contains("Dry") && texts.contains("Guest custom data"));
        driver.tap(preview.findViewById(R.id.tv_toolbar_menu_item));
        driver.settle(Duration.ofSeconds(10), null);
        assertEquals(CustomDataActivity.class, driver.front().getClass());
        driver.assertShows("Dry");
    }

    /**
     * An option picked from a search must be returned with its index in the full option list, not
     * its position in the filtered list.
     */
    @Test
    public void aDropDownPickedFromASearchReturnsTheOptionsOwnIndex() {
        grant("{\"Permissions\":[{\"ObjectName\":\"GuestCustomData\",\"PermissionBitMask\":3},"
                + "{\"ObjectName\":\"ServiceCustomData\",\"PermissionBitMask\":3}]}");
        // More than five options open the list screen (fewer open in place).
        backend.answer("GET", "api/Guests/g1/CustomData", 200, "{\"success\":true,\"guestcustomdata\":[{\"FieldId\":\"f2\","
                + "\"FieldName\":\"Skin type\",\"TypeName\":\"Dropdown\",\"listvalues\":\"Dry,Oily,Normal,Mixed,Fine,Firm\"}]}");
        driver.tap(openCustomDataPreview().findViewById(R.id.tv_toolbar_menu_item));
        driver.settle(Duration.ofSeconds(10), null);
        assertEquals(CustomDataActivity.class, driver.front().getClass());
        // first finds the first CustomDataSpinner in the editor's view tree; tapping its layout
        // opens the option list.
        driver.tap(first(driver.front().getWindow().getDecorView(), CustomDataSpinner.class).getLayout());
        driver.settle(Duration.ofSeconds(5), null);
        Activity picker = driver.front();
        assertEquals(CustomDataDropDownActivity.class, picker.getClass());
        driver.assertShows("Skin type", "Dry", "Oily", "Normal");

        ((SearchView) ((Toolbar) picker.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView())
                .setQuery("oi", false);
        // The query "oi" leaves only Oily, so the filter ignores case, as that option starts with
        // a capital letter.
        driver.runFor(Duration.ofMillis(500));
        RecyclerView options = picker.findViewById(R.id.rv_drop_down_options);
        // One row remains: position 0 in the filter, but index 1 in the original order Dry, Oily,
        // Normal, Mixed, Fine, Firm.
        assertEquals(1, options.getAdapter().getItemCount());
        driver.tap(options.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(picker.isFinishing());
        // The returned index is 1, the option's own index; returning the filtered position would
        // give 0.
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("selectedItemIndex", -1));
        // fieldId f2 goes back with the index, naming the field the choice belongs to.
        assertEquals("f2", shadowOf(picker).getResultIntent().getStringExtra("fieldId"));
    }

    /**
     * The feedback screen shows enabled questions with earlier answers filled in and hides
     * disabled ones; submitting sends the answers and finishes.
     */
    @Test
    public void feedbackAfterPaymentShowsTheQuestionsWithEarlierAnswersAndSendsThem() {
        // The questions are placed in the session's cart items, where the feedback screen reads
        // them; q3 is disabled and must not show.
        AppSession.getInstance().setCartItems(new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{\"Id\":\"q1\",\"Type\":1,\"Label\":\"Service\",\"IsEnabled\":true},"
                + "{\"Id\":\"q2\",\"Type\":3,\"Label\":\"Anything else?\",\"IsEnabled\":true},"
                + "{\"Id\":\"q3\",\"Type\":2,\"Label\":\"Hidden\",\"IsEnabled\":false}]", FeedbackItem[].class))));
        // Earlier answers are keyed by question Id, so q2 shows its saved text.
        backend.answer("GET", "v1/Appointments/ag1/Feedback", 200, "[{\"Id\":\"q2\",\"Value\":\"Lovely staff\"}]");
        backend.answer("POST", "v1/Appointments/ag1/Feedback", 200, "true");
        Activity feedback = driver.open(SimplifiedFeedbackActivity.class, new Intent().putExtra("feedbackApptID", "ag1"));

        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Service") && texts.contains("Anything else?")
                && texts.contains("Lovely staff") && !texts.contains("Hidden"));
        driver.tap(feedback.findViewById(R.id.feedback_submit));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request sent = driver.sent("POST", "/v1/Appointments/ag1/Feedback");
        // q1 was never answered, and its id must not appear in the body.
        assertTrue(String.valueOf(backend.requests()), sent != null && sent.body.contains("\"Value\":\"Lovely staff\"")
                && !sent.body.contains("q1"));
        assertTrue(feedback.isFinishing());

        // The thank-you screen is opened directly with no intent to check that it shows its text
        // on its own.
        driver.open(ServiceFeedbackThankYouActivity.class, null);
        driver.assertShows("Thank you");
    }

    @Test
    public void theEmployeeProfileShowsTheBridgesContactAndDeletesTheSignature() {
        // The session's employee supplies the name shown on the profile.
        AppSession.getInstance().setEmployee(new Gson().fromJson(EMPLOYEE, GetEmployeeResponse.class).getEmployee());
        // The organization lets employees keep their signature on the device: the profile shows its signature row.
        AppSession.getInstance().setAccountInfo(new Gson().fromJson("{\"Mobile\":"
                + "{\"allow_capturing_employee_signature_in_mobile\":true}}", OrgSettings.class));
        backend.answer("DELETE", "v1/employees/u1/signature", 200, "{}");
        backend.answer("GET", "api/Employees/u1", 200, EMPLOYEE);
        // The employee_preferences payload carries the email and phone number the profile is
        // expected to show in place of the session employee's email.
        driver.play("employee_preferences", "{\"is_success\":true,\"close_activity_android\":true,"
                + "\"email\":\"anna@example.com\",\"phone_number\":\"555-0100\",\"refresh_center\":false}");
        driver.runFor(Duration.ofSeconds(1));

        Activity profile = driver.front();
        assertEquals(ProfileScreen.class, profile.getClass());
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Anna Lind") && texts.contains("anna@example.com")
                && texts.contains("555-0100"));
        // The delete button sends the DELETE for user u1 and toasts on success.
        driver.tap(profile.findViewById(R.id.therapist_signature_delete));
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(String.valueOf(backend.requests()), driver.sent("DELETE", "/v1/employees/u1/signature") != null);
        driver.assertShows("[toast] Signature deleted");
    }

    /**
     * Membership sale: saving needs accepted terms, and then a drawn signature is posted. The
     * guest's cards load next; buying needs a chosen card and links it with the bill date.
     */
    @Test
    public void theMembershipSaleTakesTheSignedTermsThenLinksTheChosenCard() {
        backend.answer("POST", "api/Guests/g1/memberships/ii1/signature", 200, "{\"Success\":true}");
        backend.answer("GET", "api/Payments/Guest/PaymentAccounts", 200, "{\"PaymentAccounts\":[{\"Id\":\"pa1\","
                + "\"CardBrand\":0,\"LastFour\":\"4242\",\"ExpirationMonth\":8,\"ExpirationYear\":2029}]}");
        backend.answer("POST", "api/Invoices/i1/Payment/Save/RecurringMembership", 200, "{\"IsSaved\":true}");
        // One recurring membership line: its InvoiceItemId ii1 names the signature path, and its
        // MembershipBillDate becomes BillDate.
        Invoice sale = new Gson().fromJson("{\"Guest\":{\"Id\":\"g1\",\"FirstName\":\"Mia\",\"LastName\":\"Berg\"},"
                + "\"InvoiceMemberships\":[{\"AppointmentMembership\":{\"InvoiceItemId\":\"ii1\",\"MembershipBillDate\":"
                + "\"2027-01-01\",\"Membership\":{\"Name\":\"Gold\",\"MembershipType\":1,\"IsRecurrringMembership\":true,"
                + "\"TermsandConditions\":\"<p>Monthly fee</p>\"}}}]}", Invoice.class);
        // The sale travels as a parceled Invoice extra next to the invoice id and a tip amount.
        Activity details = driver.open(MembershipDetailsActivity.class, new Intent().putExtra("invoiceCheckOutModel", sale)
                .putExtra("InvoiceId", "i1").putExtra("invoiceTipToBePaid", 5.0));

        // Saving before agreeing to the terms only shows a toast.
        driver.tap(details.findViewById(R.id.btn_signature_save));
        driver.assertShows("[toast] Please accept the terms and conditions");
        driver.runFor(Duration.ofMillis(200));
        driver.tap(details.findViewById(R.id.ll_iagree));
        driver.runFor(Duration.ofMillis(200));
        // The signature pad is the first child of the signature container. A down event followed
        // by a move event draws a stroke, so the save has a signature to send.
        View pad = ((ViewGroup) details.findViewById(R.id.ll_signature_content)).getChildAt(0);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        driver.tap(details.findViewById(R.id.btn_signature_save));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request signed = driver.sent("POST", "/api/Guests/g1/memberships/ii1/signature");
        // Only the presence of the signature field is checked, not its encoded contents.
        assertTrue(signed.body, signed.body.contains("\"signature\":\""));

        BackendServer.Request cards = driver.sent("GET", "/api/Payments/Guest/PaymentAccounts");
        // Cards are requested for guest g1 and center c1. No answer here supplies c1, so the
        // center comes from the app's state.
        assertTrue(cards.pathAndQuery, cards.pathAndQuery.contains("GuestId=g1") && cards.pathAndQuery.contains("CenterId=c1"));
        // The card shows masked except for its last four digits, and the name is built from the
        // sale's guest first and last names.
        driver.assertShows("Gold", "Mia Berg", "Recurring membership", "2027-01-01", "XXXX  XXXX  XXXX  4242");
        driver.tap(details.findViewById(R.id.btn_buy_membership));
        // Buying with no card selected only shows a toast.
        driver.assertShows("[toast] Please select a card");
        driver.runFor(Duration.ofMillis(200));
        driver.tap(((RecyclerView) details.findViewById(R.id.rv_card_list)).findViewHolderForAdapterPosition(0).itemView);
        driver.runFor(Duration.ofMillis(200));
        driver.tap(details.findViewById(R.id.btn_buy_membership));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request linked = driver.sent("POST", "/api/Invoices/i1/Payment/Save/RecurringMembership");
        // CardId pa1 is the tapped card's Id, and BillDate copies the membership's bill date.
        assertTrue(linked.body, linked.body.contains("\"CardId\":\"pa1\"") && linked.body.contains("\"BillDate\":\"2027-01-01\""));
        assertTrue(details.isFinishing());
    }

    /**
     * An image field opens the image editor, which loads the saved annotations. Adding one posts
     * the field's annotations, old and new, and the editor returns both to its caller.
     */
    @Test
    public void aServiceImageOpensItsEditorWhereANewAnnotationIsSavedWithTheOthers() {
        // One image field; FieldValueId fv1 keys both the image lookup and the annotations
        // request.
        backend.answer("GET", "api/Appointments/a1/CustomData", 200, "{\"success\":true,\"servicecustomdata\":[{\"ServiceFieldId\":"
                + "\"sf1\",\"FieldName\":\"Before photo\",\"TypeName\":\"Image\",\"FieldValue\":\"img1\",\"FieldValueId\":\"fv1\"}]}");
        // The image asset is served by this backend so the image view has something to load.
        backend.answer("GET", "api/Appointments/fv1/CustomDataImage", 200, "{\"AssetId\":\"as1\",\"AssetUrl\":\"" + backend.url() + "as1.png\"}");
        backend.answer("GET", "api/Appointments/a1/CustomData/fv1/Annotations", 200, "{\"Success\":true,\"Annotations\":[{\"Value\":"
                + "\"Scar\",\"ShapeType\":\"rect\",\"ShapeX\":0.1,\"ShapeY\":0.1,\"ShapeWidth\":0.2,\"ShapeHeight\":0.2}]}");
        backend.answer("POST", "api/Appointments/CustomData", 200, "{\"success\":true}");
        Activity data = driver.open(CustomDataActivity.class, new Intent().putExtra("appointmentId", "a1")
                .putExtra("guestId", "g1").putExtra("isServiceCustomData", true).putExtra("RequestAction", "ApptCustomData"));
        // Taps the first ZoomableImageView in the tree, the image field's preview.
        driver.tap(first(data.getWindow().getDecorView(), ZoomableImageView.class));
        driver.settle(Duration.ofSeconds(10), null);
        Activity editor = driver.front();
        assertEquals(EditImageActivity.class, editor.getClass());
        assertTrue(String.valueOf(backend.requests()), driver.sent("GET", "/api/Appointments/a1/CustomData/fv1/Annotations") != null);

        driver.tap(editor.findViewById(R.id.iv_add));
        driver.settle(Duration.ofSeconds(5), null);
        Activity add = driver.front();
        assertEquals(AddAnnotationActivity.class, add.getClass());
        View image = add.findViewById(R.id.sdv_annotation_image);
        // Down at (40,40) then a move to (120,100) draws the new annotation's shape over the
        // image.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 40, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 100, 0));
        ((EditText) add.findViewById(R.id.et_add_annotation_notes)).setText("Mole");
        driver.tap(add.findViewById(R.id.tv_toolbar_save));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request saved = driver.sent("POST", "/api/Appointments/CustomData");
        // The body carries the existing Scar annotation beside the new note Mole, so the save
        // resends the full list, not only the new entry.
        assertTrue(saved.body, saved.body.contains("\"AppointmentId\":\"a1\"") && saved.body.contains("\"FieldValueId\":\"fv1\"")
                && saved.body.contains("\"Value\":\"Scar\"") && saved.body.contains("\"Value\":\"Mole\""));
        assertTrue(add.isFinishing());

        // Robolectric does not pass one activity's result to another by itself, so receiveResult
        // hands the add screen's result to the editor.
        shadowOf(editor).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ArrayList<Annotation> result = shadowOf(editor).getResultIntent().getParcelableArrayListExtra("annotation");
        // Two annotations: the loaded one plus the one just added.
        assertEquals(2, result.size());
        // fieldId is the image field's ServiceFieldId, sf1.
        assertEquals("sf1", shadowOf(editor).getResultIntent().getStringExtra("fieldId"));
    }

    /**
     * The credit details screen reads a parceled MembershipDetails. Balance 40, amount 100 and a
     * redemption of 60 show as dollar amounts with one decimal, next to the usage date in short
     * form and the invoice number.
     */
    @Test
    public void aMembershipsCreditDetailsShowItsBalanceAndRedemptions() {
        MembershipDetails membership = new Gson().fromJson("{\"membership\":{\"name\":\"Gold\"},\"credit_balance\":{\"total\":40},"
                + "\"credit_amount\":{\"total\":100},\"credit_redemption\":[{\"usage_date\":\"2026-11-05T10:00:00\","
                + "\"invoice\":{\"id\":\"i2\",\"no\":\"INV-8\"},\"membership_redemption\":60}]}", MembershipDetails.class);
        driver.open(MembershipCreditDetailsActivity.class, new Intent().putExtra("response", membership));
        driver.assertShows("Credit details", "Gold", "$40.0", "$100.0", "Nov 05, 2026", "$60.0", "INV-8");
    }

    @Test
    public void twoTickedPhotosOfTheFormsTabOpenSideBySide() {
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        backend.answer("POST", "api/Organizations/GetForms", 200, "{\"GuestFormDetails\":[],\"ServiceForms\":[],\"TotalRecords\":0}");
        // Two uploads, each with a presigned URL on this backend and a service name.
        backend.answer("GET", "api/Organizations/GetUploads", 200, "{\"Formuploads\":[{\"PresignedUrl\":\"" + backend.url()
                + "p1.png\",\"ServiceName\":\"Facial\"},{\"PresignedUrl\":\"" + backend.url() + "p2.png\",\"ServiceName\":\"Peel\"}]}");
        Activity profile = openProfile();
        openTab("Forms");
        // The floating image button requests the guest's uploads by GuestId.
        driver.tap(profile.findViewById(R.id.fabImageView));
        driver.settle(Duration.ofSeconds(5), null);

        BackendServer.Request sent = driver.sent("GET", "/api/Organizations/GetUploads");
        assertTrue(sent.pathAndQuery, sent.pathAndQuery.contains("GuestId=g1"));
        RecyclerView photos = profile.findViewById(R.id.imagelist_rv);
        for (int i = 0; i < 2; i++) {
            // Each tick view is tapped with a short run after it, so each selection is drawn
            // before the next tap.
            driver.tap(photos.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tick_selected));
            driver.runFor(Duration.ofMillis(300));
        }
        // With two photos ticked, the compare button opens the side-by-side screen.
        driver.tap(profile.findViewById(R.id.compare_btn));
        driver.runFor(Duration.ofSeconds(1));
        assertEquals(CompareImageActivity.class, driver.front().getClass());
        // The second ticked photo's URL travels as url_image_2.
        assertEquals(backend.url() + "p2.png", driver.front().getIntent().getStringExtra("url_image_2"));
        driver.assertShows("Facial", "Peel");
    }

    /**
     * A category row of a membership opens a service search filtered to that category, and adding
     * a found service sets its quantity.
     */
    @Test
    public void aMembershipsCategoryRowSearchesItsServicesAndKeepsTheOnesAdded() {
        grant("{\"CanViewGuestHistory\":true,\"Permissions\":[{\"ObjectName\":\"Guests\",\"PermissionBitMask\":3},"
                + "{\"ObjectName\":\"Appointments\",\"PermissionBitMask\":1}]}");
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        // A redeemable membership with one category service, cat1, with balance 3 of total 5,
        // expected as "3.0/5.0".
        backend.answer("GET", "v1/guests/g1/Memberships", 200, "{\"guest_memberships\":[{\"user_membership_id\":\"m1\","
                + "\"redeemable\":true,\"status\":1,\"invoice\":{\"status\":2},\"membership\":{\"name\":\"Gold\",\"type\":1},"
                + "\"credit_balance\":{},\"services\":[{\"service\":{\"id\":\"cat1\",\"name\":\"Massages\"},\"total\":5,"
                + "\"balance\":3,\"is_category\":true,\"exists_in_current_center\":true}]}]}");
        backend.answer("GET", "api/Services", 200, "{\"Services\":[{\"Id\":\"s1\",\"Name\":\"Deep tissue\"}],"
                + "\"TotalServices\":1}");
        View membership = membershipRow();
        driver.assertShows("Massages", "3.0/5.0");

        // Child 1 of the row's child_layout is taken as the category line, and its add control
        // opens the search for that category.
        driver.tap(((ViewGroup) membership.findViewById(R.id.child_layout)).getChildAt(1).findViewById(R.id.tv_item_add));
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(5), null);
        Activity search = driver.front();
        assertEquals(ServiceAndProductSearchActivity.class, search.getClass());
        BackendServer.Request sent = driver.sent("GET", "/api/Services");
        // The search request carries both the center and the category id.
        assertTrue(sent.pathAndQuery, sent.pathAndQuery.contains("CenterId=c1") && sent.pathAndQuery.contains("CategoryId=cat1"));
        driver.assertShows("Select Service", "Deep tissue");
        RecyclerView found = search.findViewById(R.id.recyclerview);
        driver.tap(found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_add));
        driver.runFor(Duration.ofMillis(300));
        // Adding the found service sets its quantity field to 1.
        assertEquals("1", ((EditText) found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_quantity))
                .getText().toString());
        // Closing through action_view finishes the search screen.
        driver.tap(search.findViewById(R.id.action_view));
        assertTrue(search.isFinishing());
    }

    /**
     * Depth-first, pre-order search of a view tree for the first view of the given type: a view is
     * checked before its children, and children are checked in index order. Returns null when
     * nothing matches, for example a lone TextView searched for a RecyclerView.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The instanceof check sits in the loop condition, so a leaf view ends the loop without
        // ever being cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            // A null from one child's subtree means no match there, so the search moves on to the
            // next sibling.
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Nothing opens the add-on selection: from its intent, two add-ons, the priced one already on the service. */
    @Test
    public void addOnSelectionMarksTheServicesAddOnsAndSplitsThemByAmount() {
        // Two add-ons: ad1 priced 0 and ad2 priced 15; the service already carries the add-on AD2.
        Gson gson = new Gson();
        ArrayList<InvoiceItem> addOns = new ArrayList<>(Arrays.asList(gson.fromJson("[{\"Id\":\"ad1\",\"Name\":\"Scalp\","
                + "\"Price\":{\"Sales\":0}},{\"Id\":\"ad2\",\"Name\":\"Hot stones\",\"Price\":{\"Sales\":15}}]", InvoiceItem[].class)));
        InvoiceServiceItem service = gson.fromJson("{\"AppointmentId\":\"a1\",\"addOnServices\":[{\"Service\":"
                + "{\"Id\":\"AD2\",\"Name\":\"Hot stones\"}}]}", InvoiceServiceItem.class);
        // The add-ons and the service arrive as parcelable extras.
        Activity screen = driver.open(AddOnSelectionActivity.class, new Intent().putParcelableArrayListExtra("addons", addOns)
                .putExtra("appointmentService", service));
        // The two private lists are read by reflection, since the screen does not expose the split
        // any other way.
        List<InvoiceItem> free = ReflectionHelpers.getField(screen, "zeroAmountAddOns");
        List<InvoiceItem> priced = ReflectionHelpers.getField(screen, "positiveAmountAddOns");
        assertEquals(1, free.size());
        assertEquals(1, priced.size());
        assertEquals("ad1", free.get(0).getId());
        // ad1 is not on the service, so its quantity is 0.
        assertEquals(0, free.get(0).getQuantity());
        assertEquals("ad2", priced.get(0).getId());
        // ad2 gets quantity 1 although the service lists it as AD2, so the test expects the id
        // match to ignore case.
        assertEquals(1, priced.get(0).getQuantity());
    }
}
