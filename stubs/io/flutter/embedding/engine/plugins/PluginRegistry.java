// Stand-in for Flutter's engine plugin registry (Flutter is not served): adds plugins to the
// engine, and hands the activity the engine is attached to to the ActivityAware ones.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.LinkedHashMap;
import java.util.Map;

public class PluginRegistry {
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;
    private Activity activity;

    public PluginRegistry(android.content.Context context, FlutterEngine engine) {
        binding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), engine);
    }

    public void add(FlutterPlugin plugin) {
        if (has(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
        if (activity != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding());
        }
    }

    public boolean has(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.containsKey(pluginClass);
    }

    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.get(pluginClass);
    }

    /** Stand-in only: the FlutterFragment attaches the engine to its activity (null detaches). */
    public void attachToActivity(Activity newActivity) {
        if (activity == newActivity) {
            return;
        }
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                if (activity != null) {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
            }
        }
        activity = newActivity;
        if (activity != null) {
            for (FlutterPlugin plugin : plugins.values()) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onAttachedToActivity(activityBinding());
                }
            }
        }
    }

    /** Stand-in only: detaches the plugins from this activity if they are attached to it. */
    public void detachFromActivity(Activity oldActivity) {
        if (activity == oldActivity) {
            attachToActivity(null);
        }
    }

    public void removeAll() {
        attachToActivity(null);
        for (FlutterPlugin plugin : plugins.values()) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }

    private ActivityPluginBinding activityBinding() {
        final Activity current = activity;
        return () -> current;
    }
}
