/*
 * Drives the card-reader and Bluetooth plugins through their Flutter method channels as the Dart
 * side would, against a backend server started for each test, then checks the calls the app sent
 * back to Dart. Every channel call goes through call, which idles the main looper so posted work
 * finishes before any assertion. lastSent and firstStatus then scan the Dart executor's record of
 * outgoing calls. Some plugin objects are process-wide singletons, so tests disconnect leftover
 * readers or reach into fields by reflection to control their state.
 */
package com.cytevik.mpos.readers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.cytevik.mpos.start.AppDriver;
import com.example.flutterbluetoothplugin.BluetoothManager;

import app.bluetooth.BluetoothCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.bluetooth.BluetoothController;
import app.device.DeviceManager;
import device.DeviceData;
import device.DeviceError;
import device.DeviceEvent;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import protocol.Result;
import standin.BackendServer;

/** The card-reader and Bluetooth plugins, called on their channels as the Dart side calls them. */
@RunWith(RobolectricTestRunner.class)
public class ReadersTest {
    /**
     * Channel name for every card-reader call and for the calls the app sends back on it.
     */
    private static final String READER = "zenotistripeterminal";
    /**
     * Started fresh in setUp and stopped in tearDown for each test.
     */
    private BackendServer backend;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // The app is started with this test's backend, so its calls reach the server started just
        // above.
        driver = AppDriver.startApp(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
        // Empties the process-wide engine cache, which outlives a single test, so this test's
        // engines are not left in it.
        FlutterEngineCache.getInstance().clear();
    }

    private DartExecutor.Reply call(String channel, String method, String json) {
        // A null json sends a null argument; otherwise the string is converted by
        // AppDriver.fromJson before the call.
        DartExecutor.Reply reply = driver.engine().getDartExecutor()
                .callFromDart(channel, method, json == null ? null : AppDriver.fromJson(json));
        // Runs everything posted to the main looper, so calls the plugin sends back from posted
        // work are recorded before the caller looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** The arguments of the last call the app sent to Dart on this channel under this name. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> lastSent(String channel, String method) {
        // Later matches overwrite earlier ones, so the most recent call wins; with no match this
        // stays null and the callers' get throws NullPointerException.
        Map<String, Object> last = null;
        for (DartExecutor.Sent sent : driver.engine().getDartExecutor().sent()) {
            if (sent.channel.equals(channel) && sent.method.equals(method)) {
                last = (Map<String, Object>) sent.arguments;
            }
        }
        return last;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void discoversConnectsAndTakesAPaymentOnTheReader() {
        // Location permission is granted before discovery is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        call(READER, "setInitialValues", "{\"baseUrl\":\"" + backend.url() + "\",\"authorization\":\"bearer t1\","
                + "\"centerId\":\"c1\",\"processorId\":\"p1\"}");
        // The call itself only replies true; the readers arrive in a separate onDeviceDiscovered
        // call.
        assertEquals(true, call(READER, "discoverAvaliableReaders", null).value());
        List<Map<String, Object>> readers = (List<Map<String, Object>>) lastSent(READER, "onDeviceDiscovered").get("readers");
        String serial = (String) readers.get(0).get("serialNumber");

        // The serial is sent lowercased, yet the connect event below is expected to carry it
        // exactly as discovered, so the match must ignore case.
        call(READER, "connectToReaderWithoutDiscovery", "{\"serialNumber\":\"" + serial.toLowerCase() + "\",\"locationId\":\"tml_1\"}");
        Map<String, Object> connected = lastSent(READER, "onDeviceConnect");
        assertEquals(true, connected.get("status"));
        assertEquals(serial, connected.get("serialNumber"));

        // The amount is a string, 12.50, and is expected back as 1250 in the intent and its
        // charge, that is, times 100.
        call(READER, "takePaymentFromReader", "{\"amount\":\"12.50\",\"tip\":\"0\",\"paymentResponse\":{\"ProcessorId\":\"p1\","
                + "\"TokenDetails\":{\"CurrencyCode\":\"USD\",\"StatementDescriptor\":\"Demo Spa\",\"Destination\":\"acct_1\"},"
                + "\"MetaData\":{\"InvoiceId\":\"inv-1\"}}}");
        // firstStatus returns the wanted text when it was sent at all, so this passes even if
        // other statuses came before or after it.
        assertEquals("presentCard", firstStatus("presentCard"));
        // The metaDeta value is a JSON string of the payment intent, which must mention both the
        // invoice id and the reader's serial.
        String paid = (String) lastSent(READER, "processPayment").get("metaDeta");
        assertTrue(paid, paid.contains("inv-1") && paid.contains(serial));
        JsonObject intent = JsonParser.parseString(paid).getAsJsonObject();
        assertEquals(1250, intent.get("amount").getAsInt());
        JsonObject charge = intent.getAsJsonObject("charges").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("succeeded", charge.get("status").getAsString());
        assertEquals(1250, charge.get("amount").getAsInt());
        assertEquals("POS_V2_Android", intent.getAsJsonObject("metadata").get("Screen").getAsString());
        // The reply value is a map whose reader entry carries the connected reader's serial.
        Map<String, Object> reader = (Map<String, Object>) ((Map<String, Object>) call(READER, "getConnectedReader", null).value()).get("reader");
        assertEquals(serial, reader.get("serialNumber"));
    }

    private String firstStatus(String wanted) {
        List<Object> statuses = new ArrayList<>();
        for (DartExecutor.Sent sent : driver.engine().getDartExecutor().sent()) {
            if (sent.method.equals("onPaymentViewStatus")) {
                statuses.add(((Map<?, ?>) sent.arguments).get("paymentStatus"));
            }
        }
        // Returning the wanted string makes the caller's assertEquals pass; otherwise the list's
        // text appears in the failure message, showing every status that was seen.
        return statuses.contains(wanted) ? wanted : statuses.toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void abortWithNothingRunningSendsTheAbortedError() {
        // No reader is connected and no payment started, yet an error with code 1000 is still
        // expected.
        call(READER, "abortTransactionAndClose", null);
        Map<String, Object> error = (Map<String, Object>) lastSent(READER, "error").get("error");
        assertEquals("Transaction was aborted and no payment was collected.", error.get("localizedDescription"));
        assertEquals(1000, error.get("code"));
    }

    @Test
    public void bluetoothStatusIsSentBackOnTheChannel() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);
        // The manager is one per process and keeps the adapter of the test that made it.
        Field shared = BluetoothManager.class.getDeclaredField("_shared");
        Field adapter = BluetoothManager.class.getDeclaredField("bluetoothAdapter");
        shared.setAccessible(true);
        adapter.setAccessible(true);
        // _shared is read as a static field through get(null), and the Robolectric shadow of that
        // instance's adapter is switched on so GetBluetoothStatus sees Bluetooth enabled.
        shadowOf((BluetoothAdapter) adapter.get(shared.get(null))).setEnabled(true);
        // The reply is true on its own; the actual state comes back in a BluetoothStatusChange
        // call.
        assertEquals(true, call("flutterbluetoothplugin", "GetBluetoothStatus", null).value());
        Map<String, Object> status = lastSent("flutterbluetoothplugin", "BluetoothStatusChange");
        // The whole map is the failure message, so an error entry in place of bluetoothOn is
        // shown.
        assertEquals(String.valueOf(status), true, status.get("bluetoothOn"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bluetoothStatusWithoutPermissionSendsTheSettingsError() {
        // No Bluetooth permission is granted in this test, so the reply is still true but the
        // status change carries the settings error.
        assertEquals(true, call("flutterbluetoothplugin", "GetBluetoothStatus", null).value());
        Map<String, Object> error = (Map<String, Object>) lastSent("flutterbluetoothplugin", "BluetoothStatusChange").get("error");
        assertEquals("check settings to connect bluetooth", error.get("message"));
    }

    /** Sets the plugin up, discovers the simulated reader and connects to it; its serial. */
    @SuppressWarnings("unchecked")
    private String connectTheReader() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        call(READER, "setInitialValues", "{\"baseUrl\":\"" + backend.url() + "\",\"authorization\":\"bearer t1\","
                + "\"centerId\":\"c1\",\"processorId\":\"p1\"}");
        // The SDK's terminal is one per process: a reader an earlier test connected is still connected.
        call(READER, "disconnectReader", null);
        // Only the onDeviceDiscovered call matters here, not the reply.
        call(READER, "discoverAvaliableReaders", null);
        List<Map<String, Object>> readers = (List<Map<String, Object>>) lastSent(READER, "onDeviceDiscovered").get("readers");
        String serial = (String) readers.get(0).get("serialNumber");
        // Unlike the payment test, the serial is sent exactly as discovered.
        call(READER, "connectToReaderWithoutDiscovery", "{\"serialNumber\":\"" + serial + "\",\"locationId\":\"tml_1\"}");
        return serial;
    }

    @Test
    public void aCardIsReadAndSavedOnlyFromAConnectedReader() {
        connectTheReader();
        call(READER, "readCardSource", null);
        String card = (String) lastSent(READER, "cardSourceData").get("data");
        // The card data string must show a succeeded result, a card ending in 4242 and off-session
        // use.
        assertTrue(card, card.contains("SUCCEEDED") && card.contains("4242") && card.contains("off_session"));

        // After a successful disconnect the same read must fail with the not-connected error.
        assertEquals(true, call(READER, "disconnectReader", null).value());
        call(READER, "readCardSource", null);
        assertEquals("Not connected to a reader", lastSent(READER, "readCardSourceFailed").get("error"));
    }

    @Test
    public void askingForAnotherReaderWhileOneIsConnectedNamesBoth() {
        String serial = connectTheReader();
        // A different serial is asked for while one reader is still connected, which yields
        // connectFailure and no second connection.
        call(READER, "connectToReader", "{\"processorId\":\"p1\",\"serialNumber\":\"CHB20OTHER0002\","
                + "\"cardReaderPk\":\"5\",\"locationId\":\"tml_1\"}");
        Map<String, Object> failure = lastSent(READER, "connectFailure");
        assertEquals("multipleReaders", failure.get("failure"));
        assertEquals(serial, failure.get("oldReader"));
        assertEquals("CHB20OTHER0002", failure.get("newReader"));
        // Disconnects so the connected reader does not carry into later tests.
        call(READER, "disconnectReader", null);
    }

    @Test
    public void theDevicesConnectionReachesTheRegisteredListenerStartFirst() throws Exception {
        // Records each callback in the order it arrives.
        List<String> seen = new ArrayList<>();
        BluetoothCallback listener = new BluetoothCallback() {
            public void onStateChanged(int state) { seen.add("state " + state); }
            public void onMessage(String str) { seen.add(str); }
            public void onData(DeviceData data) { seen.add("data"); }
            public void onResult(Result result) { seen.add("result"); }
            public void onConnectionChanged(boolean isConnected) { seen.add("connected " + isConnected); }
            public void onEvent(DeviceEvent data, String str) { seen.add("event"); }
            public void onStart() { seen.add("start"); }
            public void onStop() { seen.add("stop"); }
            public void onError(DeviceError data) { seen.add("error"); }
        };
        // The one registration MposApplication.onCreate makes, here with a listener that records.
        DeviceManager.getInstance().setDevice(listener);
        // The controller's private handler is taken by reflection so messages can be posted
        // straight to it, as the Bluetooth side would.
        Field field = BluetoothController.class.getDeclaredField("handler");
        field.setAccessible(true);
        Handler device = (Handler) field.get(BluetoothController.getInstance());
        // These messages stay queued in posting order until the looper idles below.
        device.obtainMessage(1, 3, 0).sendToTarget();
        // A response frame with no command waiting for it.
        device.obtainMessage(2, new byte[]{2, 0, 2, 0, 0, 0}).sendToTarget();
        device.obtainMessage(1, 2, 0).sendToTarget();
        device.obtainMessage(5).sendToTarget();
        device.obtainMessage(11).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the start, the two connection changes and the stop reach the listener, in that
        // order; the unmatched frame and the remaining messages add nothing to the list.
        assertEquals(Arrays.asList("start", "connected true", "connected false", "stop"), seen);
    }
}
