package com.cytevik.mpos.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.blockout.BlockOutTimeActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.TimeSlotBookingActivity;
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
                + "\"signalr_token\":\"signalr-1\",\"pod_api_url\":\"" + backend.url() + "\",\"user\":{\"id\":\"e1\","
                + "\"username\":\"anna\",\"center_id\":\"c1\",\"center_name\":\"Demo\",\"role\":\"Manager\","
                + "\"time_zone_id\":1,\"culture_id\":1,\"currency_id\":148}}}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity open(Class<? extends Activity> screen, Intent extras) {
        Activity from = driver.front();
        Intent intent = new Intent(from, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        from.startActivity(intent);
        driver.settle(Duration.ofSeconds(10), null);
        return driver.front();
    }

    private BackendServer.Request sent(String method, String pathStart) {
        for (BackendServer.Request r : backend.requests()) {
            if (r.method.equals(method) && r.pathAndQuery.startsWith(pathStart)) {
                return r;
            }
        }
        throw new AssertionError("no " + method + " " + pathStart + " in " + backend.requests());
    }

    private void assertShows(String text) {
        List<String> texts = driver.visibleTexts();
        assertTrue(text + " not in " + texts, texts.toString().contains(text));
    }

    @Test
    public void bookAsksForTheDaysAppointments() {
        backend.answer("GET", "v1/Appointments", 200, "[{\"appointment_id\":\"a1\",\"appointment_group_id\":\"g1\","
                + "\"invoice_id\":\"i1\",\"start_time\":\"2026-12-16T10:00:00\",\"end_time\":\"2026-12-16T11:00:00\","
                + "\"status\":1,\"service\":{\"Service\":{\"Id\":\"s1\",\"Name\":\"Deep Massage\"}}}]");
        Activity book = open(AppointmentListNewActivity.class, null);
        assertEquals(AppointmentListNewActivity.class, book.getClass());
        String day = sent("GET", "/v1/Appointments").pathAndQuery;
        java.time.LocalDate today = java.time.LocalDate.now();
        assertTrue(day, day.contains("center_Id=c1") && day.contains("start_Date=" + today + "T00%3A00%3A00")
                && day.contains("end_Date=" + today.plusDays(1) + "T00%3A00%3A00"));
    }

    @Test
    public void bookingHubLoadsTheDaysTimes() {
        Guest guest = new Guest();
        guest.setId("guest1");
        BookingBaseActivity.setPaymentInfo(guest);
        InvoiceServiceItem item = new InvoiceServiceItem();
        item.setService(new Gson().fromJson("{\"Id\":\"s1\",\"Name\":\"Deep Massage\",\"Duration\":60}", ServiceItem.class));
        List<InvoiceServiceItem> items = new ArrayList<>();
        items.add(item);
        BookingBaseActivity.setSelectedServices(items);
        backend.answer("POST", "api/v3.0/appointments/availabletimes", 200,
                "{\"OpenSlots\":[{\"Time\":\"2026-12-16T10:00:00\"}]}");
        Intent extras = new Intent();
        extras.putExtra("showGuestNotes", true);
        assertEquals(TimeSlotBookingActivity.class, open(TimeSlotBookingActivity.class, extras).getClass());
        String body = sent("POST", "/api/v3.0/appointments/availabletimes").body;
        assertTrue(body, body.contains("\"GuestId\":\"guest1\"") && body.contains("\"Id\":\"s1\"")
                && body.contains("\"CenterId\":\"c1\""));
        assertShows("Deep Massage");
        assertShows("10:00 am");
    }

    private Activity openBlockOut() {
        Intent extras = new Intent();
        extras.putExtra("block_out_action", 2);
        extras.putExtra("block_out_start_date", "16/12/2026");
        extras.putExtra("display_type", 0);
        return open(BlockOutTimeActivity.class, extras);
    }

    @Test
    public void blockOutSaveWithoutATypeShowsTheCodesMessage() {
        backend.answer("GET", "v1/blockouttimes/types", 200, "{\"block_out_time_types\":[]}");
        Activity screen = openBlockOut();
        screen.findViewById(R.id.action_view).performClick();
        driver.settle(Duration.ofSeconds(3), null);
        assertShows("[toast] Select a block out type");
    }
}
