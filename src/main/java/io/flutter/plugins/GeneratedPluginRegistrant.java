package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's Flutter plugins, registered on each new engine (the file Flutter's tool generates for
 * an app). The card-reader plugin on the channel "zenotistripeterminal" is app.terminal's; the
 * Bluetooth status plugin is on "flutterbluetoothplugin"; SignalR, local auth and time conversion
 * are on "com.cytevik.mpos/signalr", "localauthplugin" and "time_conversion".
 */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine engine) {
        engine.getPlugins().add(new app.terminal.StripeTerminalPlugin());
        engine.getPlugins().add(new com.example.flutterbluetoothplugin.FlutterbluetoothpluginPlugin());
        engine.getPlugins().add(new signalr.SignalRPlugin());
        engine.getPlugins().add(new localauth.LocalAuthPlugin());
        engine.getPlugins().add(new timeconversion.TimeConversionPlugin());
    }
}
