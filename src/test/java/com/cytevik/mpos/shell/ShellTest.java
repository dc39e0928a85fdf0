/*
 * Robolectric tests that drive the app through AppDriver against a local BackendServer and
 * SignalRHub, playing the Dart side of the method-channel bridge. Each test starts a fresh backend
 * and app, logs in as needed, then plays bridge calls with driver.play, which returns a Reply, or
 * with send, which ignores it and lets the app settle. Outcomes are read from the requests the
 * backend received, the messages sent back to Dart, the saved preferences, and the activity in
 * front. Some state outlives a test in the shared JVM: AppSession, SecurePreferences and the token
 * renewal counts. So tests clear that state first or play logoutUser at the end.
 */
package com.cytevik.mpos.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytevik.mpos.R;
import com.cytevik.mpos.geofencing.GeofencingActivity;
import com.cytevik.mpos.geofencing.GeofencingExit;
import com.cytevik.mpos.kui.V1CentersSelectionActivity;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.screens.connect.CytevikConnectActivity;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.receiver.pushreceiver.ConnectNotificationReceiver;
import com.cytevik.mpos.services.FCMPushReceiverService;
import com.cytevik.mpos.services.GCMPushReceiverService;
import com.cytevik.mpos.ui.activity.AboutActivity;
import com.cytevik.mpos.ui.activity.BannerDialogActivity;
import com.cytevik.mpos.ui.activity.ConfigurationActivity;
import com.cytevik.mpos.ui.activity.MirrorAdScreenActivity;
import com.cytevik.mpos.ui.activity.MirrorInvoiceActivity;
import com.cytevik.mpos.ui.activity.MirrorThankYouActivity;
import com.cytevik.mpos.ui.activity.MirrorTipByProviderActivity;
import com.cytevik.mpos.ui.activity.MirrorTipsActivity;
import com.cytevik.mpos.ui.activity.NoInternetActivity;
import com.cytevik.mpos.ui.activity.NotificationCenterActivity;
import com.cytevik.mpos.ui.activity.PasscodeActivity;
import com.cytevik.mpos.ui.activity.SettingsActivity;
import com.cytevik.mpos.ui.activity.TermsAndConditionsActivity;
import com.cytevik.mpos.ui.activity.UpdateActivity;
import com.cytevik.mpos.ui.activity.WebViewActivity;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.view.SplashActivity;
import com.cytevik.mpos.virtual_appointment.EditVirtualAppointmentDetailsActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import app.session.AppSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import android.app.Activity;
import android.view.MotionEvent;

import com.cytevik.mpos.start.AppDriver;
import com.cytevik.mpos.util.SecurePreferences;

import app.common.ids.ConfigManager;
import app.common.ids.EnvironmentType;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.BackendServer;
import standin.SignalRHub;

/** The shell around the Dart side: the bridge's queries and flags, token renewal, logout, server choice. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * The settings request that most tests use to reach the network layer. Answering it with 401
     * starts the token renewal path. Answering it with 200 and a minimal general block lets
     * settings load succeed.
     */
    private static final String SETTINGS_ALL = "/v1/organizations/settings/all";

    /**
     * A new server is started for every test in setUp and stopped in tearDown. Any answers a test
     * registers on it therefore last only for that test.
     */
    private BackendServer backend;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // The backend must exist before the app starts, because startApp is given it and the app's
        // requests are sent to it.
        backend = BackendServer.start();
        driver = AppDriver.startApp(backend);
    }

    @After
    public void tearDown() {
        // Screens are finished first, while the hub and backend are still up. Any requests or hub
        // calls they make on closing still have somewhere to go.
        closeScreens();
        // Later tests read SignalRHub.invocations() from index 0, for example expecting joinCenter
        // first. So each test's record of hub calls has to start empty.
        SignalRHub.reset();
        // The application made and cached the engine before this test began: the next one makes its own.
        FlutterEngineCache.getInstance().clear();
        // Stopped last, after the screens and engine that could still call it.
        backend.stop();
    }

    /** Closes the screens, front first, as leaving the app does (the app's activity tracker counts them). */
    private void closeScreens() {
        // Re-reads the front screen after each finish instead of walking a fixed list. The loop
        // ends only once driver.front() returns null, so a finished activity must stop counting as
        // the front one.
        for (Activity a = driver.front(); a != null; a = driver.front()) {
            a.finish();
        }
    }

    private void logIn() {
        // Every test signs in as employee u1. The paths that embed u1, such as
        // /api/Employees/u1/Notifications and /v1/employees/u1/centers, depend on this id. After
        // this login the stored access token reads "bearer token-1", as several assertions below
        // expect.
        driver.logIn("u1");
    }

    /** A Dart call the app may never answer: plays it and lets the app and backend settle. */
    private void send(String method, String json) {
        // Goes straight to the executor on the bridge channel and drops the returned Reply. It
        // then settles for up to five seconds with no reply to wait on, so that requests and
        // retries triggered by the call finish before the test checks them.
        driver.engine().getDartExecutor().callFromDart(AppDriver.BRIDGE, method, AppDriver.fromJson(json));
        driver.settle(Duration.ofSeconds(5), null);
    }

    /**
     * Matches on method name only; the arguments are not inspected. A match anywhere in the
     * executor's sent list counts, so this shows the message went to Dart at some point in the
     * test, not that it was the latest.
     */
    private boolean sentToDart(String method) {
        for (DartExecutor.Sent sent : driver.engine().getDartExecutor().sent()) {
            if (sent.method.equals(method)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The launcher is started on its own, after the screens the app opened in setUp are closed.
     * The build tags are set to test-keys, which root checks commonly look for. After five seconds
     * the splash is still in front, so it did not move on. Tapping the dialog's positive button
     * and idling the main looper then leaves it finishing.
     */
    @Test
    public void onARootedDeviceTheSplashRefusesToGoOnAndCloses() {
        closeScreens();
        ShadowBuild.setTags("test-keys");
        Activity splash = driver.startLauncher();
        driver.runFor(Duration.ofSeconds(5));
        assertEquals(splash, driver.front());
        driver.assertShows("Application not supported for rooted devices");
        driver.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    /**
     * The sw720dp extra-large landscape qualifier gives a tablet-sized configuration, so
     * get_is_tablet answers 1. The bridge answers these queries with the integers 1 and 0, not
     * booleans.
     */
    @Test
    @Config(qualifiers = "sw720dp-xlarge-land")
    public void deviceQueriesAnswerFromTheDevice() {
        assertEquals(1, driver.play("get_is_tablet", null).value());
        assertEquals(0, driver.play("get_is_elo", null).value());
    }

    /**
     * Enables a one-minute idle timeout, then touches the front screen once to start the idle
     * clock. Traced: at 58 seconds the token is still "bearer token-1". Three more seconds makes
     * 61, past the 60-second limit. The token is then blanked to an empty string rather than
     * removed, and the screen is closing.
     */
    @Test
    public void autoTimeoutLogsOutAfterTheIdleMinutes() {
        logIn();
        driver.play("update_auto_timeout", "{\"is_enabled\":true,\"timeout\":1}");
        Activity pos = driver.front();
        pos.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        driver.runFor(Duration.ofSeconds(58));
        assertEquals("bearer token-1", SecurePreferences.getInstance().getString("access_token"));
        driver.runFor(Duration.ofSeconds(3));
        assertEquals("", SecurePreferences.getInstance().getString("access_token"));
        assertTrue(pos.isFinishing() || pos.isDestroyed());
    }

    /**
     * Played as Dart would call it, with no native prompt first. The access token is cleared to an
     * empty value, while the CenterId preference is removed entirely, so reading it returns the
     * given default of null.
     */
    @Test
    public void logoutFromDartClearsTheSession() {
        logIn();
        driver.play("logoutUser", null);
        assertEquals("", SecurePreferences.getInstance().getString("access_token"));
        assertEquals(null, com.cytevik.mpos.util.PreferenceUtil.getString("CenterId", null));
    }

    /**
     * True only when the front screen is PosActivity launched with the V2 login route. The route
     * extra is an enum constant, so comparing with == is enough.
     */
    private boolean showsHostsLogin() {
        return driver.front() instanceof PosActivity && PosActivity.RouteType.LAUNCH_V2_LOGIN_SCREEN
                == driver.front().getIntent().getSerializableExtra(PosActivity.routeExtraKey);
    }

    /**
     * The example data is loaded so that the home screen and its drawer can open. Confirming
     * Logout only sends logout_user to Dart. The home screen closes and the login shows only after
     * Dart answers with logoutUser, which the test plays back in that order.
     */
    @Test
    public void drawerLogoutClosesTheHomeAndShowsTheHostsLogin() throws Exception {
        backend.load(new java.io.File("example/data"));
        logIn();
        Activity home = driver.openHome();
        driver.tapDrawerItem("Logout");
        driver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        driver.settle(Duration.ofSeconds(1), null);
        assertTrue(sentToDart("logout_user"));
        driver.play("logoutUser", null);
        assertTrue(home.isFinishing() || home.isDestroyed());
        assertTrue(showsHostsLogin());
        assertEquals("", SecurePreferences.getInstance().getString("access_token"));
    }

    /**
     * Submitting without touching the ratings sends the defaults. The body must carry Therapist as
     * the string "5" and ShareFeedback as true, and the request needs no appointment. The name
     * check afterwards compares against the signed-in employee's user name. A wrong name turns the
     * hint into "Wrong ID" and keeps the form open; the right one closes it.
     */
    @Test
    public void drawerFeedbackSendsTheRatingsWithoutAnAppointment() throws Exception {
        backend.load(new java.io.File("example/data"));
        backend.answer("POST", "api/Appointments/AddFeedback", 200, "{\"IsAppointmentFeedbackSaved\":true}");
        logIn();
        driver.openHome();
        driver.tapDrawerItem("Feedback");
        driver.settle(Duration.ofSeconds(1), null);
        Activity feedback = driver.front();
        driver.assertShows("Service feedback", "Ambience", "Would you recommend us?");
        driver.tap(feedback.findViewById(R.id.btnSubmitFeedBack));
        driver.settle(Duration.ofSeconds(10), null);
        BackendServer.Request sent = driver.sent("POST", "/api/Appointments/AddFeedback");
        // The failure message lists every request the backend received, so a missing or
        // differently shaped POST can be seen.
        assertTrue(String.valueOf(backend.requests()), sent != null && sent.body.contains("\"Therapist\":\"5\"")
                && sent.body.contains("\"ShareFeedback\":true"));
        // The form closes only for the signed-in employee's user name.
        EditText name = feedback.findViewById(R.id.etFeebackItem);
        name.setText("someone");
        driver.tap(feedback.findViewById(R.id.ivSubmitFeedback));
        assertEquals("Wrong ID", String.valueOf(name.getHint()));
        assertFalse(feedback.isFinishing());
        name.setText("Anna");
        driver.tap(feedback.findViewById(R.id.ivSubmitFeedback));
        assertTrue(feedback.isFinishing());
        // The loaded session is a singleton of this JVM: the later tests start from a login.
        driver.play("logoutUser", null);
    }

    /**
     * Settings always answer 401, so loading them makes the app ask Dart for renewToken. Dart's
     * answer holds credentials with no access token, and the app treats that as a logout. The
     * token is cleared, the host screen closes, and the hosts login is shown.
     */
    @Test
    public void aRefusedRenewalEndsTheSessionAsALogout() {
        backend.answer("GET", SETTINGS_ALL, 401, null);
        // The renewal counts are process-wide (an earlier test's refusals count); a new app start has none.
        app.network.TokenAuthenticator.retryCounts.clear();
        logIn();
        Activity host = driver.front();
        send("is_v1_settings_loaded", "{\"is_center_change\":false}");
        // Checked before the renewal is answered. This proves the request for a new token came
        // from the refused call and not from the reply.
        assertTrue(sentToDart("renewToken"));
        send("renew_token_native", "{\"credentials\":{}}");
        assertEquals("", SecurePreferences.getInstance().getString("access_token"));
        assertTrue(host.isFinishing() || host.isDestroyed());
        assertTrue(showsHostsLogin());
    }

    /**
     * Every notifications request is refused, including the retries with each new token. The loop
     * plays three renewals, with token-2, token-3 and token-4. After the third, two parts of the
     * app each end the session. The test still expects a single screen, the hosts login, so the
     * two logouts must not stack two login screens.
     */
    @Test
    public void theNotificationCentresRequestRefusedAfterThreeRenewalsLeavesOnlyOneLogin() throws Exception {
        backend.load(new java.io.File("example/data"));
        backend.answer("GET", "/api/Employees/u1/Notifications", 401, null);
        app.network.TokenAuthenticator.retryCounts.clear();
        logIn();
        driver.tap(driver.openHome().findViewById(R.id.notification_lyt));
        driver.settle(Duration.ofSeconds(1), null);
        // The notification centre must be in front before the renewals start, so that its request
        // is the one being refused.
        assertEquals(NotificationCenterActivity.class, driver.front().getClass());
        // Each token Dart renews is refused again; after the third, TokenAuthenticator and the request's callback
        // each end the session.
        for (int renewal = 2; renewal <= 4; renewal++) {
            send("renew_token_native", "{\"credentials\":{\"access_token\":\"token-" + renewal + "\"}}");
        }
        assertEquals("", SecurePreferences.getInstance().getString("access_token"));
        // Counts every open screen, not just the front one. This is what rules out a second login
        // screen left underneath.
        assertEquals(1, driver.screens().size());
        assertTrue(showsHostsLogin());
    }

    /**
     * The first settings request carries token-1 and is refused. The app then asks Dart to renew.
     */
    @Test
    public void refusedRequestAsksDartToRenewAndRetriesWithTheNewToken() {
        backend.answer("GET", SETTINGS_ALL, 401, null);
        logIn();
        send("is_v1_settings_loaded", "{\"is_center_change\":false}");
        assertTrue(sentToDart("renewToken"));
        // Read before the renewal reply, so the only settings request seen so far is the refused
        // one with the old token.
        assertEquals("bearer token-1", driver.sent("GET", SETTINGS_ALL).authorization);

        // The 401 is replaced by a 200 before Dart answers, so the retry made with the new token
        // succeeds.
        backend.answer("GET", SETTINGS_ALL, 200, "{\"general\":{\"fresh_chat_config\":{\"enabled\":false}}}");
        send("renew_token_native", "{\"credentials\":{\"access_token\":\"token-2\"}}");
        // The same path is read again after the retry. It must now show the header built from
        // Dart's token-2 with the bearer prefix added.
        assertEquals("bearer token-2", driver.sent("GET", SETTINGS_ALL).authorization);
    }

    /**
     * The center is answered with TimeZoneId 1, and settings load makes the app fetch it. The
     * conversion uses that zone and not the device's.
     */
    @Test
    public void convertToUtcReadsTheTimeInTheCentersZone() {
        backend.answer("GET", SETTINGS_ALL, 200, "{\"general\":{\"fresh_chat_config\":{\"enabled\":false}}}");
        backend.answer("GET", "/api/Centers/c1", 200, "{\"Center\":{\"Id\":\"c1\",\"Name\":\"Demo\",\"TimeZoneId\":1}}");
        logIn();
        send("is_v1_settings_loaded", "{\"is_center_change\":false}");
        // Time zone 1 is GMT-12.
        assertEquals("2026-12-16T22:00:00", driver.play("convert_to_utc", "{\"time\":\"2026-12-16T10:00:00\"}").value());
    }

    /**
     * The selection points the app's base URL at this backend, so later requests still arrive
     * here. It sets the application name the app sends in the application_name header. The domain
     * and suffix are not asserted on.
     */
    @Test
    public void serverSelectionSetsTheAppTheRequestsNameAndKeepsIt() {
        driver.play("server_selection_changed", "{\"name\":\"Stage\",\"appId\":\"stage-app\","
                + "\"appSecret\":\"stage-secret\",\"url\":\"" + backend.url() + "\",\"domain\":\"\",\"suffix\":\"\"}");
        logIn();
        send("is_v1_settings_loaded", "{\"is_center_change\":false}");
        assertEquals("stage-app", driver.sent("GET", SETTINGS_ALL).headers.getFirst("application_name"));

        // Re-initialising ConfigManager reads the saved choice back. Getting STAGE shows that the
        // selection was stored, not only applied in memory.
        ConfigManager.initialize();
        assertEquals(EnvironmentType.STAGE, ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType());
    }

    /**
     * Each appointment message from Dart becomes a call on the appointment hub, in order. Index 0
     * is joinCenter from the connect. Index 1 is notifyAddAppointment with the group id wrapped as
     * AppointmentGroupId. Index 2 is NotifyCheckinAppointment for status 2; note that its name
     * starts with a capital N.
     */
    @Test
    public void appointmentChangesGoToTheAppointmentHub() {
        backend.answer("GET", SETTINGS_ALL, 200, "{\"general\":{\"fresh_chat_config\":{\"enabled\":false}}}");
        logIn();
        send("is_v1_settings_loaded", "{\"is_center_change\":false}");
        // As the appointment book connects on opening.
        AppUtils.connectSignalR(backend.url());
        send("apptAdded", "{\"apptgrpId\":\"g1\"}");
        send("apptStatusChanged", "{\"apptgrpId\":\"g1\",\"status\":2}");
        List<SignalRHub.Invocation> calls = SignalRHub.invocations();
        assertEquals("joinCenter", calls.get(0).method);
        assertEquals("notifyAddAppointment", calls.get(1).method);
        assertEquals("g1", calls.get(1).args[0].getAsJsonObject().get("AppointmentGroupId").getAsString());
        assertEquals("NotifyCheckinAppointment", calls.get(2).method);
    }

    /**
     * With skip_db_call_in_signalr on, the app looks the appointment up through the API before
     * calling the hub. The group id goes in the query, and the returned Appointments list travels
     * as the call's Data array. Status -1 maps to notifyCancelAppointment.
     */
    @Test
    public void withSkipDbCallTheHubGetsTheAppointmentBookEventsFromTheApi() {
        backend.answer("GET", SETTINGS_ALL, 200, "{\"appSettings\":{\"skip_db_call_in_signalr\":true},"
                + "\"general\":{\"fresh_chat_config\":{\"enabled\":false}}}");
        backend.answer("GET", "/api/Appointments/SignalR/Appointment", 200, "{\"Appointments\":[{\"ServiceColour\":\"#00ff00\"}]}");
        logIn();
        send("is_v1_settings_loaded", "{\"is_center_change\":false}");
        AppUtils.connectSignalR(backend.url());
        send("apptStatusChanged", "{\"apptgrpId\":\"g1\",\"status\":-1}");
        assertTrue(driver.sent("GET", "/api/Appointments/SignalR/Appointment").pathAndQuery.contains("AppointmentGroupId=g1"));
        // Index 1, because index 0 is the joinCenter made by connectSignalR.
        SignalRHub.Invocation call = SignalRHub.invocations().get(1);
        assertEquals("notifyCancelAppointment", call.method);
        assertEquals("#00ff00", call.args[0].getAsJsonObject().getAsJsonArray("Data").get(0)
                .getAsJsonObject().get("ServiceColour").getAsString());
    }

    /**
     * Each plugin answers on its own channel name, not the main bridge. The SignalR connect is
     * made first, and the hub call waits up to two seconds for its Reply. The recorded URL shows
     * the app adds "signalr" to the given base URL.
     */
    @Test
    public void dartPluginsAnswerOnTheirChannels() {
        DartExecutor dart = driver.engine().getDartExecutor();
        dart.callFromDart("com.cytevik.mpos/signalr", "createAndConnect", AppDriver.fromJson("{\"signalRURL\":\""
                + backend.url() + "\",\"hubName\":\"InvoiceHub\",\"hubToken\":\"t1\",\"logStatus\":\"off\"}"));
        DartExecutor.Reply invoked = dart.callFromDart("com.cytevik.mpos/signalr", "invokeHubMethod",
                AppDriver.fromJson("{\"hubName\":\"InvoiceHub\",\"methodName\":\"joinInvoice\",\"args\":[\"i1\"]}"));
        driver.settle(Duration.ofSeconds(2), invoked);
        SignalRHub.Invocation call = SignalRHub.invocations().get(0);
        assertEquals(backend.url() + "signalr", call.url);
        assertEquals("joinInvoice", call.method);

        // Biometric authentication answers false on this device.
        assertEquals(false, dart.callFromDart("localauthplugin", "authenticateWithBiometrics", null).value());
        // The tests' device clock runs in UTC.
        assertEquals("2026-12-16T05:00:00", dart.callFromDart("time_conversion", "convertUtcToCenterTime",
                AppDriver.fromJson("{\"date\":\"2026-12-16T10:00:00\",\"time_zone\":\"GMT-05:00\"}")).value());
    }

    /**
     * Both awaited calls must end with a reply, or Dart would wait forever. The settle waits only
     * on the subscribe reply. The connect, sent first, is expected to be answered by then.
     */
    @Test
    public void theSignalRCallsDartAwaitsAreAnswered() {
        DartExecutor dart = driver.engine().getDartExecutor();
        DartExecutor.Reply connected = dart.callFromDart("com.cytevik.mpos/signalr", "createAndConnect", AppDriver.fromJson(
                "{\"signalRURL\":\"" + backend.url() + "\",\"hubName\":\"InvoiceHub\",\"hubToken\":\"t1\",\"logStatus\":\"off\"}"));
        DartExecutor.Reply subscribed = dart.callFromDart("com.cytevik.mpos/signalr", "subscribeToHub",
                AppDriver.fromJson("{\"hubName\":\"InvoiceHub\",\"methodName\":\"invoicesClosed\"}"));
        driver.settle(Duration.ofSeconds(2), subscribed);
        assertTrue(connected.isAnswered());
        assertTrue(subscribed.isAnswered());
    }

    /**
     * The event is named in hubObservers when connecting, so no separate subscribe call is needed.
     * The hub then pushes a JSON array as the payload.
     */
    @Test
    public void aHubEventWhosePayloadIsAListReachesDart() {
        DartExecutor dart = driver.engine().getDartExecutor();
        dart.callFromDart("com.cytevik.mpos/signalr", "createAndConnect", AppDriver.fromJson("{\"signalRURL\":\""
                + backend.url() + "\",\"hubName\":\"InvoiceHub\",\"hubToken\":\"t1\",\"logStatus\":\"off\","
                + "\"hubObservers\":[\"invoicesClosed\"]}"));
        driver.settle(Duration.ofSeconds(2), null);
        SignalRHub.send("InvoiceHub", "invoicesClosed", JsonParser.parseString("[\"i1\",\"i2\"]"));
        driver.settle(Duration.ofSeconds(2), null);
        DartExecutor.Sent event = null;
        // Keeps the last onEvent sent to Dart, so an earlier event cannot be mistaken for this
        // one.
        for (DartExecutor.Sent sent : dart.sent()) {
            if (sent.method.equals("onEvent")) event = sent;
        }
        // The array reaches Dart as a Java List of strings under args, not as a JSON string.
        assertEquals(java.util.Arrays.asList("i1", "i2"), ((java.util.Map<?, ?>) event.arguments).get("args"));
    }

    /**
     * The reverse of the zone conversion above. Traced: 10:00 center time at GMT-05:00 is 10 plus
     * 5, giving 15:00 UTC.
     */
    @Test
    public void centerTimeIsConvertedToUtcFromTheCentersZone() {
        // The tests' device clock runs in UTC.
        assertEquals("2026-12-16T15:00:00", driver.engine().getDartExecutor().callFromDart("time_conversion",
                "convertCenterTimeToUtc", AppDriver.fromJson("{\"date\":\"2026-12-16T10:00:00\",\"time_zone\":\"GMT-05:00\"}")).value());
    }

    /** An invoice of 100 whose two services have two providers. */
    private static final String TWO_PROVIDERS_INVOICE = "{\"InvoiceId\":\"i1\",\"Invoice\":{\"Id\":\"i1\","
            + "\"Price\":{\"Final\":100,\"CurrencyId\":148},\"InvoiceServices\":["
            + "{\"AppointmentService\":{\"Service\":{\"Name\":\"Massage\"},\"Price\":{\"Final\":40},\"RequestedTherapist\":{\"Id\":\"e1\"}}},"
            + "{\"AppointmentService\":{\"Service\":{\"Name\":\"Facial\"},\"Price\":{\"Final\":60},\"RequestedTherapist\":{\"Id\":\"e2\"}}}]}}";

    /** Signs in, opens the mirror display, shows it the invoice and asks for tips: returns the screen that opens. */
    private Activity mirrorTipsFor(String invoice) {
        // Makes register r1 the session's client so the mirror screen can join the display hub for
        // it. The invoice is sent, then the tip request, with a two-second settle after each. The
        // screen returned depends on the invoice. One requested therapist gives
        // MirrorTipByProviderActivity; two give MirrorTipsActivity, as the tests below assert.
        logIn();
        AppSession.getInstance().selectClient(new Gson().fromJson("{\"Id\":\"r1\"}", Terminal2.class), driver.front());
        open(MirrorAdScreenActivity.class, null);
        SignalRHub.send("pOSDisplayTerminalHub", "mirrorInvoice", JsonParser.parseString(invoice));
        driver.settle(Duration.ofSeconds(2), null);
        SignalRHub.send("pOSDisplayTerminalHub", "collectTips", JsonParser.parseString("{\"InvoiceId\":\"i1\"}"));
        driver.settle(Duration.ofSeconds(2), null);
        return driver.front();
    }

    /**
     * Asserts that the screen driver.open started has the requested class. It then returns
     * whatever is in front, which the callers take to be that screen.
     */
    private Activity open(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen, driver.open(screen, intent).getClass());
        return driver.front();
    }

    /** The first row of the first list under the view. */
    private static View firstRow(View v) {
        // A depth-first search that returns the first RecyclerView's row at adapter position 0.
        // That row must already be bound. Views that are neither a RecyclerView nor a ViewGroup
        // skip the loop and return null, which makes the parent try its next child.
        if (v instanceof RecyclerView) {
            return ((RecyclerView) v).findViewHolderForAdapterPosition(0).itemView;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View row = firstRow(((ViewGroup) v).getChildAt(i));
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /**
     * Covers registration and display together. After launch the app sends the Firebase token to
     * the push registration endpoint and saves it under FCM_PUSH_TOKEN. The notification centre
     * lists the backend's message. A push delivered to the receiver service then shows a
     * notification that names the sender and, when tapped, opens the Connect activity.
     */
    @Test
    public void pushRegistersTheDeviceShowsTheNotificationAndTheCentreListsIt() throws Exception {
        backend.load(new java.io.File("example/data"));
        backend.answer("POST", "/api/Client/PushNotification", 200, "{\"IsRegistered\":true}");
        backend.answer("GET", "/api/Employees/u1/Notifications", 200, "{\"Notifications\":[{\"Id\":\"n1\","
                + "\"MessageType\":72,\"Sender\":\"Bea\",\"MessageText\":\"Room 2 is free\",\"NotificationTime\":\"2026-12-16T09:00:00\","
                + "\"SentDate\":\"2026-12-16T09:00:00\"}]}");
        // Without this grant the app cannot post notifications, and the notification checks below
        // would find none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        logIn();
        send("update_data_after_app_launch", "{}");
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertTrue(driver.sent("POST", "/api/Client/PushNotification").body.contains(token));
        assertEquals(token, PreferenceUtil.getString("FCM_PUSH_TOKEN", null));

        driver.tap(driver.openHome().findViewById(R.id.notification_lyt));
        driver.settle(Duration.ofSeconds(1), null);
        assertEquals(NotificationCenterActivity.class, driver.front().getClass());
        driver.assertShows("Room 2 is free");
        // The loaded session is a singleton of this JVM: the later tests start from a login.
        driver.play("logoutUser", null);
        // The session is logged out and every screen is closed before the push arrives. The
        // notification is therefore handled with no app screen open.
        closeScreens();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), GCMPushReceiverService.class)
                .putExtra("message", "{\"MessageType\":72,\"Sender\":\"Bea\"}");
        Robolectric.buildService(GCMPushReceiverService.class, push).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Bea"));
        // The content intent holds a stack of intents. The last one is the activity the tap brings
        // to the front.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        Intent opens = stack[stack.length - 1];
        assertEquals(CytevikConnectActivity.class.getName(), opens.getComponent().getClassName());
    }

    /**
     * Calls sendNotification directly instead of delivering a push. The main looper is idled so
     * the notification is posted before it is read.
     */
    @Test
    public void pushBroadcastsReachTheirReceivers() {
        Robolectric.buildService(GCMPushReceiverService.class).create().get()
                .sendNotification("{\"MessageType\":72,\"MessageText\":\"Room 2 is free\",\"InvoiceId\":\"i1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Room 2 is free"));
        // A tap broadcasts the notification's open action to the same receiver (which opens Connect).
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ConnectNotificationReceiver.class,
                shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(open).get(0).getClass());
    }

    /**
     * Resolving the Firebase messaging action inside the app's own package shows which service the
     * manifest registers for it. The message is then delivered to that service directly.
     */
    @Test
    public void anFcmMessageToTheAppsServiceShowsItsNotification() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String service = RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0).serviceInfo.name;
        assertEquals(FCMPushReceiverService.class.getName(), service);
        event.putExtra("message", "{\"MessageType\":138,\"MessageText\":\"Yoga at 8 is scheduled\"}");
        Robolectric.buildService(FCMPushReceiverService.class, event).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The text may be in either the big-text or the plain-text extra, so both are joined
        // before searching. A missing one only adds "null" to the string.
        assertTrue(String.valueOf(shown.extras.get(Notification.EXTRA_BIG_TEXT) + " " + shown.extras.get(Notification.EXTRA_TEXT))
                .contains("Yoga at 8 is scheduled"));
    }

    /**
     * Invoice settings are answered with one register, r1, and an advertisement URL, which the
     * settings screen shows.
     */
    @Test
    public void settingsShowTheCentersAdUrlAssignTheRegisterAndMirrorModeSavesTheUrl() {
        // The center's invoice settings are process-wide (an earlier test's session may have loaded them), and the
        // screen fetches them only when none are held; a new app start holds none.
        AppSession.getInstance().setServiceCatalog(null);
        backend.answer("GET", "/api/Centers/c1/InvoiceSettings", 200, "{\"Settings\":{\"CashRegisters\":[{\"Id\":\"r1\","
                + "\"Name\":\"Front Desk\",\"IsDisplayTerminalEnabled\":true}],\"DisplayTerminalAdvertisementUrl\":"
                + "\"https://ads.test/a\",\"EnableDisplayTerminal\":true,\"TipSettings\":{\"EnableTips\":false}}}");
        backend.answer("POST", "/api/Employees/AssignCashRegister", 200, "{\"CashRegisterId\":\"r1\",\"IsRegisterAssigned\":true}");
        backend.answer("POST", "/api/Centers/DisplayTerminalSettings", 200, "{\"CenterId\":\"c1\",\"AdvertisementUrl\":\"https://ads.test/a\"}");
        logIn();
        send("launchSettingsScreen", "{}");
        Activity settings = driver.front();
        assertEquals(SettingsActivity.class, settings.getClass());
        driver.assertShows("https://ads.test/a");

        driver.tap(settings.findViewById(R.id.ll_cash_register));
        driver.settle(Duration.ofSeconds(1), null);
        // The register list lives in the dialog's own window, so the search starts from its decor
        // view and not from the activity's.
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        driver.tap(firstRow(dialog));
        driver.settle(Duration.ofSeconds(5), null);
        // Choosing the row assigns that register on the server. It also sets the session's cash
        // register, which the assertion below reads back.
        assertTrue(driver.sent("POST", "/api/Employees/AssignCashRegister").body.contains("\"r1\""));
        driver.assertShows("Front Desk");
        assertEquals("r1", AppSession.getInstance().getCashRegister().getId());

        // Switching the POS version logs out through the Dart side.
        SwitchCompat version = settings.findViewById(R.id.enable_pos_v2);
        driver.tap(version);
        assertTrue(sentToDart("logout_user"));

        // Mirror mode first saves the advertisement URL on the server, then opens the mirror ad
        // screen.
        driver.tap(settings.findViewById(R.id.ll_mirror_mode));
        driver.settle(Duration.ofSeconds(5), null);
        assertTrue(driver.sent("POST", "/api/Centers/DisplayTerminalSettings").body.contains("https://ads.test/a"));
        assertEquals(MirrorAdScreenActivity.class, driver.front().getClass());
    }

    /**
     * Each way a save can fail is checked. Assigning the register answers 200 but carries an Error
     * object, whose message is shown. Saving the display settings answers 500, which shows the
     * not-saved string and leaves the settings screen in front.
     */
    @Test
    public void refusedSettingsSavesSayWhy() {
        // The center's invoice settings are process-wide (an earlier test's session may have loaded them), and the
        // screen fetches them only when none are held; a new app start holds none.
        AppSession.getInstance().setServiceCatalog(null);
        backend.answer("GET", "/api/Centers/c1/InvoiceSettings", 200, "{\"Settings\":{\"CashRegisters\":[{\"Id\":\"r1\","
                + "\"Name\":\"Front Desk\"}],\"DisplayTerminalAdvertisementUrl\":\"https://ads.test/a\","
                + "\"TipSettings\":{\"EnableTips\":false}}}");
        backend.answer("POST", "/api/Employees/AssignCashRegister", 200, "{\"Error\":{\"StatusCode\":1,"
                + "\"Message\":\"Front Desk is in use\"}}");
        backend.answer("POST", "/api/Centers/DisplayTerminalSettings", 500, null);
        logIn();
        send("launchSettingsScreen", "{}");
        Activity settings = driver.front();
        driver.tap(settings.findViewById(R.id.ll_cash_register));
        driver.settle(Duration.ofSeconds(1), null);
        driver.tap(firstRow(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        driver.settle(Duration.ofSeconds(5), null);
        driver.assertShows("Front Desk is in use");

        driver.tap(settings.findViewById(R.id.ll_mirror_mode));
        driver.settle(Duration.ofSeconds(5), null);
        driver.assertShows(RuntimeEnvironment.getApplication().getString(R.string.ad_url_not_saved));
        assertEquals(SettingsActivity.class, driver.front().getClass());
    }

    /**
     * The mirror screens follow the display hub's messages in turn. The join call's argument is a
     * JSON element, so its text keeps the quotes around r1. The ad URL is loaded into the WebView
     * on receipt, without a settle.
     */
    @Test
    public void mirrorFollowsTheDisplayHubFromAdToInvoiceToTips() {
        logIn();
        AppSession.getInstance().selectClient(new Gson().fromJson("{\"Id\":\"r1\",\"Name\":\"Front Desk\","
                + "\"IsDisplayTerminalEnabled\":true}", Terminal2.class), driver.front());
        open(MirrorAdScreenActivity.class, null);
        SignalRHub.Invocation join = SignalRHub.invocations().get(0);
        assertEquals("pOSDisplayTerminalHub/joinRegister/\"r1\"", join.hub + "/" + join.method + "/" + join.args[0]);

        String hub = "pOSDisplayTerminalHub";
        SignalRHub.send(hub, "turnOnMirrorDisplay", JsonParser.parseString("{\"AdvertisementUrl\":\"https://ads.test/b\"}"));
        WebView ad = (WebView) driver.front().findViewById(R.id.f_ad_screen);
        assertEquals("https://ads.test/b", shadowOf(ad).getLastLoadedUrl());

        SignalRHub.send(hub, "mirrorInvoice", JsonParser.parseString("{\"InvoiceId\":\"i1\",\"Invoice\":{\"Id\":\"i1\","
                + "\"Price\":{\"Final\":42.5,\"CurrencyId\":148},\"InvoiceServices\":[{\"AppointmentService\":"
                + "{\"Service\":{\"Name\":\"Deep Massage\"},\"RequestedTherapist\":{\"Id\":\"e1\"}}}]}}"));
        driver.settle(Duration.ofSeconds(2), null);
        assertEquals(MirrorInvoiceActivity.class, driver.front().getClass());
        driver.assertShows("Deep Massage");
        // The invoice total of 42.5 is shown with two decimals.
        driver.assertShows("42.50");

        SignalRHub.send(hub, "collectTips", JsonParser.parseString("{\"InvoiceId\":\"i1\"}"));
        driver.settle(Duration.ofSeconds(2), null);
        // One requested therapist on the invoice gives the per-provider tip screen.
        assertEquals(MirrorTipByProviderActivity.class, driver.front().getClass());

        // The hub turns the display off: the tip screen closes; the invoice closed, thanks are shown.
        SignalRHub.send(hub, "turnOffMirrorDisplay");
        driver.settle(Duration.ofSeconds(2), null);
        assertEquals(MirrorInvoiceActivity.class, driver.front().getClass());
        SignalRHub.send(hub, "invoiceClosed", JsonParser.parseString("{\"InvoiceId\":\"i1\"}"));
        driver.settle(Duration.ofSeconds(2), null);
        assertEquals(MirrorThankYouActivity.class, driver.front().getClass());
    }

    /**
     * The payment request sent mid-invoice must not stop the closing message from bringing up the
     * thanks screen. The collectPayment total of 47.5 is the invoice's 42.5 plus the tip of 5.
     */
    @Test
    public void aMirrorPaymentThatStartsStillLetsTheClosedInvoiceShowTheThanks() {
        logIn();
        AppSession.getInstance().selectClient(new Gson().fromJson("{\"Id\":\"r1\"}", Terminal2.class), driver.front());
        // The screen sends its access token in the center id's place.
        backend.answer("POST", "/api/Centers/" + SecurePreferences.getInstance().getString("access_token")
                + "/CreditCardGatewayInfo", 200, "{\"CreditCardGateway\":\"StripeConnect\",\"GatewaySettings\":{}}");
        open(MirrorAdScreenActivity.class, null);
        String hub = "pOSDisplayTerminalHub";
        SignalRHub.send(hub, "mirrorInvoice", JsonParser.parseString("{\"InvoiceId\":\"i1\",\"Invoice\":{\"Id\":\"i1\","
                + "\"Price\":{\"Final\":42.5,\"CurrencyId\":148},\"InvoiceServices\":[{\"AppointmentService\":"
                + "{\"Service\":{\"Name\":\"Deep Massage\"},\"RequestedTherapist\":{\"Id\":\"e1\"}}}]}}"));
        driver.settle(Duration.ofSeconds(2), null);
        assertEquals(MirrorInvoiceActivity.class, driver.front().getClass());

        SignalRHub.send(hub, "collectPayment", JsonParser.parseString("{\"InvoiceId\":\"i1\",\"TotalAmount\":47.5,\"Tip\":5}"));
        driver.settle(Duration.ofSeconds(6), null);
        // Only checks that some POST under /api/Centers/ was sent. The failure message lists the
        // backend's requests.
        assertTrue(String.valueOf(backend.requests()), driver.sent("POST", "/api/Centers/") != null);
        SignalRHub.send(hub, "invoiceClosed", JsonParser.parseString("{\"InvoiceId\":\"i1\"}"));
        driver.settle(Duration.ofSeconds(2), null);
        assertEquals(MirrorThankYouActivity.class, driver.front().getClass());
    }

    /**
     * A tip written with a decimal comma is refused and the screen stays open. The same amount
     * with a point is returned under the requested therapist's id.
     */
    @Test
    public void aProvidersTipWithACommaKeepsTheTipScreenForAnAmountItReturns() {
        Activity tips = mirrorTipsFor("{\"InvoiceId\":\"i1\",\"Invoice\":{\"Id\":\"i1\","
                + "\"Price\":{\"Final\":42.5,\"CurrencyId\":148},\"InvoiceServices\":[{\"AppointmentService\":"
                + "{\"Service\":{\"Name\":\"Deep Massage\"},\"RequestedTherapist\":{\"Id\":\"e1\"}}}]}}");
        assertEquals(MirrorTipByProviderActivity.class, tips.getClass());
        // The providers container's first child is the first provider's tip field. The invoice has
        // a single provider, e1.
        EditText tip = (EditText) ((ViewGroup) tips.findViewById(R.id.ll_mirror_providers)).getChildAt(0);
        tip.setText("5,50");
        driver.tap(tips.findViewById(R.id.btn_mirror_tip_done));
        assertFalse(tips.isFinishing());
        tip.setText("5.50");
        driver.tap(tips.findViewById(R.id.btn_mirror_tip_done));
        // BigDecimal.equals compares scale, so the result must keep two decimals. A value of 5.5
        // would not match 5.50.
        assertEquals(new java.math.BigDecimal("5.50"), ((java.util.Map<?, ?>) shadowOf(tips).getResultIntent()
                .getSerializableExtra("employeeTipMap")).get("e1"));
    }

    /**
     * Two providers give the percentage tip screen. It shows the invoice's final total, 40 plus
     * 60, as 100.00.
     */
    @Test
    public void twoProvidersTipsScreenShowsTheTotalAndReturnsTheChosenPercent() {
        Activity tips = mirrorTipsFor(TWO_PROVIDERS_INVOICE);
        assertEquals(MirrorTipsActivity.class, tips.getClass());
        driver.assertShows("100.00");
        driver.tap(tips.findViewById(R.id.btn_tip_15));
        // The 15 button returns the percentage itself, 15.0, under tipValue. The default of 0
        // makes a missing extra fail the assertion.
        assertEquals(15.0, shadowOf(tips).getResultIntent().getDoubleExtra("tipValue", 0), 0.001);
    }

    /**
     * A lone point is refused as a custom tip and the screen stays open. A real amount, 7.5, is
     * returned under the same tipValue extra.
     */
    @Test
    public void aLoneDecimalPointAsCustomTipKeepsTheTipsScreenForAnAmount() {
        Activity tips = mirrorTipsFor(TWO_PROVIDERS_INVOICE);
        assertEquals(MirrorTipsActivity.class, tips.getClass());
        EditText custom = tips.findViewById(R.id.et_mirror_custom_tip);
        custom.setText(".");
        driver.tap(tips.findViewById(R.id.btn_tip_custom));
        assertFalse(tips.isFinishing());
        custom.setText("7.5");
        driver.tap(tips.findViewById(R.id.btn_tip_custom));
        assertEquals(7.5, shadowOf(tips).getResultIntent().getDoubleExtra("tipValue", 0), 0.001);
    }

    /**
     * The picker lists the centers from the employees endpoint. Choosing one asks Dart for
     * center_change, and Dart answers with updateCenterChange carrying new credentials. The app
     * then saves the new center id and the bearer-prefixed token, and after the reload it reaches
     * the appointment list.
     */
    @Test
    public void centerPickerListsTheCentersAndAppliesTheOneChosenWithDartsToken() throws Exception {
        backend.load(new java.io.File("example/data"));
        backend.answer("GET", "/v1/employees/u1/centers", 200, "{\"centers\":[{\"id\":\"c2\",\"name\":\"Uptown\"}]}");
        backend.answer("GET", "/api/Client/CurrentCenterTime", 200, "{\"current_center_time\":\"2026-12-16T10:00:00\"}");
        backend.answer("GET", "/api/Centers/c2", 200, "{\"Center\":{\"Id\":\"c2\",\"Name\":\"Uptown\",\"TimeZoneId\":1,\"CurrencyId\":148}}");
        // The second center's settings: those of the example's first.
        for (String path : new String[]{"api/Centers/c1/InvoiceSettings", "api/Centers/c1/Settings",
                "api/Centers/c1/GeneralSettings", "api/Centers/c1/GuestSettings", "api/Centers/c1/TaxGroups"}) {
            // Each c1 settings path is answered for c2 with the same example file, read from
            // example/data/GET under that path.
            backend.answer("GET", path.replace("c1", "c2"), 200, new String(java.nio.file.Files.readAllBytes(
                    new java.io.File("example/data/GET/" + path + ".json").toPath())));
        }
        logIn();
        // Outside the center's geofence, "change center" opens the picker.
        driver.tap(open(GeofencingExit.class, null).findViewById(R.id.tv_change_center));
        driver.settle(Duration.ofSeconds(3), null);
        Activity picker = driver.front();
        assertEquals(V1CentersSelectionActivity.class, picker.getClass());
        driver.assertShows("Uptown");
        driver.tap(firstRow(picker.findViewById(R.id.rv_locations_list)));
        driver.settle(Duration.ofSeconds(3), null);
        assertTrue(sentToDart("center_change"));

        // No token_type is given, yet the saved token gains the bearer prefix.
        send("updateCenterChange", "{\"isFromV2\":false,\"token_resp\":{\"credentials\":{\"access_token\":\"token-2\","
                + "\"refresh_token\":\"refresh-2\",\"signalr_token\":\"signalr-2\"}}}");
        assertEquals("c2", PreferenceUtil.getString("CenterId", null));
        assertEquals("bearer token-2", SecurePreferences.getInstance().getString("access_token"));
        driver.settle(Duration.ofSeconds(3), null);
        // Settle and runFor are used together to give the reload enough time before waiting for
        // home.
        driver.runFor(Duration.ofSeconds(9));
        driver.waitForHome();
        assertEquals(AppointmentListNewActivity.class, driver.front().getClass());
    }

    /**
     * A saved fence of radius 250 is shown in meters. Disabling it posts Enable false and removes
     * the saved center coordinates.
     */
    @Test
    public void geofenceSetupSwitchesTheSavedFenceOff() {
        backend.answer("POST", "/api/Centers/Geofence", 200, "{\"CenterId\":\"c1\",\"IsEnabled\":false}");
        logIn();
        PreferenceUtil.getPreferences().edit().putFloat("CenterLatitude", 1f).putFloat("CenterLongitude", 2f)
                .putFloat("GeofenceRadius", 250f).apply();
        Activity setup = open(GeofencingActivity.class, null);
        driver.assertShows("250 m");
        driver.tap(setup.findViewById(R.id.btn_disable));
        driver.settle(Duration.ofSeconds(3), null);
        assertTrue(driver.sent("POST", "/api/Centers/Geofence").body.contains("\"Enable\":false"));
        assertFalse(PreferenceUtil.getPreferences().contains("CenterLatitude"));
    }

    /**
     * Center settings turn on the new guest profile. The banner pager then holds two pages: the
     * info page and that one new screen.
     */
    @Test
    public void bannerShowsTheCentersNewScreensAndUpgradeTurnsThemOn() {
        backend.answer("GET", SETTINGS_ALL, 200, "{\"general\":{\"fresh_chat_config\":{\"enabled\":false}}}");
        backend.answer("GET", "/api/Centers/c1/Settings", 200, "{\"Settings\":{\"enable_cytevik_mobile_v2_guest_profile\":true}}");
        logIn();
        send("is_v1_settings_loaded", "{\"is_center_change\":false}");
        Activity banner = open(BannerDialogActivity.class, null);
        // The info page and the one new screen the center has.
        assertEquals(2, ((ViewPager) banner.findViewById(R.id.viewpager)).getAdapter().getCount());
        driver.assertShows(banner.getString(R.string.banner_upgrade_info), banner.getString(R.string.banner_guest_profile_tab));

        // Upgrading needs the confirm dialog. Accepting saves the guest-profile flag, tells Dart
        // through update_guest_profile_v2_switch, and finishes with result code 1056 and
        // should_update set.
        driver.tap(banner.findViewById(R.id.upgradeTodayBtn));
        driver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        driver.settle(Duration.ofSeconds(2), null);
        assertTrue(PreferenceUtil.getBoolean("is_v2_guest_profile_enable", false));
        assertTrue(sentToDart("update_guest_profile_v2_switch"));
        assertEquals(1056, shadowOf(banner).getResultCode());
        assertTrue(shadowOf(banner).getResultIntent().getBooleanExtra("should_update", false));
        assertTrue(banner.isFinishing());
    }

    /**
     * Each bridge flag is checked where the app reads it. The mirroring switch is a saved
     * preference, and infoUpdates sets the selected register's name in the session.
     */
    @Test
    public void bridgeFlagsReachWhereTheAppReadsThemAndCloseScreensClosesSettings() {
        backend.answer("GET", SETTINGS_ALL, 401, null);
        logIn();
        driver.play("update_mirroring_broadcast_switch", "{\"is_on\":true}");
        assertTrue(PreferenceUtil.getBoolean("tab_to_tab_mirroring", false));
        driver.play("infoUpdates", "{\"cashRegisterId\":\"r1\",\"cashRegisterName\":\"Front Desk\"}");
        assertEquals("Front Desk", AppSession.getInstance().getSelectedClient().getName());

        // Offline, a refused request asks the Dart side for no new token.
        driver.play("update_app_offline_mode", "{\"is_enabled\":true}");
        send("is_v1_settings_loaded", "{\"is_center_change\":false}");
        assertEquals("bearer token-1", driver.sent("GET", SETTINGS_ALL).authorization);
        assertFalse(sentToDart("renewToken"));
        driver.play("update_app_offline_mode", "{\"is_enabled\":false}");

        send("launchSettingsScreen", "{}");
        Activity settings = driver.front();
        assertEquals(SettingsActivity.class, settings.getClass());
        // A closeScreens call from Dart finishes the settings screen opened through the bridge.
        driver.play("closeScreens", null);
        assertTrue(settings.isFinishing());
    }

    /**
     * A successful SSO login answers 1. It saves the token with the bearer prefix, the user id,
     * and the identity server URL.
     */
    @Test
    public void ssoLoginAndPinSwitchSaveTheNewUsersTokens() {
        DartExecutor.Reply sso = driver.play("sso_login", "{\"is_token_success\":true,\"user_access_token\":\"sso-1\","
                + "\"refresh_token\":\"refresh-sso\",\"ids_auth\":\"https://ids.test/\",\"user_info\":{\"user\":{\"id\":\"u5\","
                + "\"user_name\":\"bo\",\"center_id\":\"c1\",\"role_name\":\"Manager\",\"time_zone_id\":1},"
                + "\"additional_info\":{\"api_url\":\"" + backend.url() + "\",\"signalr_token\":\"signalr-sso\"}}}");
        assertEquals(1, sso.value());
        assertEquals("bearer sso-1", SecurePreferences.getInstance().getString("access_token"));
        assertEquals("u5", PreferenceUtil.getString("userId", null));
        assertEquals("https://ids.test/", PreferenceUtil.getString("IDS_URL_KEY", null));

        // Another employee signs in by PIN: the device is deregistered under the old token first.
        driver.play("update_pin_login_info_data", "{\"token_resp\":{\"credentials\":{\"token_type\":\"bearer\","
                + "\"access_token\":\"token-7\",\"refresh_token\":\"refresh-7\",\"signalr_token\":\"signalr-7\","
                + "\"user\":{\"id\":\"u7\",\"username\":\"cy\",\"center_id\":\"c1\",\"role\":\"Manager\"}}}}");
        // Deregistering the device is sent with the SSO token, before token-7 replaces it.
        assertEquals("bearer sso-1", driver.sent("POST", "/api/Client/DeregisterPushNotification").authorization);
        assertEquals("bearer token-7", SecurePreferences.getInstance().getString("access_token"));
        assertEquals("u7", PreferenceUtil.getString("userId", null));
    }

    /**
     * A custom URL that does not parse is refused with a toast. A valid one is saved as base_url,
     * switches the environment to CUSTOM, and restarts at the splash.
     */
    @Test
    public void configurationScreenRefusesABadCustomUrlAndRestartsOnTheOneSaved() {
        Activity config = open(ConfigurationActivity.class, null);
        driver.tap(config.findViewById(R.id.rb_custom));
        EditText url = config.findViewById(R.id.et_custom_api_url);
        url.setText("not a url");
        driver.tap(config.findViewById(R.id.btn_save));
        driver.assertShows(RuntimeEnvironment.getApplication().getString(R.string.toast_enter_valid_url));

        url.setText(backend.url());
        driver.tap(config.findViewById(R.id.btn_save));
        driver.settle(Duration.ofSeconds(1), null);
        assertEquals(backend.url(), PreferenceUtil.getString("base_url", null));
        assertEquals(EnvironmentType.CUSTOM, ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType());
        assertEquals(SplashActivity.class, driver.front().getClass());
    }

    /**
     * Declining the terms and confirming sends logout_user to Dart. It also deregisters the device
     * while the token-1 session is still stored.
     */
    @Test
    public void decliningTheTermsLogsOutThroughDartAndDeregistersTheDevice() {
        backend.answer("POST", "/api/Client/DeregisterPushNotification", 200, "{\"IsDeRegistered\":true}");
        logIn();
        Activity terms = open(TermsAndConditionsActivity.class, new Intent().putExtra("title", "Terms")
                .putExtra("pathUrl", "https://terms.test/t"));
        driver.tap(terms.findViewById(R.id.bt_decline));
        driver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        driver.settle(Duration.ofSeconds(3), null);
        assertTrue(sentToDart("logout_user"));
        assertEquals("bearer token-1", driver.sent("POST", "/api/Client/DeregisterPushNotification").authorization);
    }

    /**
     * Each screen is opened and then finished in turn. Each open therefore checks a screen that is
     * in front on its own.
     */
    @Test
    public void aboutUpdateTermsPasscodeAndVirtualLinkScreens() throws Exception {
        backend.answer("PUT", "/v1/appointments/g1/virtual_session_links", 200, "{\"success\":true}");
        backend.answer("POST", "/v1/employees/tandc", 200, "{\"success\":false,\"error\":{\"message\":\"Terms changed, read again\"}}");
        backend.load(new java.io.File("example/data"));
        logIn();
        driver.openHome();
        driver.tapDrawerItem("About");
        Activity about = driver.front();
        assertEquals(AboutActivity.class, about.getClass());
        // The about screen shows the app's version.
        driver.assertShows("4.15.4");
        driver.tap(about.findViewById(R.id.ll_about_privacy_policy));
        driver.settle(Duration.ofSeconds(1), null);
        assertEquals(WebViewActivity.class, driver.front().getClass());
        driver.assertShows("Privacy Policy");
        driver.front().finish();
        about.finish();

        Activity update = open(UpdateActivity.class, new Intent().putExtra("message", "Version 5 is required"));
        driver.assertShows("Version 5 is required");
        update.finish();

        Activity terms = open(TermsAndConditionsActivity.class, new Intent().putExtra("title", "Terms")
                .putExtra("pathUrl", "https://terms.test/t"));
        driver.tap(terms.findViewById(R.id.cb_terms_and_conditions));
        driver.tap(terms.findViewById(R.id.bt_accept));
        driver.settle(Duration.ofSeconds(3), null);
        // The accept request is only looked up here. The test then checks the message from the
        // answer, which reports success false with an error message.
        driver.sent("POST", "/v1/employees/tandc");
        driver.assertShows("Terms changed, read again");
        terms.finish();

        // Entering with no passcode shows one toast. A passcode that does not match shows another.
        Activity passcode = open(PasscodeActivity.class, null);
        driver.tap(passcode.findViewById(R.id.btn_enter));
        driver.assertShows(RuntimeEnvironment.getApplication().getString(R.string.toast_no_passcode));
        ((EditText) passcode.findViewById(R.id.et_passcode)).setText("9999");
        driver.tap(passcode.findViewById(R.id.btn_enter));
        driver.assertShows(RuntimeEnvironment.getApplication().getString(R.string.toast_passcode_failed));
        passcode.finish();

        // The links arrive as a string array. Saving from the toolbar sends both with a PUT, and
        // the assertion checks for the second one in the body.
        Activity links = open(EditVirtualAppointmentDetailsActivity.class, new Intent()
                .putExtra("from_appointment_details", true).putExtra("AppointmentGroupId", "g1")
                .putExtra("virtual_appointment_links", new String[]{"https://meet.test/e", "https://meet.test/s"}));
        driver.tap(links.findViewById(R.id.tv_toolbar_menu_item));
        driver.settle(Duration.ofSeconds(3), null);
        assertTrue(driver.sent("PUT", "/v1/appointments/g1/virtual_session_links").body.contains("https://meet.test/s"));

        // Offline, the no-internet screen stays until the connection is back, then starts over.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the no-internet screen waits. The local INTERNET_CONNECTED
        // broadcast, handled once the main looper idles, closes it and starts the splash.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity offline = open(NoInternetActivity.class, null);
        LocalBroadcastManager.getInstance(offline).sendBroadcast(new Intent("INTERNET_CONNECTED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The loaded session is a singleton of this JVM: the later tests start from a login.
        driver.play("logoutUser", null);
    }
}
