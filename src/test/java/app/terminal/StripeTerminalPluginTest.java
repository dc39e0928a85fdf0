/*
 * Each test gets a new Flutter engine with location permission granted, sends setInitialValues and
 * requires it to answer true, then resets the SDK. The tests call the plugin's methods through the
 * engine's DartExecutor as the Dart side would. They idle the main looper so the answers and the
 * plugin's own messages arrive, then read the replies or the messages the plugin sent back on the
 * same channel.
 */
package app.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.stripe.stripeterminal.Terminal;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** The card-reader plugin as the Dart side drives it on "zenotistripeterminal", on the simulated reader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StripeTerminalPluginTest {
    private static final String CHANNEL = "zenotistripeterminal";
    private DartExecutor dart;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted before any call, so that no reader step in these tests is held up by a missing
        // location permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        dart = new FlutterEngine(app).getDartExecutor();
        Map<String, Object> init = new HashMap<>();
        init.put("baseUrl", "http://127.0.0.1:1/");
        init.put("authorization", "Bearer t1");
        init.put("centerId", "c1");
        init.put("processorId", "p1");
        // Setup stops here unless the plugin accepts the initial values with true.
        assertEquals(true, dart.callFromDart(CHANNEL, "setInitialValues", init).value());
        idle();
        // The SDK and the manager live for the process: each test starts with no reader connected.
        dart.callFromDart(CHANNEL, "resetStripeSDK", null);
        idle();
    }

    private void connect() {
        Map<String, Object> connect = new HashMap<>();
        connect.put("processorId", "p1");
        // The SDK's simulated serial number, lowercased, so the connect goes to the simulated
        // reader.
        connect.put("serialNumber", Terminal.SIMULATED_SERIAL.toLowerCase());
        connect.put("cardReaderPk", "7");
        connect.put("locationId", "tml_1");
        dart.callFromDart(CHANNEL, "connectToReader", connect);
        idle();
    }

    @Test
    public void abortingWhileTheReaderWaitsForTheCardCollectsNoPayment() {
        connect();
        dart.callFromDart(CHANNEL, "takePaymentFromReader", payment("30.00"));
        // Runs one main-looper task at a time, so the abort goes out as soon as
        // cardPresentationType has been sent, while the reader still waits for a card; if that
        // message never comes, this loop does not end.
        while (!wasSent("cardPresentationType")) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        dart.callFromDart(CHANNEL, "abortTransactionAndClose", null);
        idle();

        Map<?, ?> reason = (Map<?, ?>) lastSent("failureReasonUpdated").arguments;
        assertEquals("Transaction was canceled", reason.get("reason"));
        // The key is read as metaDeta, the spelling the plugin sends; the detail text doubles as
        // the assertion's failure message.
        String detail = (String) ((Map<?, ?>) lastSent("processPayment").arguments).get("metaDeta");
        assertTrue(detail, !detail.contains("succeeded"));
    }

    @Test
    public void theConnectedReaderIsReportedUntilDisconnected() {
        connect();
        DartExecutor.Reply reader = dart.callFromDart(CHANNEL, "getConnectedReader", null);
        idle();
        // The reply is read only after idling, since its answer arrives through the looper.
        assertEquals("readerConnected", ((Map<?, ?>) reader.value()).get("status"));

        DartExecutor.Reply disconnected = dart.callFromDart(CHANNEL, "disconnectReader", null);
        idle();
        assertEquals(true, disconnected.value());
        DartExecutor.Reply none = dart.callFromDart(CHANNEL, "getConnectedReader", null);
        idle();
        assertEquals("noReaderConnected", ((Map<?, ?>) none.value()).get("status"));
    }

    @Test
    public void disconnectingWithNoReaderConnectedIsAnswered() {
        // With nothing connected the call must still be answered, and with true, so a Dart caller
        // awaiting it is not left waiting.
        DartExecutor.Reply disconnected = dart.callFromDart(CHANNEL, "disconnectReader", null);
        idle();
        assertTrue(disconnected.isAnswered());
        assertEquals(true, disconnected.value());
    }

    /**
     * Builds the arguments takePaymentFromReader reads: amount and tip as strings, and a
     * paymentResponse map holding TokenDetails and an empty MetaData map.
     */
    private Map<String, Object> payment(String amount) {
        HashMap<String, Object> details = new HashMap<>();
        details.put("CurrencyCode", "usd");
        details.put("StatementDescriptor", "Salon");
        details.put("Destination", "acct_1");
        HashMap<String, Object> response = new HashMap<>();
        response.put("TokenDetails", details);
        response.put("MetaData", new HashMap<String, String>());
        Map<String, Object> args = new HashMap<>();
        args.put("paymentResponse", response);
        args.put("amount", amount);
        args.put("tip", "0");
        return args;
    }

    private boolean wasSent(String method) {
        for (DartExecutor.Sent s : dart.sent()) {
            if (s.channel.equals(CHANNEL) && s.method.equals(method)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the latest matching message when several were sent, and fails the test, naming the
     * method, when none was.
     */
    private DartExecutor.Sent lastSent(String method) {
        DartExecutor.Sent found = null;
        for (DartExecutor.Sent s : dart.sent()) {
            if (s.channel.equals(CHANNEL) && s.method.equals(method)) {
                found = s;
            }
        }
        assertNotNull(method + " was not sent", found);
        return found;
    }

    /**
     * Twenty idles give work passed off the main thread and posted back a chance to run; the count
     * is a fixed bound, not a wait on any condition.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
