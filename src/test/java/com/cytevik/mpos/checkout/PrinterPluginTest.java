/*
 * Checks, under Robolectric, the printer plugin channel that the started app's Flutter engine
 * answers, and the printer picker reached from settings. Each test starts the local BackendServer
 * and the app through AppDriver, calls into the engine as Dart code would, lets the looper run,
 * and then reads the reply, the documents recorded by the printer library's Printer class, or the
 * saved preference.
 */
package com.cytevik.mpos.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.printer.devices.DevicesActivity;
import com.cytevik.mpos.start.AppDriver;
import com.cytevik.mpos.util.PreferenceUtil;
import com.epson.epos2.printer.Printer;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.BackendServer;

/** The printer plugin the Dart side calls on PosActivity's engine (job 9.8). */
@RunWith(RobolectricTestRunner.class)
public class PrinterPluginTest {
    private static final String PLUGIN = "Cytevik_Printer_Plugin";
    private BackendServer backend;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        driver = AppDriver.startApp(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
        // Dropping cached engines keeps the next test's app start from finding this test's engine.
        FlutterEngineCache.getInstance().clear();
    }

    @Test
    public void printReachesTheConnectedPrinter() {
        DartExecutor executor = driver.engine().getDartExecutor();
        // The reply is filled only once the engine's work runs, so the one-second runFor must come
        // before value() is read.
        DartExecutor.Reply status = executor.callFromDart(PLUGIN, "get_connection_status", null);
        driver.runFor(Duration.ofSeconds(1));
        assertEquals(true, status.value());

        // Counting first keeps the check independent of documents sent earlier in the JVM; this
        // print must add exactly one.
        int before = Printer.sentDocuments().size();
        Map<String, Object> args = new HashMap<>();
        args.put("printStr", "Receipt 1001\nTotal 25.00");
        DartExecutor.Reply printed = executor.callFromDart(PLUGIN, "print", args);
        driver.runFor(Duration.ofSeconds(1));
        assertEquals(true, printed.value());
        List<List<String>> sent = Printer.sentDocuments();
        assertEquals(before + 1, sent.size());
        // The last document's lines are joined with '|' so the receipt text is searched across all
        // of them; the failure message shows that document.
        assertTrue(sent.get(sent.size() - 1).toString(), String.join("|", sent.get(sent.size() - 1)).contains("Receipt 1001"));
    }

    @Test
    public void thePickerFromSettingsShowsThePrintersByNameAndSavesThePicked() {
        driver.logIn("u1");
        driver.engine().getDartExecutor().callFromDart(AppDriver.BRIDGE, "launchSettingsScreen", null);
        driver.settle(Duration.ofSeconds(5), null);
        driver.tap(driver.front().findViewById(R.id.ll_printers));
        driver.settle(Duration.ofSeconds(2), null);
        assertEquals(DevicesActivity.class, driver.front().getClass());
        driver.assertShows("Star Micronics", "Epson Bluetooth", "Epson wired");

        RecyclerView groups = driver.front().findViewById(R.id.devices_rv_paired);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so each tap
        // is followed by a wait that lets the list lay out the expanded group before its holders
        // are read.
        driver.tap(groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_device_cv));
        driver.runFor(Duration.ofSeconds(1));
        driver.assertShows("Epson TM-m30", "Epson TM-T88VI");
        driver.tap(groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_device_cv));
        driver.runFor(Duration.ofSeconds(1));
        // The nested list inside the expanded group at position 2; its first row is the printer
        // picked.
        RecyclerView wired = groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_available_printers);
        driver.tap(wired.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_name_view));
        driver.runFor(Duration.ofSeconds(2));
        // The printer is saved under its model's name, which the next start reconnects by.
        assertEquals("EPSON_WIRED", PreferenceUtil.getString("connectedPrinter", null));
    }
}
