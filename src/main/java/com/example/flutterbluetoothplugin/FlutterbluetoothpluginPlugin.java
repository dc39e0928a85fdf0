/*
 * Connects the "flutterbluetoothplugin" method channel to the shared BluetoothManager, for both
 * the embedding lifecycle and the static registerWith path. On engine attach the channel goes to
 * the manager. Each activity attach or reattach stores the activity and registers the state
 * receiver, and each detach unregisters it and clears the activity. Dart calls arrive in
 * onMethodCall, which answers the version query directly and turns "GetBluetoothStatus" into a
 * permission check followed by an asynchronous status message.
 */
package com.example.flutterbluetoothplugin;

import android.app.Activity;
import android.os.Build;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/** FlutterbluetoothpluginPlugin */
public class FlutterbluetoothpluginPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    Activity activity;
    private MethodChannel channel;
    /**
     * Plugin registration.
     */
    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The channel name must match the one the Dart side opens.
        channel = new MethodChannel(flutterPluginBinding.getFlutterEngine().getDartExecutor(), "flutterbluetoothplugin");
        channel.setMethodCallHandler(this);
        BluetoothManager.shared().setChannel(this.channel);
    }
    /**
     * Older registration path; registrar.activity() can be null, and in that case no state
     * receiver is registered.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "flutterbluetoothplugin");
        FlutterbluetoothpluginPlugin instance = new FlutterbluetoothpluginPlugin();
        channel.setMethodCallHandler(instance);
        BluetoothManager.shared().setChannel(channel);
        instance.activity = registrar.activity();
        BluetoothManager.shared().setMyActivity(instance.activity);
        if (instance.activity != null) {
            BluetoothManager.shared().attachActivity();
        }
    }
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if (call.method.equals("GetBluetoothStatus")) {
            // The status itself arrives later as a "BluetoothStatusChange" call. This reply is
            // true even when permissions are missing and only the error map is sent.
            if (BluetoothManager.shared().validatePermissions()) {
                BluetoothManager.shared().getBluetoothStatus();
            }
            result.success(true);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // If the activity was already detached, the manager holds no activity here and deregister
        // does nothing.
        BluetoothManager.shared().deregister();
        BluetoothManager.shared().setChannel(null);
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
        BluetoothManager.shared().setMyActivity(activity);
        BluetoothManager.shared().attachActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // unregister from the current activity before dropping it
        BluetoothManager.shared().deregister();
        // While this is null, attachActivity and deregister do nothing until reattach supplies the
        // new activity.
        BluetoothManager.shared().setMyActivity(null);
    }
    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        activity = binding.getActivity();
        BluetoothManager.shared().setMyActivity(activity);
        BluetoothManager.shared().attachActivity();
    }
    @Override
    public void onDetachedFromActivity() {
        BluetoothManager.shared().deregister();
        BluetoothManager.shared().setMyActivity(null);
    }
}
