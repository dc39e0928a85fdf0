/*
 * Opens the receipt screen for invoice i1 and checks what its print button hands to Android's
 * print manager. setUp starts the backend and the app, logs in u1 and registers the invoice reply
 * before the test launches the screen. The test installs a proxy IPrintManager that records each
 * print call and then taps print. It inspects the recorded job name and document adapter, and lays
 * that adapter out on Letter paper to count its pages.
 */
package com.cytevik.mpos.checkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;
import android.print.IPrintManager;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.receipt.ReceiptPrintDocumentNewAdapter;
import com.cytevik.mpos.start.AppDriver;

import io.flutter.embedding.engine.FlutterEngineCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/**
 * Printing the receipt (job 9.7) in a class of its own: Robolectric has no print service or PDF natives, so the test
 * lends a print service and binds the print manager to the activity as a device does; that state stays in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class ReceiptPrintTest {
    private BackendServer backend;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        driver = AppDriver.startApp(backend);
        driver.logIn("u1");
        // The receipt screen loads this invoice, and its guest name is the text the test waits for
        // before printing.
        backend.answer("GET", "api/v2.0/Invoices/i1", 200, "{\"Invoice\":{\"Id\":\"i1\",\"InvoiceNumber\":\"1001\","
                + "\"Guest\":{\"Id\":\"g1\",\"FirstName\":\"Mia\",\"LastName\":\"Berg\"},\"Status\":4,"
                + "\"Price\":{\"CurrencyId\":148,\"Sales\":20,\"Tax\":2,\"Tip\":3,\"Final\":22,\"Discount\":0},"
                + "\"InvoiceServices\":[{\"AppointmentService\":{\"InvoiceItemId\":\"it1\",\"Quantity\":1,"
                + "\"Service\":{\"Id\":\"s1\",\"Name\":\"Deep Massage\"},\"Price\":{\"Sales\":20,\"Final\":22}}}],"
                + "\"Payments\":[{\"AmountPaid\":25,\"PaymentOption\":{\"PaymentMode\":0}}]}}");
    }

    @After
    public void tearDown() {
        backend.stop();
        FlutterEngineCache.getInstance().clear();
    }

    @Test
    public void printingTheReceiptHandsThePrintServiceAOnePageReceiptJob() {
        driver.play("launchReceiptScreen", "{\"invoiceId\":\"i1\"}");
        driver.settle(Duration.ofSeconds(10), null);
        Activity receipt = driver.front();
        driver.assertShows("Mia Berg");
        List<Object[]> jobs = new ArrayList<>();
        // Marks the package manager as supporting printing, as a device with a print framework
        // reports.
        shadowOf(receipt.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PRINTING, true);
        // Registers the proxy as the binder behind Context.PRINT_SERVICE, so the calls the print
        // manager makes into the system service land in the handler below.
        ShadowServiceManager.addBinderService(Context.PRINT_SERVICE, IPrintManager.class, (IPrintManager) Proxy.newProxyInstance(
                IPrintManager.class.getClassLoader(), new Class<?>[] {IPrintManager.class}, (proxy, method, args) -> {
                    // The first argument of print is the job name, and the second is the object
                    // whose mDocumentAdapter field the test reads.
                    if (method.getName().equals("print")) jobs.add(args);
                    // hashCode and equals are answered so the proxy can be stored and compared;
                    // every other call gets null back.
                    return method.getName().equals("hashCode") ? 0 : method.getName().equals("equals") ? proxy == args[0] : null;
                }));
        // Robolectric's activity context has the application as outer context; on a device the print manager is the activity's
        ReflectionHelpers.setField(receipt.getSystemService(Context.PRINT_SERVICE), "mContext", receipt);
        driver.tap(receipt.findViewById(R.id.ll_print_receipt));

        // One tap must give exactly one print job.
        assertEquals(1, jobs.size());
        assertEquals("Receipt", jobs.get(0)[0]);
        // The adapter is read by reflection from the recorded object's mDocumentAdapter field.
        PrintDocumentAdapter adapter = ReflectionHelpers.getField(jobs.get(0)[1], "mDocumentAdapter");
        assertEquals(ReceiptPrintDocumentNewAdapter.class, adapter.getClass());
        assertEquals("Demo", ((ReceiptPrintDocumentNewAdapter) adapter).centerName);
        // US Letter at 300 dpi with no minimum margins; the receipt must fit on one page of it.
        PrintAttributes letter = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                .setResolution(new PrintAttributes.Resolution("r", "300 dpi", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        List<PrintDocumentInfo> layouts = new ArrayList<>();
        // The adapter must report its layout before onLayout returns, because layouts is read
        // straight after this call.
        adapter.onLayout(null, letter, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                layouts.add(info);
            }
        }, null);
        assertEquals(1, layouts.get(0).getPageCount());
    }
}
