/*
 * Robolectric tests that drive the app's checkout screens against a local BackendServer and check
 * what each screen shows, which activity is in front and what request bodies it sent. Each test
 * registers canned HTTP answers by method and path, then moves through the app with AppDriver: a
 * named bridge call, taps, and settle or runFor to let requests and the UI finish. The helpers
 * build on one another: openInvoiceList, then openInvoice, then openPayment, then chooseMode and
 * press. AppSession, AppGlobals, RoleManager and the Flutter engine cache are process-wide, so
 * setUp resets them and tearDown drains open requests before the backend stops. An answer
 * registered later for the same method and path takes over from an earlier one, which is how
 * single tests change the invoice or the server's reply partway through.
 */
package com.cytevik.mpos.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.EmployeeTip;
import com.cytevik.mpos.model.PaymentGateway;
import com.cytevik.mpos.model.SecurityRole;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.invoice.InvoiceNewActivity;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.screens.payment.cashregister.CashRegisterActivity;
import com.cytevik.mpos.screens.receipt.ReceiptActivity;
import com.cytevik.mpos.start.AppDriver;
import com.cytevik.mpos.ui.activity.CreditCardPaymentActivity;
import com.cytevik.mpos.ui.activity.InvoiceListActivity;
import com.cytevik.mpos.ui.activity.PayworksTransactionHelperActivity;
import com.cytevik.mpos.ui.activity.RefundActivity;
import com.cytevik.mpos.ui.activity.RefundStartActivity;
import com.cytevik.mpos.ui.activity.TipSplitActivity;
import com.cytevik.mpos.util.RoleManager;

import app.session.AppSession;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.mpos.transactions.Currency;
import io.mpos.transactions.parameters.TransactionParameters;
import io.mpos.ui.shared.MposUi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;
import standin.SignalRHub;

/**
 * Checkout: the invoice list, the invoice, payment, refunds, tips and the receipt, each reached from
 * the intent the program uses after the Dart side's login_response, on answers given to the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class CheckoutTest {
    /** One invoice of 25.00: a 20.00 massage, 2.00 tax and a 3.00 tip, nothing paid yet. */
    private static final String INVOICE = "{\"Invoice\":{\"Id\":\"i1\",\"InvoiceNumber\":\"1001\",\"GuestId\":\"g1\","
            + "\"Guest\":{\"Id\":\"g1\",\"FirstName\":\"Mia\",\"LastName\":\"Berg\"},\"Status\":0,"
            + "\"AppointmentGroupId\":\"ag1\",\"Price\":{\"CurrencyId\":148,\"Sales\":20,\"Tax\":2,\"Tip\":3,\"Final\":22,\"Discount\":0},"
            + "\"InvoiceServices\":[{\"AppointmentService\":{\"InvoiceItemId\":\"it1\",\"Quantity\":1,"
            + "\"Service\":{\"Id\":\"s1\",\"Name\":\"Deep Massage\",\"Price\":{\"Sales\":20}},\"Price\":{\"Sales\":20,\"Final\":22}}}],"
            + "\"Payments\":[]}}";
    /**
     * A new BackendServer per test, started in setUp and stopped in tearDown; its recorded
     * requests are what driver.sent and backend.requests() inspect.
     */
    private BackendServer backend;
    /**
     * Started against this test's backend in setUp. It holds the activity in front, and every tap,
     * wait and request lookup in the tests goes through it.
     */
    private AppDriver driver;

    /**
     * Order matters here: the backend must exist and hold the example data before the app starts
     * against it, and the session reset must come after startApp but before logIn, so the login
     * loads a fresh session.
     */
    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // The session launch_appt_v1 loads: the example data's center c1, in dollars, and its register Front desk.
        backend.load(new File("example/data"));
        driver = AppDriver.startApp(backend);
        // An earlier test of this process may have left the session fully loaded, when launch_appt_v1 skips the load.
        AppSession.getInstance().reset();
        // u1 is the employee id that the roles path answered below and the invoice settings
        // request paths are built from.
        driver.logIn("u1");
        // The roles the settings load applies: full appointment access (bit 0).
        List<SecurityRole> roles = new Gson().fromJson("[{\"Id\":\"r1\",\"Name\":\"Manager\",\"Permissions\":"
                + "[{\"ObjectName\":\"Appointments\",\"PermissionBitMask\":1}]}]",
                new TypeToken<List<SecurityRole>>() { }.getType());
        // Roles take effect in two places. applyRoles sets them in the running process at once,
        // and the answer on the next line serializes the same list so a later roles fetch returns
        // identical permissions. Tests that need other roles replace both.
        RoleManager.getInstance().applyRoles(roles);
        backend.answer("GET", "api/Employees/u1/Roles", 200, "{\"SecurityRoles\":" + new Gson().toJson(roles) + "}");
        // The default full invoice for i1. Tests that need other items, statuses or payments
        // answer this path again before opening the invoice.
        backend.answer("GET", "api/v2.0/Invoices/i1", 200, INVOICE);
        // No register is assigned to the employee yet: payment asks for one.
        backend.answer("GET", "api/Employees/GetCurrentCashRegister", 404, null);
        // The session's cash register, center and card gateway outlive a test, as they outlive a screen.
        AppSession.getInstance().selectClient(null, null);
        // Preferences, gateway settings and the service catalog are cleared together with the
        // client, so no test inherits a center, a gateway or a catalog from the one before. With
        // no catalog, the register screen fetches the center's invoice settings.
        AppSession.getInstance().setPreferences(null);
        AppGlobals.getInstance().setPaymentGatewaySettings(null);
        AppSession.getInstance().setServiceCatalog(null);
    }

    /**
     * Runs even when a test fails, so the backend is stopped and the engine cache emptied before
     * the next test starts.
     */
    @After
    public void tearDown() {
        // The tests share one process: a request still open at a test's end (the invoice's reload after a removal)
        // is answered and handled here, not left to fail against the stopped backend while the next test starts.
        driver.settle(Duration.ofSeconds(5), null);
        // Stopped only after the settle above, so the app's last request has been answered before
        // the server goes away.
        backend.stop();
        // Drops the Flutter engines cached in this process, so the next test's app start does not
        // find this test's engines.
        FlutterEngineCache.getInstance().clear();
    }

    /** The home that launch_appt_v1 opens once the session is loaded, then its POS button: the day's invoices. */
    private Activity openInvoiceList() {
        // The same bridge call the Dart side makes after login, with an empty argument object.
        // waitForHome blocks until the appointment home is up.
        driver.play("launch_appt_v1", "{}");
        driver.waitForHome();
        assertEquals(AppointmentListNewActivity.class, driver.front().getClass());
        // iv_pos is the home's POS button. Its list requests the day's invoices, and the settle
        // below gives that request time to be answered and drawn.
        driver.tap(driver.front().findViewById(R.id.iv_pos));
        driver.settle(Duration.ofSeconds(10), null);
        assertEquals(InvoiceListActivity.class, driver.front().getClass());
        return driver.front();
    }

    /** Taps the first row of the list in front. */
    private void tapFirstRow(int list) {
        // Precondition: the list has at least one row and it is laid out. Otherwise
        // findViewHolderForAdapterPosition(0) returns null and the tap fails with a
        // NullPointerException.
        RecyclerView rows = driver.front().findViewById(list);
        driver.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        driver.settle(Duration.ofSeconds(10), null);
    }

    /** The invoice i1 as the day's invoice list opens it. */
    private Activity openInvoice() {
        // The sale date is today's, so the row falls on the day the list asks for; the first test
        // checks that the query carries center_date with today's date.
        backend.answer("GET", "api/Invoices", 200, "{\"invoices\":[{\"id\":\"i1\",\"no\":\"1001\","
                + "\"sale_date\":\"" + LocalDate.now() + "T10:00:00\",\"status\":0,\"amount\":25.0,"
                + "\"guest\":{\"Id\":\"g1\",\"FirstName\":\"Mia\",\"LastName\":\"Berg\",\"IsOnlineGuest\":false}}]}");
        // The list's invoice answer is registered before the list opens, because the list requests
        // it while opening.
        openInvoiceList();
        tapFirstRow(R.id.rv_invoices);
        assertEquals(InvoiceNewActivity.class, driver.front().getClass());
        return driver.front();
    }

    @Test
    public void invoiceListShowsTheDaysInvoicesAndOpensOne() {
        backend.answer("GET", "api/Invoices", 200, "{\"invoices\":[{\"id\":\"i1\",\"no\":\"1001\","
                + "\"sale_date\":\"" + LocalDate.now() + "T10:00:00\",\"status\":0,\"amount\":25.0,"
                + "\"guest\":{\"Id\":\"g1\",\"FirstName\":\"Mia\",\"LastName\":\"Berg\",\"IsOnlineGuest\":false}}]}");
        openInvoiceList();

        // Matching on the path prefix with its query mark picks the list request, not the v2.0
        // single-invoice fetch made later.
        String query = driver.sent("GET", "/api/Invoices?").pathAndQuery;
        assertTrue(query, query.contains("center_id=c1") && query.contains("center_date=" + LocalDate.now()));
        // amount 25.0 is shown as $25.00, and status 0 is shown as Open.
        driver.assertShows("Mia", "1001", "$25.00", "Open");

        tapFirstRow(R.id.rv_invoices);
        // Confirms that opening the row fetched the full invoice by its id, not just the list
        // entry.
        driver.sent("GET", "/api/v2.0/Invoices/i1");
        assertEquals(InvoiceNewActivity.class, driver.front().getClass());
        assertEquals("i1", driver.front().getIntent().getStringExtra("InvoiceId"));
    }

    @Test
    public void searchFindsAPaidInvoiceWhichOpensAsItsReceipt() {
        Activity list = openInvoiceList();
        // Registered after the list has loaded, so only the search's request gets this row with
        // status 4. The earlier list request was answered with setUp's data.
        backend.answer("GET", "api/Invoices", 200, "{\"invoices\":[{\"id\":\"i1\",\"no\":\"1001\","
                + "\"sale_date\":\"" + LocalDate.now() + "T10:00:00\",\"status\":4,\"amount\":25.0,"
                + "\"guest\":{\"Id\":\"g1\",\"FirstName\":\"Mia\",\"LastName\":\"Berg\",\"IsOnlineGuest\":false}}]}");
        ((SearchView) list.findViewById(R.id.sv_invoice_search)).setQuery("Mia B", false);
        driver.settle(Duration.ofSeconds(10), null);
        // The space in the query is sent percent-encoded as %20.
        assertTrue(driver.sent("GET", "/api/Invoices?").pathAndQuery.contains("search_value=Mia%20B"));
        driver.assertShows("Mia", "Paid");

        // Search results sit in their own recycler. A row with status 4 opens the receipt instead
        // of the editable invoice.
        tapFirstRow(R.id.rv_invoices_search_results);
        assertEquals(ReceiptActivity.class, driver.front().getClass());
        assertEquals("i1", driver.front().getIntent().getStringExtra("InvoiceId"));
    }

    @Test
    public void invoiceShowsItsItemsAndTheServersTotals() {
        Activity invoice = openInvoice();
        // Each figure comes from the invoice's Price: 20.00 sales, 22.00 final, 3.00 tip and 2.00
        // tax.
        driver.assertShows("Mia Berg", "Deep Massage", "20.00", "22.00", "3.00", "2.00");

        takePayment(invoice);
        // The payment screen receives the invoice's GuestId as its guestId extra.
        assertEquals("g1", driver.front().getIntent().getStringExtra("guestId"));
    }

    @Test
    public void aDayPackageOfAnotherTherapistCannotBeSwipedOpenWithoutAppointmentAccess() {
        // Appointments bit 0 alone (no bit 6) is no appointment access; Other Mobile Settings bit 0 then limits the
        // employee to their own items.
        List<SecurityRole> roles = new Gson().fromJson("[{\"Id\":\"r1\",\"Name\":\"Front desk\",\"Permissions\":"
                + "[{\"ObjectName\":\"Appointments\",\"PermissionBitMask\":1},{\"ObjectName\":\"Other Mobile Settings\",\"PermissionBitMask\":1}]}]",
                new TypeToken<List<SecurityRole>>() { }.getType());
        RoleManager.getInstance().applyRoles(roles);
        backend.answer("GET", "api/Employees/u1/Roles", 200, "{\"SecurityRoles\":" + new Gson().toJson(roles) + "}");
        // The day package's requested therapist is e2, not the logged-in u1, so the own-items
        // limit from the roles above applies to it.
        backend.answer("GET", "api/v2.0/Invoices/i1", 200, INVOICE.replace("\"Payments\":[]", "\"Payments\":[],"
                + "\"InvoiceDayPackages\":[{\"AppointmentDayPackage\":{\"InvoiceItemId\":\"it5\",\"Package\":{\"Name\":\"Spa Day\"},"
                + "\"Price\":{\"Sales\":80},\"AppointmentService\":[{\"RequestedTherapist\":{\"Id\":\"e2\",\"FullName\":\"Ann Lee\"}}]}}]"));
        openInvoice();
        driver.assertShows("Spa Day", "Ann Lee");
        RecyclerView items = driver.front().findViewById(R.id.rv_invoice_items);
        // The loop keeps the last bound row whose name reads Spa Day. If no such row is laid out,
        // row stays null and the next assert fails with a NullPointerException.
        View row = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView name = items.getChildAt(i).findViewById(R.id.tv_invoice_item_name);
            row = name != null && "Spa Day".contentEquals(name.getText()) ? items.getChildAt(i) : row;
        }
        // Swiping is disabled on that row rather than the row being hidden; the assert above shows
        // it is still listed.
        assertFalse(((com.daimajia.swipe.SwipeLayout) row.findViewById(R.id.swipe_modification_layout)).isSwipeEnabled());
    }

    @Test
    public void aGiftCardRowWithoutItsCardStillShowsTheInvoice() {
        // The gift card entry carries only an applied discount and no card object. The invoice
        // must still render its services and a gift card section labelled with the discount's
        // action.
        backend.answer("GET", "api/v2.0/Invoices/i1", 200, INVOICE.replace("\"Payments\":[]",
                "\"Payments\":[],\"InvoiceGiftCards\":[{\"AppliedDiscount\":{\"Action\":\"Voucher\"}}]"));
        openInvoice();
        driver.assertShows("Deep Massage", "Gift cards", "Voucher");
    }

    @Test
    public void aPackageRowBoundInAMembershipsFeeRowShowsItsSwipeLayoutAndNoFee() {
        // Builds eight comma-separated package objects, Pack 1 to Pack 8; the comma goes before
        // every entry but the first, which keeps the JSON array valid.
        StringBuilder packages = new StringBuilder();
        for (int i = 1; i <= 8; i++) {
            packages.append(i > 1 ? "," : "").append("{\"AppointmentSeriesPackage\":{\"Package\":{\"Name\":\"Pack ").append(i).append("\"}}}");
        }
        // A membership with an annual fee sits ahead of the packages, so package rows can be bound
        // into a view a fee row used before.
        backend.answer("GET", "api/v2.0/Invoices/i1", 200, INVOICE.replace("\"Payments\":[]", "\"Payments\":[],\"InvoiceMemberships\":"
                + "[{\"AppointmentMembership\":{\"Membership\":{\"Name\":\"Gold\",\"AnnualFee\":50,\"AnnualFeeCollectionType\":2}}}],"
                + "\"InvoiceSeriesPackages\":[" + packages + "]"));
        openInvoice();
        RecyclerView rows = driver.front().findViewById(R.id.rv_invoice_items);
        // Reaching Pack 8 needs rows past the first screen to be bound, which is where views get
        // reused.
        driver.tapText(rows, "Pack 8");
        // Checks only package rows that are bound now: each must show its swipe layout and hide
        // the fee line a membership row would have set visible.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_invoice_item_name);
            if (name != null && name.getText().toString().startsWith("Pack")) {
                assertEquals(name.getText().toString(), View.VISIBLE, rows.getChildAt(i).findViewById(R.id.swipe_modification_layout).getVisibility());
                assertEquals(name.getText().toString(), View.GONE, rows.getChildAt(i).findViewById(R.id.tv_invoice_item_annual_fee).getVisibility());
            }
        }
    }

    @Test
    public void closingAnInvoiceAnotherUserOpenedLeavesItsGroupAfterTheHubDroppedTheConnection() {
        // Turns on the invoice hub for this test only. The other settings keys are the minimum
        // this answer carries elsewhere in this file.
        backend.answer("GET", "v1/organizations/settings/all", 200, "{\"invoice_signalr_enabled\":true,"
                + "\"general\":{\"fresh_chat_config\":{\"enabled\":false}},\"packages\":{}}");
        openInvoice();
        // Another user's open notice for the same invoice, sent through the hub. The settle below
        // lets the app raise its alert.
        SignalRHub.send("InvoiceHub", "NotifyInvoiceOpen", JsonParser.parseString("{\"InvoiceId\":\"i1\",\"UserName\":\"Ann Lee\"}"));
        driver.settle(Duration.ofSeconds(2), null);
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Stops the invoice hub's connection before the user answers the alert, so the leave call
        // is made after the connection has dropped.
        SignalRHub.connections().stream().filter(c -> c.proxyFor("InvoiceHub") != null).findFirst().get().stop();
        // The negative button closes the invoice. The last recorded hub invocation must then be
        // LeaveConnect despite the stopped connection.
        driver.tap(alert.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        List<SignalRHub.Invocation> calls = SignalRHub.invocations();
        assertEquals("LeaveConnect", calls.get(calls.size() - 1).method);
    }

    /** Take payment, with a register chosen earlier in the session: payment opens without asking for one. */
    private void takePayment(Activity invoice) {
        // A register with id r1 in the session makes payment skip the register screen, which
        // setUp's 404 on the current-register request would otherwise show.
        Terminal2 register = new Terminal2();
        register.setId("r1");
        // The invoice activity is passed along with the register.
        AppSession.getInstance().selectClient(register, invoice);
        driver.tap(invoice.findViewById(R.id.ll_take_payment));
        driver.settle(Duration.ofSeconds(5), null);
        assertEquals(PaymentHomeActivity.class, driver.front().getClass());
    }

    /** The invoice's discounts dialog, opened from its Discounts row. */
    private Dialog openDiscounts(Activity invoice) {
        // Waits until the invoice's items are drawn, so the Discounts row is tapped on a loaded
        // invoice.
        driver.assertShows("Deep Massage");
        driver.tap(invoice.findViewById(R.id.ll_invoice_discounts));
        driver.settle(Duration.ofSeconds(5), null);
        // Returns the dialog the tap raised. Robolectric records the latest dialog shown in the
        // process.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPresetDiscountIsAppliedAndTheServersTotalsShown() {
        // The answered invoice carries Discount 4, which the invoice must then show as $4.00.
        backend.answer("POST", "api/Invoices/ApplyDiscount", 200, INVOICE.replace("\"Discount\":0", "\"Discount\":4"));
        Activity invoice = openInvoice();
        Dialog discounts = openDiscounts(invoice);
        // The third preset. The request body must then carry DiscountAmount 4.0 for invoice i1.
        driver.tap(discounts.findViewById(R.id.third_discount_layout));
        driver.runFor(Duration.ofSeconds(1));
        driver.tap(discounts.findViewById(R.id.submit_discount_btn));

        String body = driver.sent("POST", "/api/Invoices/ApplyDiscount").body;
        assertTrue(body, body.contains("\"InvoiceId\":\"i1\"") && body.contains("\"DiscountAmount\":4.0"));
        driver.settle(Duration.ofSeconds(5), null);
        // The dialog closes only after the server's answer has been handled, which is why the
        // settle comes first.
        assertFalse(discounts.isShowing());
        driver.assertShows("$4.00");
    }

    /** The discounts dialog on its Campaigns tab, the second of the center's two campaigns ticked. */
    private Dialog pickCampaign() {
        // Two campaigns; position 1 in the list, Loyal guest, is the one picked below, so
        // DiscountId d2 is what apply and unapply send.
        backend.answer("GET", "api/Discounts", 200, "{\"Discounts\":[{\"Id\":\"d1\",\"Name\":\"Spring spa week\"},"
                + "{\"Id\":\"d2\",\"Name\":\"Loyal guest\"}]}");
        Dialog discounts = openDiscounts(openInvoice());
        // Tab 1 is the Campaigns tab. Switching to it requests the center's discounts.
        driver.tap(((TabLayout) discounts.findViewById(R.id.camp_dis_tab_layout)).getTabAt(1).view);
        // Forces a layout and draw of the dialog's window, so the campaign list has view holders
        // before one is looked up by position.
        AppDriver.drawFrames(discounts.getWindow().getDecorView());
        String query = driver.sent("GET", "/api/Discounts?").pathAndQuery;
        // The campaign request is scoped by center c1, guest g1 and invoice i1, all taken from the
        // session and the open invoice.
        assertTrue(query, query.contains("centerId=c1") && query.contains("guestId=g1") && query.contains("invoiceId=i1"));
        driver.assertShows("Spring spa week", "Loyal guest");
        RecyclerView campaigns = discounts.findViewById(R.id.rv_campaign);
        driver.tap(campaigns.findViewHolderForAdapterPosition(1).itemView);
        driver.runFor(Duration.ofSeconds(1));
        return discounts;
    }

    @Test
    public void aCampaignPickedFromTheCentersListIsApplied() {
        // Discount 5 in the answered invoice appears as $5.00 once the dialog has closed.
        backend.answer("POST", "api/Invoices/ApplyDiscount", 200, INVOICE.replace("\"Discount\":0", "\"Discount\":5"));
        Dialog discounts = pickCampaign();
        driver.tap(discounts.findViewById(R.id.apply_campaign_btn));
        String body = driver.sent("POST", "/api/Invoices/ApplyDiscount").body;
        assertTrue(body, body.contains("\"InvoiceId\":\"i1\"") && body.contains("\"DiscountId\":\"d2\""));
        driver.settle(Duration.ofSeconds(5), null);
        assertFalse(discounts.isShowing());
        driver.assertShows("$5.00");
    }

    @Test
    public void aCampaignTheServerDoesNotRemoveSaysSo() {
        // A successful HTTP status whose body reports the campaign was not removed. The screen
        // must treat that flag as a failure and keep the dialog open.
        backend.answer("POST", "api/Invoices/UnapplyCampaign", 200, "{\"IsCampaignUnapplied\":false}");
        Dialog discounts = pickCampaign();
        driver.tap(discounts.findViewById(R.id.unapply_campaign_btn));
        String body = driver.sent("POST", "/api/Invoices/UnapplyCampaign").body;
        assertTrue(body, body.contains("\"InvoiceId\":\"i1\"") && body.contains("\"CampaignId\":\"d2\""));
        driver.assertShows("Failed to unapply campaign.");
        assertTrue(discounts.isShowing());
    }

    @Test
    public void aTipChosenOnTheInvoiceIsAddedToWhatThePaymentCollects() {
        Activity invoice = openInvoice();
        driver.assertShows("Deep Massage");
        // The Tip row opens the tip dialog; second_tip_layout is its second preset.
        driver.tap(invoice.findViewById(R.id.ll_invoice_tip));
        driver.settle(Duration.ofSeconds(5), null);
        Dialog tips = ShadowDialog.getLatestDialog();
        driver.tap(tips.findViewById(R.id.second_tip_layout));
        driver.runFor(Duration.ofSeconds(1));
        driver.tap(tips.findViewById(R.id.submit_tip_btn));
        driver.settle(Duration.ofSeconds(5), null);
        assertFalse(tips.isShowing());
        // $4.00 is the tip the invoice shows after the preset is submitted.
        driver.assertShows("$4.00");

        takePayment(invoice);
        // 20% of the 20.00 service is 4.00, 3.00 of it already on the invoice: 22.00 + 3.00 + 1.00 due.
        driver.assertShows("Due: $ 26.00");
    }

    @Test
    public void aTipChosenOnTheInvoiceStaysDueAfterAPartPayment() {
        // The gift card answer is the invoice with 10.00 paid. substring(1) drops the opening
        // brace, so the success flag joins the invoice's fields in one object.
        backend.answer("POST", "api/Invoices/ApplyGiftCard", 200, "{\"IsGiftCardApplied\":true,"
                + INVOICE.substring(1).replace("\"Payments\":[]", "\"Payments\":[{\"AmountPaid\":10,\"PaymentOption\":{\"PaymentMode\":2}}]"));
        Activity invoice = openInvoice();
        driver.assertShows("Deep Massage");
        driver.tap(invoice.findViewById(R.id.ll_invoice_tip));
        driver.settle(Duration.ofSeconds(5), null);
        Dialog tips = ShadowDialog.getLatestDialog();
        driver.tap(tips.findViewById(R.id.second_tip_layout));
        driver.runFor(Duration.ofSeconds(1));
        driver.tap(tips.findViewById(R.id.submit_tip_btn));
        driver.settle(Duration.ofSeconds(5), null);
        takePayment(invoice);
        driver.assertShows("Due: $ 26.00");

        // Position 2 on the payment screen is gift card, as in giftCardPaysPartOfTheInvoice.
        Activity payment = chooseMode(2);
        ((EditText) payment.findViewById(R.id.cardEdtText)).setText("GC-77");
        ((EditText) payment.findViewById(R.id.amount_edttext)).setText("10");
        press(payment, R.id.applyButton, "/api/Invoices/ApplyGiftCard");
        // The invoice the server answers still holds its own 3.00 tip: the 1.00 chosen on top is still due.
        driver.assertShows("Due: $ 16.00", "Paid: $10.00");
    }

    @Test
    public void ssgIsChangedWithTheCredentialsGiven() {
        // The answered invoice adds SSG 1.5 next to the discount, which the invoice shows as $1.50
        // after the dialog closes.
        backend.answer("POST", "api/Invoices/i1/SSG", 200, "{\"IsSSGChanged\":true,"
                + INVOICE.substring(1).replace("\"Discount\":0", "\"Discount\":0,\"SSG\":1.5"));
        Activity invoice = openInvoice();
        driver.assertShows("Deep Massage");
        driver.tap(invoice.findViewById(R.id.ll_invoice_ssg));
        driver.settle(Duration.ofSeconds(5), null);
        Dialog ssg = ShadowDialog.getLatestDialog();
        ((EditText) ssg.findViewById(R.id.final_ssg_edt)).setText("1.5");
        ((EditText) ssg.findViewById(R.id.ssg_et_user_name)).setText("anna");
        ((EditText) ssg.findViewById(R.id.ssg_et_password)).setText("secret");
        driver.tap(ssg.findViewById(R.id.submit_ssg_btn));

        // The body carries the new value together with the user name and password typed in the
        // dialog.
        String body = driver.sent("POST", "/api/Invoices/i1/SSG").body;
        assertTrue(body, body.contains("\"SSG\":1.5") && body.contains("\"UserName\":\"anna\"")
                && body.contains("\"Password\":\"secret\""));
        driver.settle(Duration.ofSeconds(5), null);
        assertFalse(ssg.isShowing());
        driver.assertShows("$1.50");
    }

    /** The payment screen as the invoice opens it: the register is picked first, then a payment mode. */
    private Activity openPayment(int mode) {
        // Confirms the pick of r1 for the register screen below. setUp's 404 on the
        // current-register request is what makes payment show that screen first.
        backend.answer("POST", "api/Employees/AssignCashRegister", 200,
                "{\"IsRegisterAssigned\":true,\"CashRegisterId\":\"r1\"}");
        driver.tap(openInvoice().findViewById(R.id.ll_take_payment));
        driver.settle(Duration.ofSeconds(5), null);
        Activity payment = driver.front();
        assertEquals(CashRegisterActivity.class, payment.getClass());
        // Front desk is the register the example data gives center c1.
        driver.assertShows("Front desk");
        RecyclerView registers = driver.front().findViewById(R.id.rvCashRegister);
        driver.tap(registers.findViewHolderForAdapterPosition(0).itemView);
        // Polls in half-second steps, up to 20 of them (10 seconds), until the register screen
        // finishes after its assign request is answered.
        for (int wait = 0; wait < 20 && !payment.isFinishing(); wait++) {
            driver.settle(Duration.ofMillis(500), null);
        }
        String assign = driver.sent("POST", "/api/Employees/AssignCashRegister").body;
        // The assign request names both the picked register and the session's center.
        assertTrue(assign, assign.contains("\"CashRegisterId\":\"r1\"") && assign.contains("\"CenterId\":\"c1\""));
        assertTrue(payment.isFinishing());
        // Worked: 22.00 final plus the 3.00 tip is 25.00 due, with no payments yet.
        driver.assertShows("Due: $ 25.00");
        return chooseMode(mode);
    }

    @Test
    public void aCenterWithoutRegistersTakesPaymentWithNoRegisterPicked() {
        Activity invoice = openInvoice();
        // The session holds no invoice settings, so the register screen fetches the center's: they list no register.
        AppSession.getInstance().setServiceCatalog(null);
        // Tips are enabled and the register list is empty, so nothing can be picked and payment
        // opens directly.
        backend.answer("GET", "api/Centers/c1/InvoiceSettings", 200, "{\"Settings\":{\"TipSettings\":{\"EnableTips\":true},\"CashRegisters\":[]}}");
        driver.tap(invoice.findViewById(R.id.ll_take_payment));
        driver.settle(Duration.ofSeconds(5), null);
        assertEquals(PaymentHomeActivity.class, driver.front().getClass());
        assertEquals("", AppSession.getInstance().getCashRegister().getId());
    }

    /** Taps this payment mode on the payment screen in front. */
    private Activity chooseMode(int mode) {
        Activity payment = driver.front();
        assertEquals(PaymentHomeActivity.class, payment.getClass());
        RecyclerView modes = payment.findViewById(R.id.paymentRecyclerView);
        // Scrolls first, because a position off screen has no view holder and the lookup below
        // would return null. The 100 ms run lets that layout pass happen.
        modes.scrollToPosition(mode);
        driver.runFor(Duration.ofMillis(100));
        // The tap goes to the row's inner item_full_rl_payment view, not the row itself. Positions
        // used in this file run 0 cash, 1 saved card, 2 gift card, 3 custom, 4 loyalty, 5
        // membership, 6 package and 7 card reader, as listed at checkout in the card reader test.
        driver.tap(modes.findViewHolderForAdapterPosition(mode).itemView.findViewById(R.id.item_full_rl_payment));
        driver.runFor(Duration.ofSeconds(1));
        return payment;
    }

    /** Presses the screen's button and answers the body the screen posted to path. */
    private String press(Activity screen, int button, String path) {
        // Settles before reading the request, so the click's request has been sent and answered by
        // the time its body is returned.
        driver.tap(screen.findViewById(button));
        driver.settle(Duration.ofSeconds(10), null);
        return driver.sent("POST", path).body;
    }

    @Test
    public void cashPaysWhatIsDueAndClosesTheInvoice() {
        // The answered invoice shows 25.00 paid, the whole amount due, which leads the screen to
        // post Close for the invoice next.
        backend.answer("POST", "api/Invoices/i1/AddCashPayment", 200, "{\"IsCashPaymentAdded\":true,"
                + INVOICE.substring(1).replace("\"Payments\":[]", "\"Payments\":[{\"AmountPaid\":25,\"PaymentOption\":{\"PaymentMode\":0}}]"));
        backend.answer("POST", "api/Invoices/Close", 200, "{\"IsInvoiceClosed\":true}");
        Activity payment = openPayment(0);
        String cash = press(payment, R.id.cash_btn, "/api/Invoices/i1/AddCashPayment");
        // Amount 25.0 is the full amount due, the default when nothing is typed, sent together
        // with the assigned register r1.
        assertTrue(cash, cash.contains("\"Amount\":25.0") && cash.contains("\"CashRegisterId\":\"r1\""));
        assertTrue(driver.sent("POST", "/api/Invoices/Close").body.contains("\"InvoiceId\":\"i1\""));
        // Once the invoice closes, the payment screen finishes.
        assertTrue(payment.isFinishing());
    }

    @Test
    public void refusedCashPaymentShowsTheServersMessage() {
        // An HTTP 200 whose body is an error object. The screen must show its message and stay in
        // front rather than treat the 200 as success.
        backend.answer("POST", "api/Invoices/i1/AddCashPayment", 200, "{\"Error\":{\"Message\":\"The register is closed\"}}");
        Activity payment = openPayment(0);
        driver.tap(payment.findViewById(R.id.cash_btn));
        driver.settle(Duration.ofSeconds(10), null);
        driver.assertShows("The register is closed");
        assertEquals(payment, driver.front());
    }

    @Test
    public void aRefusedCashPaymentCanBeSentAgain() {
        backend.answer("POST", "api/Invoices/i1/AddCashPayment", 200, "{\"Error\":{\"Message\":\"The register is closed\"}}");
        Activity payment = openPayment(0);
        driver.tap(payment.findViewById(R.id.cash_btn));
        driver.settle(Duration.ofSeconds(10), null);
        driver.assertShows("The register is closed");
        // The message has to be dismissed before the cash button can be tapped again.
        driver.tapText(payment.getWindow().getDecorView(), "Dismiss");
        driver.runFor(Duration.ofSeconds(1));

        // These later answers replace the refusal for the same paths, so the second tap succeeds.
        backend.answer("POST", "api/Invoices/i1/AddCashPayment", 200, "{\"IsCashPaymentAdded\":true,"
                + INVOICE.substring(1).replace("\"Payments\":[]", "\"Payments\":[{\"AmountPaid\":25,\"PaymentOption\":{\"PaymentMode\":0}}]"));
        backend.answer("POST", "api/Invoices/Close", 200, "{\"IsInvoiceClosed\":true}");
        driver.tap(payment.findViewById(R.id.cash_btn));
        driver.settle(Duration.ofSeconds(10), null);
        assertTrue(driver.sent("POST", "/api/Invoices/Close").body.contains("\"InvoiceId\":\"i1\""));
        assertTrue(payment.isFinishing());
    }

    @Test
    public void anAmountOverWhatIsDueIsRefused() {
        Activity payment = openPayment(0);
        ((EditText) payment.findViewById(R.id.amount_edttext)).setText("30");
        // 30 is over the 25.00 due. The message prints the limit with one decimal, and the button
        // is disabled while the amount is invalid.
        driver.assertShows("The amount can't be greater than $25.0");
        assertTrue(!payment.findViewById(R.id.cash_btn).isEnabled());
    }

    @Test
    public void anAmountThatIsNoNumberCannotBePaid() {
        Activity payment = openPayment(0);
        ((EditText) payment.findViewById(R.id.amount_edttext)).setText(".");
        assertTrue(!payment.findViewById(R.id.cash_btn).isEnabled());
        driver.tap(payment.findViewById(R.id.cash_btn));
        driver.settle(Duration.ofSeconds(5), null);
        assertEquals(payment, driver.front());
    }

    @Test
    public void giftCardPaysPartOfTheInvoice() {
        backend.answer("POST", "api/Invoices/ApplyGiftCard", 200, "{\"IsGiftCardApplied\":true,"
                + INVOICE.substring(1).replace("\"Payments\":[]", "\"Payments\":[{\"AmountPaid\":10,\"PaymentOption\":{\"PaymentMode\":2}}]"));
        Activity payment = openPayment(2);
        ((EditText) payment.findViewById(R.id.cardEdtText)).setText("GC-77");
        ((EditText) payment.findViewById(R.id.amount_edttext)).setText("10");
        // The card number and amount come from the two fields typed above; the register r1 comes
        // from the register picked in openPayment.
        String body = press(payment, R.id.applyButton, "/api/Invoices/ApplyGiftCard");
        assertTrue(body, body.contains("\"CardNumber\":\"GC-77\"") && body.contains("\"Amount\":10.0")
                && body.contains("\"InvoiceId\":\"i1\"") && body.contains("\"CashRegisterId\":\"r1\""));
        // Worked: 25.00 due minus the 10.00 the answered invoice records as paid leaves 15.00.
        driver.assertShows("Due: $ 15.00", "Paid: $10.00");
    }

    @Test
    public void savedCardIsChargedOnceACardIsPicked() {
        backend.answer("GET", "api/Guests/g1/CreditCardsOnFile", 200,
                "{\"CreditCardsOnFile\":[{\"Id\":\"cc1\",\"CardBrand\":0,\"LastFour\":\"4242\"}]}");
        backend.answer("POST", "api/Invoices/AddPaymentSavedCard", 200, "{\"IsPaymentAdded\":true,"
                + INVOICE.substring(1).replace("\"Payments\":[]", "\"Payments\":[{\"AmountPaid\":25,\"PaymentOption\":{\"PaymentMode\":1}}]"));
        backend.answer("POST", "api/Invoices/Close", 200, "{\"IsInvoiceClosed\":true}");
        Activity payment = openPayment(1);
        // The guest's one saved card is listed with its brand and last four digits.
        driver.assertShows("VISA 4242");
        // Collect with no card picked shows a prompt and sends no payment.
        driver.tap(payment.findViewById(R.id.collect_btn));
        driver.runFor(Duration.ofMillis(500));
        driver.assertShows("Please select a card");
        // The message stands over the button until it is dismissed.
        driver.tapText(payment.getWindow().getDecorView(), "Dismiss");
        driver.runFor(Duration.ofSeconds(1));

        RecyclerView cards = payment.findViewById(R.id.savedccRv);
        // Picks the card by its inner ccLytfull view. The charge then carries its id cc1 and the
        // full 25.00 due.
        driver.tap(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ccLytfull));
        String body = press(payment, R.id.collect_btn, "/api/Invoices/AddPaymentSavedCard");
        assertTrue(body, body.contains("\"CardId\":\"cc1\"") && body.contains("\"Amount\":25.0")
                && body.contains("\"InvoiceId\":\"i1\""));
        assertTrue(payment.isFinishing());
    }

    @Test
    public void customPaymentIsSentWithTheChosenType() {
        backend.answer("GET", "api/Organizations/CustomPaymentData", 200,
                "{\"CustomPaymentData\":[{\"Id\":\"cp1\",\"Name\":\"Voucher\"}]}");
        backend.answer("POST", "api/Invoices/i1/AddCustomPayment", 200, "{\"IsCustomPaymentAdded\":true,"
                + INVOICE.substring(1).replace("\"Payments\":[]", "\"Payments\":[{\"AmountPaid\":5,\"PaymentOption\":{\"PaymentMode\":3}}]"));
        // The custom types are fetched for the organization; the screen counts them as 1
        // available.
        Activity payment = openPayment(3);
        driver.assertShows("1 available", "Voucher");
        ((EditText) payment.findViewById(R.id.amount_edttext)).setText("5");
        // The custom mode reuses cash_btn as its submit button.
        String body = press(payment, R.id.cash_btn, "/api/Invoices/i1/AddCustomPayment");
        assertTrue(body, body.contains("\"CustomPaymentId\":\"cp1\"") && body.contains("\"Amount\":5.0")
                && body.contains("\"CashRegisterId\":\"r1\""));
        // Worked: 25.00 due minus the 5.00 the answered invoice records as paid leaves 20.00.
        driver.assertShows("Due: $ 20.00");
    }

    @Test
    public void aCustomPaymentTheServerDoesNotAddSaysSo() {
        backend.answer("GET", "api/Organizations/CustomPaymentData", 200,
                "{\"CustomPaymentData\":[{\"Id\":\"cp1\",\"Name\":\"Voucher\"}]}");
        // The flag is false under HTTP 200, so the screen must show its failure message and stay
        // in front.
        backend.answer("POST", "api/Invoices/i1/AddCustomPayment", 200, "{\"IsCustomPaymentAdded\":false}");
        Activity payment = openPayment(3);
        driver.assertShows("1 available", "Voucher");
        ((EditText) payment.findViewById(R.id.amount_edttext)).setText("5");
        press(payment, R.id.cash_btn, "/api/Invoices/i1/AddCustomPayment");
        driver.assertShows("Custom payment could not be added");
        assertEquals(payment, driver.front());
    }

    @Test
    public void loyaltyPointsAreRedeemedInWholePoints() {
        backend.answer("GET", "api/Guests/g1/LoyaltyPrograms", 200,
                "{\"LoyaltyPrograms\":[{\"Id\":\"lp1\",\"Name\":\"Gold\",\"TotalPointsAvailable\":40}]}");
        backend.answer("POST", "api/Invoices/ApplyLoyaltyPoints", 200, "{}");
        Activity payment = openPayment(4);
        driver.assertShows("1 available", "Gold");
        ((EditText) payment.findViewById(R.id.amount_edttext)).setText("12.75");
        // Worked: 12.75 entered is sent as 12 points, with the fraction dropped. The trailing
        // comma in the check rules out 12.75 or a longer number starting with 12.
        String body = press(payment, R.id.applyButton, "/api/Invoices/ApplyLoyaltyPoints");
        assertTrue(body, body.contains("\"ProgramId\":\"lp1\"") && body.contains("\"Points\":12,")
                && body.contains("\"InvoiceId\":\"i1\""));
    }

    @Test
    public void membershipCreditPaysTheAmountEntered() {
        backend.answer("GET", "api/Guests/g1/Memberships", 200,
                "{\"UserMemberships\":[{\"Id\":\"um1\",\"Name\":\"Spa Club\"}]}");
        backend.answer("POST", "api/Invoices/ApplyMembership", 200, "{\"IsMembershipApplied\":true}");
        // Membership is position 5; its list comes from the guest's memberships request.
        Activity payment = openPayment(5);
        driver.assertShows("1 available", "Spa Club");
        ((EditText) payment.findViewById(R.id.amount_edttext)).setText("10");
        driver.tap(payment.findViewById(R.id.applyButton));
        // The success message is checked straight after the tap, before the request body is read.
        driver.assertShows("Membership applied successfully");
        String body = driver.sent("POST", "/api/Invoices/ApplyMembership").body;
        assertTrue(body, body.contains("\"MembershipUserId\":\"um1\"") && body.contains("\"Amount\":10.0")
                && body.contains("\"InvoiceId\":\"i1\""));
    }

    @Test
    public void packageIsAppliedToTheInvoice() {
        backend.answer("GET", "api/Guests/g1/Packages", 200, "{\"UserPackages\":[{\"Id\":\"pu1\",\"Name\":\"Five Massages\"}]}");
        backend.answer("POST", "api/Invoices/ApplyPackage", 200, "{\"IsPackageApplied\":true}");
        Activity payment = openPayment(6);
        driver.assertShows("Five Massages");
        // No amount is typed: a package is applied whole, identified by its user package id.
        driver.tap(payment.findViewById(R.id.applyButton));
        driver.assertShows("Package applied successfully");
        String body = driver.sent("POST", "/api/Invoices/ApplyPackage").body;
        assertTrue(body, body.contains("\"PackageUserId\":\"pu1\"") && body.contains("\"InvoiceId\":\"i1\""));
    }

    @Test
    public void aPackageAnswerWithoutPackagesLeavesApplySendingNothing() {
        // A null list instead of an empty one. The screen shows 0 available, and the apply tap
        // must neither send a request nor leave the screen.
        backend.answer("GET", "api/Guests/g1/Packages", 200, "{\"UserPackages\":null}");
        Activity payment = openPayment(6);
        driver.assertShows("0 available");
        driver.tap(payment.findViewById(R.id.applyButton));
        driver.settle(Duration.ofSeconds(5), null);
        // Looks through every request the backend recorded, so no ApplyPackage request at all is
        // made, whatever its body.
        assertFalse(String.valueOf(backend.requests()), String.valueOf(backend.requests()).contains("ApplyPackage"));
        assertEquals(payment, driver.front());
    }

    @Test
    public void theBridgeOpensTheReceiptWhichIsEmailed() {
        backend.answer("POST", "api/Invoices/SendReceiptMail", 200, "{\"IsReceiptMailSent\":true}");
        // The bridge call that opens the receipt directly, with the invoice id as its only
        // argument.
        driver.play("launchReceiptScreen", "{\"invoiceId\":\"i1\"}");
        driver.settle(Duration.ofSeconds(10), null);
        Activity receipt = driver.front();
        assertEquals(ReceiptActivity.class, receipt.getClass());
        // $22.00 is the invoice's Final amount.
        driver.assertShows("Mia Berg", "Deep Massage", "$22.00");

        // The answer shows as a snackbar, which leaves after a few seconds: look for it right after the click.
        driver.tap(receipt.findViewById(R.id.ll_email_receipt));
        driver.assertShows("Receipt sent");
        assertTrue(driver.sent("POST", "/api/Invoices/SendReceiptMail").body.contains("i1"));
    }

    @Test
    public void refundNeedsTheWholeAmountPlacedAndSendsItemsAndPayments() {
        // Status 4 and a 25.00 payment make the invoice a paid one, whose receipt offers a refund.
        backend.answer("GET", "api/v2.0/Invoices/i1", 200, INVOICE.replace("\"Status\":0", "\"Status\":4")
                .replace("\"Payments\":[]", "\"Payments\":[{\"AmountPaid\":25,\"PaymentOption\":{\"PaymentMode\":0}}]"));
        backend.answer("POST", "api/Invoices/Refund", 200, "{\"RefundErrors\":[]}");
        driver.play("launchReceiptScreen", "{\"invoiceId\":\"i1\"}");
        driver.settle(Duration.ofSeconds(10), null);
        driver.assertShows("Deep Massage");
        driver.tap(driver.front().findViewById(R.id.ll_refund_receipt));
        driver.settle(Duration.ofSeconds(10), null);
        Activity start = driver.front();
        assertEquals(RefundStartActivity.class, start.getClass());
        driver.assertShows("Deep Massage");
        // The first child of the items list belongs to the invoice's one service. 20 is placed
        // against it, its 20.00 sales price.
        LinearLayout items = start.findViewById(R.id.ll_payment_items);
        ((EditText) items.getChildAt(0).findViewById(R.id.et_refund_amount)).setText("20");
        driver.tap(start.findViewById(R.id.tv_refund_next));
        driver.runFor(Duration.ofSeconds(1));

        Activity refund = driver.front();
        assertEquals(RefundActivity.class, refund.getClass());
        driver.tap(refund.findViewById(R.id.tv_refund));
        // No amount is placed on the payments yet, so 0 of the 20.00 chosen is covered and the
        // refund is refused. The driver prefixes toasts with [toast].
        driver.assertShows("[toast] The refund amount is not enough");
        LinearLayout payments = refund.findViewById(R.id.ll_payment_modes);
        ((EditText) payments.getChildAt(0).findViewById(R.id.et_refund_amount)).setText("20");
        // With 20 placed on the one payment, the body pairs the item's RefundAmount with the
        // payment's AmountPaid, both 20.0.
        String body = press(refund, R.id.tv_refund, "/api/Invoices/Refund");
        assertTrue(body, body.contains("\"InvoiceId\":\"i1\"") && body.contains("\"InvoiceItemId\":\"it1\"")
                && body.contains("\"RefundAmount\":20.0") && body.contains("\"AmountPaid\":20.0"));
        driver.assertShows("[toast] Refund successful");
        // A successful refund finishes the refund screen.
        assertTrue(refund.isFinishing());
    }

    @Test
    public void aRefundSplitOverTwoPaymentsToTheCentIsSent() {
        // Two payments, 10 and 12, so the refund has to be split across two rows.
        backend.answer("GET", "api/v2.0/Invoices/i1", 200, INVOICE.replace("\"Status\":0", "\"Status\":4")
                .replace("\"Payments\":[]", "\"Payments\":[{\"AmountPaid\":10,\"PaymentOption\":{\"PaymentMode\":0}},"
                        + "{\"AmountPaid\":12,\"PaymentOption\":{\"PaymentMode\":0}}]"));
        backend.answer("POST", "api/Invoices/Refund", 200, "{\"RefundErrors\":[]}");
        driver.play("launchReceiptScreen", "{\"invoiceId\":\"i1\"}");
        driver.settle(Duration.ofSeconds(10), null);
        driver.tap(driver.front().findViewById(R.id.ll_refund_receipt));
        driver.settle(Duration.ofSeconds(10), null);
        Activity start = driver.front();
        LinearLayout items = start.findViewById(R.id.ll_payment_items);
        ((EditText) items.getChildAt(0).findViewById(R.id.et_refund_amount)).setText("19.3");
        driver.tap(start.findViewById(R.id.tv_refund_next));
        driver.runFor(Duration.ofSeconds(1));

        // 9.10 + 10.20 is 19.30 to the cent, though not in doubles.
        Activity refund = driver.front();
        assertEquals(RefundActivity.class, refund.getClass());
        LinearLayout payments = refund.findViewById(R.id.ll_payment_modes);
        ((EditText) payments.getChildAt(0).findViewById(R.id.et_refund_amount)).setText("9.1");
        ((EditText) payments.getChildAt(1).findViewById(R.id.et_refund_amount)).setText("10.2");
        String body = press(refund, R.id.tv_refund, "/api/Invoices/Refund");
        // The body carries the total and each part as typed, without binary rounding leftovers.
        assertTrue(body, body.contains("\"RefundAmount\":19.3") && body.contains("\"AmountPaid\":9.1")
                && body.contains("\"AmountPaid\":10.2"));
        driver.assertShows("[toast] Refund successful");
    }

    /**
     * An EmployeeTip carrying only an employee id, a first name and an amount, which is what the
     * split screen lists and returns.
     */
    private static EmployeeTip tip(String id, String name, double amount) {
        Employee employee = new Employee();
        employee.setId(id);
        employee.setFirstName(name);
        EmployeeTip tip = new EmployeeTip();
        tip.setEmployee(employee);
        tip.setTipAmount(amount);
        return tip;
    }

    @Test
    public void tipSplitReturnsTheSharesOnlyWhenTheyAddUpToTheTip() {
        ArrayList<EmployeeTip> tips = new ArrayList<>();
        tips.add(tip("e1", "Anna", 4));
        tips.add(tip("e2", "Ben", 6));
        // The split screen is opened directly with its three extras: the shares, the total tip and
        // the currency symbol.
        Activity split = driver.open(TipSplitActivity.class, new Intent().putExtra("employeeTips", tips)
                .putExtra("tipAmount", 10.0).putExtra("currencySymbol", "$"));
        // Worked: 4.00 + 6.00 is the whole 10.00 tip, shown with the symbol.
        driver.assertShows("$10.00", "Anna", "Ben", "4.00", "6.00");

        LinearLayout rows = split.findViewById(R.id.ll_tip_split);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_tip_value)).setText("3");
        assertEquals(3, rows.getChildCount());
        driver.assertShows("Choose an employee");
        assertEquals("1.00", ((EditText) rows.getChildAt(2).findViewById(R.id.et_tip_value)).getText().toString());
        driver.tap(split.findViewById(R.id.tv_tip_split_save));
        // The remainder row has no employee, so only 3.00 + 6.00 = 9.00 counts against 10.00 and
        // saving is refused.
        driver.assertShows("[toast] The split tips add up to less than the tip amount.");

        ((EditText) rows.getChildAt(1).findViewById(R.id.et_tip_value)).setText("7");
        driver.tap(split.findViewById(R.id.tv_tip_split_save));
        assertTrue(split.isFinishing());
        ArrayList<EmployeeTip> shares = shadowOf(split).getResultIntent().getParcelableArrayListExtra("employeeTips");
        assertEquals(2, shares.size());
        assertEquals(3.0, shares.get(0).getTipAmount(), 0);
        assertEquals("e2", shares.get(1).getEmployee().getId());
        assertEquals(7.0, shares.get(1).getTipAmount(), 0);
    }

    @Test
    public void swipedCardIsChargedOnTheReaderAndTheTransactionSent() {
        // Gateway mode 0 with merchant credentials in the session. The card screen reads these
        // settings when it charges.
        AppGlobals.getInstance().setPaymentGatewaySettings(new Gson().fromJson("{\"Mode\":0,\"Credentials\":"
                + "{\"PayworksMerchantIdentifier\":\"m1\",\"PayworksMerchantSecretKey\":\"k1\"}}", PaymentGateway.class));
        // The initiate answer gives the order id, the gateway name and its settings, which the
        // card screen uses to start the reader transaction.
        backend.answer("POST", "api/Invoices/InitiatePaymentCreditCard", 200, "{\"OrderId\":\"o1\",\"CreditCardGateway\":\"payworks\","
                + "\"GatewaySettings\":{\"MerchantIdentifier\":\"m1\",\"MerchantSecretKey\":\"k1\",\"ApplicationFeePercent\":2,"
                + "\"PerTransactionCharge\":0.5}}");
        backend.answer("POST", "api/Invoices/AddPaymentCreditCard", 200, "{\"IsPaymentAdded\":true}");
        Activity card = driver.open(CreditCardPaymentActivity.class, new Intent().putExtra("guestId", "g1")
                .putExtra("checkoutModel", new Gson().fromJson(INVOICE, CheckoutModel.class)));
        driver.assertShows("$22.00");
        String initiate = press(card, R.id.ctv_swipe_card, "/api/Invoices/InitiatePaymentCreditCard");
        // The initiate body names the invoice and the 22.0 Final amount.
        assertTrue(initiate, initiate.contains("\"InvoiceId\":\"i1\"") && initiate.contains("22.0"));

        Activity reader = driver.front();
        assertEquals(PayworksTransactionHelperActivity.class, reader.getClass());
        TransactionParameters charged = MposUi.getInitializedInstance().getTransactionParameters();
        assertEquals(Currency.USD, charged.getCurrency());
        // The amount is a decimal scaled to cents: 22.00, not 22 or 22.0.
        assertEquals("22.00", charged.getAmount().toPlainString());
        // Five seconds lets the reader transaction run to its result and the transaction screen
        // finish.
        driver.runFor(Duration.ofSeconds(5));
        assertTrue(reader.isFinishing());
        assertEquals(MposUi.RESULT_CODE_APPROVED, shadowOf(reader).getResultCode());
        // The framework hands the transaction screen's result back to the card screen (request 1001).
        shadowOf(card).receiveResult(reader.getIntent(), shadowOf(reader).getResultCode(), null);
        driver.settle(Duration.ofSeconds(10), null);
        String added = driver.sent("POST", "/api/Invoices/AddPaymentCreditCard").body;
        // The added payment reports the reader's approval status.
        assertTrue(added, added.contains("\"InvoiceId\":\"i1\"") && added.contains("APPROVED"));
    }

    @Test
    public void aTransactionTheReaderFailsIsReportedAsFailed() {
        // A test-mode gateway (a Bluetooth reader) whose initiate answer carries no merchant credentials.
        AppGlobals.getInstance().setPaymentGatewaySettings(new Gson().fromJson("{\"Mode\":2,\"Credentials\":"
                + "{\"PayworksMerchantIdentifier\":\"m1\",\"PayworksMerchantSecretKey\":\"k1\"}}", PaymentGateway.class));
        backend.answer("POST", "api/Invoices/InitiatePaymentCreditCard", 200, "{\"OrderId\":\"o1\",\"CreditCardGateway\":\"payworks\","
                + "\"GatewaySettings\":{\"ApplicationFeePercent\":2,\"PerTransactionCharge\":0.5}}");
        // Added-payment refusal; the check below concerns the body reported to the server, not how
        // the screen handles this answer.
        backend.answer("POST", "api/Invoices/AddPaymentCreditCard", 200, "{\"IsPaymentAdded\":false}");
        Activity card = driver.open(CreditCardPaymentActivity.class, new Intent().putExtra("guestId", "g1")
                .putExtra("checkoutModel", new Gson().fromJson(INVOICE, CheckoutModel.class)));
        driver.tap(card.findViewById(R.id.ctv_swipe_card));
        driver.settle(Duration.ofSeconds(10), null);
        Activity reader = driver.front();
        assertEquals(PayworksTransactionHelperActivity.class, reader.getClass());
        driver.runFor(Duration.ofSeconds(5));
        // Without credentials in the initiate answer, the reader transaction ends as failed.
        assertEquals(MposUi.RESULT_CODE_FAILED, shadowOf(reader).getResultCode());
        shadowOf(card).receiveResult(reader.getIntent(), shadowOf(reader).getResultCode(), null);
        driver.settle(Duration.ofSeconds(10), null);
        String added = driver.sent("POST", "/api/Invoices/AddPaymentCreditCard").body;
        // The failure is still reported to the server, with the failed status and an error marker
        // in the body.
        assertTrue(added, added.contains("transaction.failed") && added.contains("ERROR"));
    }

    /** Two services and a product, 117.00 in euros, nothing paid yet. */
    private static final String EUR_INVOICE = "{\"Invoice\":{\"Id\":\"i7\",\"InvoiceNumber\":\"2044\",\"GuestId\":\"g7\","
            + "\"Guest\":{\"Id\":\"g7\",\"FirstName\":\"Lena\",\"LastName\":\"Vogel\"},\"Status\":0,"
            + "\"Price\":{\"CurrencyId\":46,\"Sales\":117,\"Tax\":0,\"Tip\":0,\"Final\":117,\"Discount\":0},\"InvoiceServices\":["
            + "{\"AppointmentService\":{\"InvoiceItemId\":\"it7\",\"Quantity\":1,\"Service\":{\"Id\":\"s7\",\"Name\":\"Hot Stone\"},"
            + "\"Price\":{\"Sales\":60,\"Final\":60}}},{\"AppointmentService\":{\"InvoiceItemId\":\"it8\",\"Quantity\":1,"
            + "\"Service\":{\"Id\":\"s8\",\"Name\":\"Facial\"},\"Price\":{\"Sales\":45,\"Final\":45}}}],\"InvoiceProducts\":["
            + "{\"AppointmentProduct\":{\"InvoiceItemId\":\"it9\",\"Quantity\":1,\"Product\":{\"Id\":\"p9\",\"Name\":\"Argan Oil\"},"
            + "\"Price\":{\"Sales\":12}}}],\"Payments\":[]}}";

    /**
     * The session launch_appt_v1 loads for a EUR center (its card gateway and two registers in the invoice settings,
     * a role that may remove services), then the home's POS button and the invoice's row in the day's list.
     */
    private Activity invoiceFromHome() {
        // The center's own record is answered here for the test center; the currency the reader
        // charges in comes from it.
        backend.answer("GET", "api/Centers/c1", 200, "{\"Center\":{\"Id\":\"c1\",\"Name\":\"Lisboa Spa\",\"TimeZoneId\":1,\"CurrencyId\":46}}");
        // Tips off, two registers and a card gateway with credentials. The register list in
        // Settings and the card reader both draw on this answer.
        backend.answer("GET", "api/Centers/c1/InvoiceSettings", 200, "{\"Settings\":{\"TipSettings\":{\"EnableTips\":false},"
                + "\"CashRegisters\":[{\"Id\":\"r7\",\"Name\":\"Spa bar\"},{\"Id\":\"r8\",\"Name\":\"Reception\"}]},\"PaymentGateway\":"
                + "{\"Mode\":0,\"Credentials\":{\"PayworksMerchantIdentifier\":\"m7\",\"PayworksMerchantSecretKey\":\"k7\"}}}");
        // A role with a wider appointment mask than setUp's, replacing it for this test.
        backend.answer("GET", "api/Employees/u1/Roles", 200, "{\"SecurityRoles\":[{\"Id\":\"r1\",\"Name\":\"Manager\","
                + "\"Permissions\":[{\"ObjectName\":\"Appointments\",\"PermissionBitMask\":7}]}]}");
        // A single list row pointing at i7, which is answered in full on the next path.
        backend.answer("GET", "api/Invoices", 200, "{\"invoices\":[{\"id\":\"i7\",\"no\":\"2044\",\"sale_date\":\""
                + LocalDate.now() + "T11:00:00\",\"status\":0,\"amount\":117.0,\"guest\":{\"Id\":\"g7\",\"FirstName\":\"Lena\",\"IsOnlineGuest\":false}}]}");
        backend.answer("GET", "api/v2.0/Invoices/i7", 200, EUR_INVOICE);
        openInvoiceList();
        tapFirstRow(R.id.rv_invoices);
        assertEquals(InvoiceNewActivity.class, driver.front().getClass());
        driver.assertShows("Hot Stone", "Facial", "Argan Oil");
        return driver.front();
    }

    @Test
    public void theCardReaderChargesInTheCentersCurrencyAtTheRegisterPickedInSettings() throws Exception {
        backend.answer("POST", "api/Invoices/InitiatePaymentCreditCard", 200, "{\"OrderId\":\"o7\",\"CreditCardGateway\":\"payworks\","
                + "\"GatewaySettings\":{\"MerchantIdentifier\":\"m7\",\"MerchantSecretKey\":\"k7\",\"ApplicationFeePercent\":1,"
                + "\"PerTransactionCharge\":0.2}}");
        backend.answer("POST", "api/Invoices/AddPaymentCreditCard", 200, "{\"IsPaymentAdded\":true," + EUR_INVOICE.substring(1)
                .replace("\"Payments\":[]", "\"Payments\":[{\"AmountPaid\":40,\"PaymentOption\":{\"PaymentMode\":1}}]"));
        backend.answer("POST", "api/Employees/AssignCashRegister", 200, "{\"IsRegisterAssigned\":true,\"CashRegisterId\":\"r8\"}");
        Activity invoice = invoiceFromHome();
        // The example data's employee has no register assigned; Settings lists the center's and takes the pick.
        driver.play("launchSettingsScreen", "{}");
        Activity settings = driver.front();
        driver.tap(settings.findViewById(R.id.ll_cash_register));
        driver.settle(Duration.ofSeconds(1), null);
        driver.assertShows("Spa bar", "Reception");
        // The register list is the first child of the dialog's custom view. Position 1 is the
        // second register, which the assign answer above confirms as r8.
        RecyclerView registers = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        driver.tap(registers.findViewHolderForAdapterPosition(1).itemView);
        driver.settle(Duration.ofSeconds(5), null);
        settings.finish();
        driver.tap(invoice.findViewById(R.id.ll_take_payment));
        driver.settle(Duration.ofSeconds(5), null);
        // Worked: 60 + 45 + 12 is the 117.00 total. The eight labels are the payment modes in
        // their list order, the last being the card reader at position 7.
        driver.assertShows("117.00", "Cash", "Credit card", "Gift card", "Custom", "Loyalty points", "Membership", "Package", "Card reader");
        Activity payment = chooseMode(7);
        ((EditText) payment.findViewById(R.id.amount_edttext)).setText("40");
        // The reader button keeps its own label while an amount is typed.
        assertEquals(payment.getString(R.string.cc_reader), ((TextView) payment.findViewById(R.id.ccreader_btn)).getText().toString());
        driver.tap(payment.findViewById(R.id.ccreader_btn));
        driver.settle(Duration.ofSeconds(10), null);
        String initiate = driver.sent("POST", "/api/Invoices/InitiatePaymentCreditCard").body;
        // The initiate request carries the 40.0 typed, not the 117 due, and the register picked in
        // Settings.
        assertTrue(initiate, initiate.contains("\"InvoiceId\":\"i7\"") && initiate.contains("40.0")
                && initiate.contains("\"CashRegisterId\":\"r8\""));

        Activity reader = driver.front();
        assertEquals(PayworksTransactionHelperActivity.class, reader.getClass());
        TransactionParameters charged = MposUi.getInitializedInstance().getTransactionParameters();
        assertEquals(Currency.EUR, charged.getCurrency());
        // The reader charges the typed 40.00, scaled to cents, in the center's currency.
        assertEquals("40.00", charged.getAmount().toPlainString());
        driver.runFor(Duration.ofSeconds(5));
        assertEquals(MposUi.RESULT_CODE_APPROVED, shadowOf(reader).getResultCode());
        // The reader's result goes to the payment screen here, since it started the transaction in
        // this flow.
        shadowOf(payment).receiveResult(reader.getIntent(), shadowOf(reader).getResultCode(), null);
        driver.settle(Duration.ofSeconds(10), null);
        String added = driver.sent("POST", "/api/Invoices/AddPaymentCreditCard").body;
        assertTrue(added, added.contains("\"InvoiceId\":\"i7\"") && added.contains("\"Amount\":40.0")
                && added.contains("\"CreditCardGateway\":\"payworks\"") && added.contains("transaction.succeeded")
                && added.contains("\"customIdentifier\":\"o7\"") && added.contains("\"CashRegisterId\":\"r8\""));
        // Worked: 117.00 minus the 40.00 paid in the answered invoice leaves 77.00 due.
        driver.assertShows("77.00", "40.00");
    }

    @Test
    public void aServiceIsRemovedFromTheInvoiceWithThePickedReason() throws Exception {
        // Two reasons. Spinner position 1 below picks the second, so reason_id 32 is sent.
        backend.answer("GET", "api/Organizations/Reasons", 200, "{\"Reasons\":[{\"Id\":31,\"Name\":\"Guest changed plans\"},"
                + "{\"Id\":32,\"Name\":\"Booked by mistake\"}]}");
        backend.answer("DELETE", "v1/invoices/i7/InvoiceItems/it8", 200, "{}");
        Activity invoice = invoiceFromHome();
        String shown = driver.visibleTexts().toString();
        // No placeholder Ok or Cancel texts may be visible before the removal dialog is opened.
        assertFalse(shown, shown.contains("Ok view") || shown.contains("Cancel view"));
        RecyclerView rows = invoice.findViewById(R.id.rv_invoice_items);
        View facial = null;
        // Keeps the last bound row named Facial. If none is bound, the next line fails with a
        // NullPointerException.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_invoice_item_name);
            facial = name != null && name.getText().toString().equals("Facial") ? rows.getChildAt(i) : facial;
        }
        // The remove icon shows on the service row; the invoiceFromHome role permits removing
        // services.
        assertEquals(View.VISIBLE, facial.findViewById(R.id.iv_item_remove).getVisibility());
        driver.tap(facial.findViewById(R.id.iv_item_remove));
        driver.settle(Duration.ofSeconds(5), null);
        // Comments are marked required, and the first reason is preselected.
        driver.assertShows("Comments *", "Submit", "Guest changed plans");

        Dialog reasons = ShadowDialog.getLatestDialog();
        ((Spinner) reasons.findViewById(R.id.reasons_spinner)).setSelection(1);
        ((EditText) reasons.findViewById(R.id.comments_editor)).setText("Twice on the bill");
        driver.tap(reasons.findViewById(R.id.submit));
        // The item is removed with a DELETE that has a body; the path carries the invoice and item
        // ids.
        String body = driver.sent("DELETE", "/v1/invoices/i7/InvoiceItems/it8").body;
        assertTrue(body, body.contains("\"reason_id\":32") && body.contains("\"comments\":\"Twice on the bill\""));
        // The dialog closes on submit. The invoice reload that follows is left to tearDown's
        // settle.
        assertFalse(reasons.isShowing());
    }

    @Test
    public void aRefusedCardReaderPaymentShowsTheServersMessage() {
        // HTTP 200 with an error object whose keys are lowercase code and message. The screen must
        // still show the message and stay in front.
        backend.answer("POST", "api/Invoices/InitiatePaymentCreditCard", 200, "{\"Error\":{\"code\":400,\"message\":\"No card gateway is set up\"}}");
        Activity payment = openPayment(7);
        driver.tap(payment.findViewById(R.id.ccreader_btn));
        driver.settle(Duration.ofSeconds(10), null);
        driver.assertShows("No card gateway is set up");
        assertEquals(payment, driver.front());
        // The reader button is usable again after the failure, so another attempt can be made.
        assertTrue(payment.findViewById(R.id.ccreader_btn).isEnabled());
    }

    @Test
    public void cardSetupOffersTheCentersEmailTheSettingsLoadGave() {
        // Answered without the invoice hub flag; only the center's general settings matter here.
        backend.answer("GET", "v1/organizations/settings/all", 200, "{\"general\":{\"fresh_chat_config\":{\"enabled\":false}},\"packages\":{}}");
        // The general settings carry the center's email, which the settings load stores for later
        // screens.
        backend.answer("GET", "api/Centers/c1/GeneralSettings", 200, "{\"Settings\":{\"CenterEmail\":\"desk@demo-spa.com\",\"Labels\":{}}}");
        driver.play("launch_appt_v1", "{}");
        driver.settle(Duration.ofSeconds(10), null);
        // No card gateway is set up, so the screen offers a Stripe account for the center's email.
        AppGlobals.getInstance().setPaymentGatewaySettings(null);
        // Opened directly, after the gateway was cleared, with the same checkout model as the
        // other card tests.
        Activity card = driver.open(CreditCardPaymentActivity.class, new Intent().putExtra("guestId", "g1")
                .putExtra("checkoutModel", new Gson().fromJson(INVOICE, CheckoutModel.class)));
        // The email field is prefilled with the center email from the general settings answer.
        assertEquals("desk@demo-spa.com", ((EditText) card.findViewById(R.id.et_email)).getText().toString());
    }
}
