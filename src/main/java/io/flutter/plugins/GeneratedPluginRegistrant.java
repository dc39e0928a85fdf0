package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's Flutter plugins, registered on each new engine (the file Flutter's tool generates for
 * an app). The card-reader plugin on the channel "zenotistripeterminal" is app.terminal's; the
 * Bluetooth status plugin is on "flutterbluetoothplugin".
 */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine engine) {
        engine.getPlugins().add(new app.terminal.StripeTerminalPlugin());
        engine.getPlugins().add(new com.example.flutterbluetoothplugin.FlutterbluetoothpluginPlugin());
    }
}
