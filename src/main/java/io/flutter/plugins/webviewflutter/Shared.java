/*
 * Static holders for the current Activity, Context and plugin binding, read by the chrome client
 * for permissions, intents and image decoding.
 */
package io.flutter.plugins.webviewflutter;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.PluginRegistry;

class Shared {
    static Activity activity;
    static Context context;
    static ActivityPluginBinding activityPluginBinding;
    static PluginRegistry.ActivityResultListener chromeClient;
}
