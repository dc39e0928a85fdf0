package com.cytevik.mpos.guests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import app.loyalty.LoyaltyPointsDataSet;
import app.loyalty.LoyaltyPointsDetails;

import com.cytevik.mpos.R;
import com.cytevik.mpos.loyalty_points.LoyaltyPointsListActivity;
import com.cytevik.mpos.start.AppDriver;
import com.cytevik.mpos.ui.activity.CreateGuestActivity;
import com.cytevik.mpos.ui.activity.GuestDetailsActivity;
import com.cytevik.mpos.ui.activity.GuestSearchActivity;

import io.flutter.embedding.engine.FlutterEngineCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import standin.BackendServer;

/** The guest screens, reached after the bridge's login as the program reaches them. */
@RunWith(RobolectricTestRunner.class)
public class GuestsTest {
    private static final String PROFILE = "{\"Success\":true,\"GuestDetails\":{\"success\":true,"
            + "\"guests\":[{\"id\":\"g1\",\"GuestFName\":\"Mia\",\"GuestLName\":\"Berg\"}]}}";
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

    /** Opens a screen as the program does, from the screen in front. */
    private Activity open(Intent intent) {
        driver.front().startActivity(intent);
        driver.settle(Duration.ofSeconds(10), null);
        return driver.front();
    }

    private BackendServer.Request lastRequest(String method, String pathStart) {
        BackendServer.Request found = null;
        for (BackendServer.Request r : backend.requests()) {
            if (r.method.equals(method) && r.pathAndQuery.toLowerCase().startsWith(pathStart.toLowerCase())) {
                found = r;
            }
        }
        return found;
    }

    @Test
    public void searchShowsTheGuestsFoundAndPickingOneOpensTheProfile() {
        backend.answer("GET", "api/guests/search", 200, "{\"Guests\":[{\"Id\":\"g1\",\"FirstName\":\"Mia\","
                + "\"LastName\":\"Berg\",\"Email\":\"mia@example.com\"}],\"Total\":1}");
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        Activity search = open(new Intent(driver.front(), GuestSearchActivity.class).putExtra("RequestAction", "GuestDetails"));
        ((SearchView) search.findViewById(R.id.sv_guest_search)).setQuery("Mia", false);
        driver.runFor(Duration.ofSeconds(1));
        driver.settle(Duration.ofSeconds(10), null);
        driver.runFor(Duration.ofSeconds(1));

        BackendServer.Request sent = lastRequest("GET", "/api/guests/search");
        assertTrue(String.valueOf(backend.requests()), sent != null && sent.pathAndQuery.contains("SearchValue=Mia"));
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Mia Berg") && texts.contains("mia@example.com"));

        RecyclerView list = search.findViewById(R.id.rv_guest_search_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.runFor(Duration.ofSeconds(1));
        Activity profile = driver.front();
        assertEquals(GuestDetailsActivity.class, profile.getClass());
        assertEquals("g1", profile.getIntent().getStringExtra("guestId"));
    }

    @Test
    public void registeringANewGuestNeedsTheFirstNameAndSendsTheGuest() {
        backend.answer("POST", "v1/guests", 200, "{\"id\":\"g9\",\"personal_info\":{\"first_name\":\"Lena\",\"last_name\":\"Holm\"}}");
        Activity create = open(new Intent(driver.front(), CreateGuestActivity.class).putExtra("RequestAction", "CreateNewGuest"));

        create.findViewById(R.id.tv_toolbar_menu_item).performClick();
        driver.runFor(Duration.ofMillis(500));
        assertEquals("Please fill mandatory fields",
                String.valueOf(((TextInputLayout) create.findViewById(R.id.il_guest_first_name)).getError()));
        assertEquals(null, lastRequest("POST", "/v1/guests"));

        ((EditText) create.findViewById(R.id.et_guest_first_name)).setText("Lena");
        ((EditText) create.findViewById(R.id.et_guest_last_name)).setText("Holm");
        create.findViewById(R.id.tv_toolbar_menu_item).performClick();
        driver.settle(Duration.ofSeconds(10), null);

        BackendServer.Request sent = lastRequest("POST", "/v1/guests");
        assertTrue(String.valueOf(backend.requests()), sent != null
                && sent.body.contains("\"first_name\":\"Lena\"") && sent.body.contains("\"last_name\":\"Holm\""));
        assertTrue(create.isFinishing());
        assertEquals("g9", ((com.cytevik.mpos.model.v2invoices.Guest) shadowOf(create).getResultIntent()
                .getParcelableExtra("guest")).getId());
    }

    @Test
    public void theBridgeOpensTheGuestProfileWithItsTabs() {
        backend.answer("GET", "api/Guests/g1", 200, PROFILE);
        driver.play("launchGuestScreen", "{\"guestId\":\"g1\",\"isVirtualUser\":false}");
        driver.runFor(Duration.ofSeconds(1));

        Activity profile = driver.front();
        assertEquals(GuestDetailsActivity.class, profile.getClass());
        assertTrue(String.valueOf(backend.requests()), lastRequest("GET", "/api/Guests/g1") != null);
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Tab summary") && texts.contains("Forms") && texts.contains("Notes"));
    }

    @Test
    public void loyaltyPointsListShowsTheProgramsEntries() {
        LoyaltyPointsDataSet program = new LoyaltyPointsDataSet();
        program.addGuestPointsDetail(new Gson().fromJson("{\"balance\":12.5,\"invoice_no\":\"1001\",\"program\":\"Gold\","
                + "\"program_id\":\"p1\",\"redemption_end\":\"2099-01-31T00:00:00\"}", LoyaltyPointsDetails.class));
        program.addGuestPointsDetail(new Gson().fromJson("{\"balance\":3,\"program\":\"Gold\",\"program_id\":\"p1\"}",
                LoyaltyPointsDetails.class));
        open(new Intent(driver.front(), LoyaltyPointsListActivity.class)
                .putExtra("LoyaltyPointsDataSet", program).putExtra("guestId", "g1"));
        driver.runFor(Duration.ofSeconds(1));

        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Gold") && texts.contains("#1001") && texts.contains("12.5")
                && texts.contains("Jan 31, 2099") && texts.contains("Manually added") && texts.contains("3.0"));
    }
}
