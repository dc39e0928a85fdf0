package com.example.flutterbluetoothplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** The Bluetooth status plugin as the Dart side asks it on "flutterbluetoothplugin". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterbluetoothpluginPluginTest {
    private static final String CHANNEL = "flutterbluetoothplugin";

    @Before
    public void freshManager() throws ReflectiveOperationException {
        // The manager is a process-wide singleton holding the adapter of the test that made it.
        Field shared = BluetoothManager.class.getDeclaredField("_shared");
        shared.setAccessible(true);
        shared.set(null, null);
    }

    private DartExecutor attach() {
        FlutterEngine engine = new FlutterEngine(ApplicationProvider.getApplicationContext());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        engine.getPlugins().attachToActivity(activity);
        return engine.getDartExecutor();
    }

    @Test
    public void reportsWhetherBluetoothIsOn() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DartExecutor dart = attach();

        assertEquals(true, dart.callFromDart(CHANNEL, "GetBluetoothStatus", null).value());
        shadowOf(Looper.getMainLooper()).idle();

        Map<?, ?> status = (Map<?, ?>) last(dart.sent()).arguments;
        assertEquals(true, status.get("bluetoothOn"));
    }

    @Test
    public void withoutBluetoothPermissionItSendsTheSettingsError() {
        DartExecutor dart = attach();

        dart.callFromDart(CHANNEL, "GetBluetoothStatus", null);
        shadowOf(Looper.getMainLooper()).idle();

        Map<?, ?> status = (Map<?, ?>) last(dart.sent()).arguments;
        assertTrue(status.containsKey("error"));
        assertEquals("check settings to connect bluetooth", ((Map<?, ?>) status.get("error")).get("message"));
    }

    private static DartExecutor.Sent last(List<DartExecutor.Sent> sent) {
        DartExecutor.Sent found = null;
        for (DartExecutor.Sent s : sent) {
            if (s.channel.equals(CHANNEL) && s.method.equals("BluetoothStatusChange")) {
                found = s;
            }
        }
        assertTrue("BluetoothStatusChange was not sent", found != null);
        return found;
    }
}
