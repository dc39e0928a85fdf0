/*
 * Drives the app under Robolectric through an AppDriver wired to a BackendServer: the launcher's
 * splash must hand over to PosActivity and ask Dart for the login screen, a played login must
 * leave its tokens and settings in the stores the app reads, and a fitness push tapped before the
 * login must bring InstructorHomeActivity to the front once launch_appt_v1 is played. Each test
 * starts from an emptied FlutterEngineCache and a fresh backend, which tearDown stops. The two
 * push tests share one setup and differ only in whether is_v1_settings_loaded is played before
 * launch_appt_v1.
 */
package com.cytevik.mpos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;

import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity;
import com.cytevik.mpos.services.FCMPushReceiverService;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.SecurePreferences;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import standin.BackendServer;

/** The start: the application and the manifest's launcher, the splash, then the Flutter host. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer backend;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // An engine left in the cache by an earlier test could otherwise be picked up again.
        FlutterEngineCache.getInstance().clear();
        backend = BackendServer.start();
        // No output folder is given, unlike StartRunner's run.
        driver = new AppDriver(backend, null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void launcherSplashOpensPosWithTheLoginRoute() {
        Activity splash = driver.startLauncher();
        assertEquals("com.cytevik.mpos.view.SplashActivity", splash.getClass().getName());
        // Five seconds of run time let the splash move on, so front() is read only after the
        // handover.
        driver.runFor(Duration.ofSeconds(5));
        assertEquals("com.cytevik.mpos.screens.pos.PosActivity", driver.front().getClass().getName());
        boolean askedForLogin = false;
        // The flag is ORed over every message sent to Dart, so launchv2loginscreen counts wherever
        // it falls in the order.
        for (DartExecutor.Sent sent : driver.engine().getDartExecutor().sent()) {
            askedForLogin |= sent.method.equals("launchv2loginscreen");
        }
        assertTrue(askedForLogin);
    }

    @Test
    public void loginResponseSavesTheTokensWhereTheAppReadsThem() {
        driver.startLauncher();
        driver.runFor(Duration.ofSeconds(5));
        // The login is played only after the splash has handed over; its reply must carry 1 before
        // the stored values are checked.
        assertEquals(1, driver.logIn("u1").value());
        assertEquals("bearer token-1", SecurePreferences.getInstance().getString("access_token"));
        assertEquals("c1", PreferenceUtil.getString("CenterId", null));
        assertEquals(backend.url(), PreferenceUtil.getString("base_url", null));
    }

    /** A fitness push tapped before the login (its tap opens the splash, which opens the host's login), then the login. */
    private void tapAFitnessPushAndLogIn() throws Exception {
        // The example data gives the backend its answers before the settings answer below is set.
        backend.load(new File("example/data"));
        // The organisation has classes, so the instructor's screens open.
        backend.answer("GET", "/v1/organizations/settings/all", 200, "{\"general\":{\"enable_classes\":true,"
                + "\"fresh_chat_config\":{\"enabled\":false}},\"packages\":{},\"appointment_settings\":{\"max_service_duration\":240}}");
        // MessageType 156 with a MessageText is the push whose tap is meant to lead to the
        // instructor's screen.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("message", "{\"MessageType\":156,\"MessageText\":\"Cover Yoga at 8?\"}");
        // create() then startCommand() delivers the intent as one incoming message, with flags 0
        // and start id 1.
        Robolectric.buildService(FCMPushReceiverService.class, push).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The first posted notification is taken as the push's, and sending its content intent
        // stands for the user's tap.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        // The run time lets the tap's splash open the host's login before logIn is played.
        driver.runFor(Duration.ofSeconds(5));
        driver.logIn("u1");
    }

    /** Plays launch_appt_v1 and fails unless the push's screen, the instructor's, comes to the front. */
    private void launchApptV1OpensThePushsScreen() {
        driver.play("launch_appt_v1", "{}");
        // At most five rounds, each running two seconds and then settling for up to ten, stopping
        // early as soon as the instructor's screen is in front.
        for (int i = 0; i < 5 && !(driver.front() instanceof InstructorHomeActivity); i++) {
            driver.runFor(Duration.ofSeconds(2));
            driver.settle(Duration.ofSeconds(10), null);
        }
        // Checked after the loop, so five rounds without the screen fail here.
        assertEquals(InstructorHomeActivity.class, driver.front().getClass());
    }

    @Test
    public void aFitnessPushWithoutMessageTextStillPostsItsNotification() {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("message", "{\"MessageType\":133}");
        Robolectric.buildService(FCMPushReceiverService.class, push).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification must be posted for it.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aFitnessPushTappedBeforeTheLoginOpensItsScreenAfterIt() throws Exception {
        tapAFitnessPushAndLogIn();
        launchApptV1OpensThePushsScreen();
    }

    @Test
    public void aFitnessPushTappedBeforeTheLoginOpensItsScreenWhenTheSessionIsAlreadyLoaded() throws Exception {
        tapAFitnessPushAndLogIn();
        // The Dart side has the session loaded first, so launch_appt_v1 takes its loaded-session branch.
        assertEquals(1, driver.play("is_v1_settings_loaded", "{\"is_center_change\":false}").value());
        launchApptV1OpensThePushsScreen();
    }
}
