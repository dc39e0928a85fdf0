/*
 * Singleton that fans activity results out to registered listeners in insertion order, stopping at
 * the first that returns true. The chrome client registers itself on construction, and the list is
 * emptied only by onDestroy.
 */
package io.flutter.plugins.webviewflutter;

import android.content.Intent;

import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class WenViewActivityResultListener implements PluginRegistry.ActivityResultListener {

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static volatile WenViewActivityResultListener sSoleInstance = new WenViewActivityResultListener();

    //private constructor.
    private WenViewActivityResultListener() {
    }

    public static WenViewActivityResultListener getInstance() {
        return sSoleInstance;
    }

    private List<PluginRegistry.ActivityResultListener> activityResultListeners = new ArrayList<>();

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        // dispatch until a listener handles the result
        Iterator<PluginRegistry.ActivityResultListener> it = activityResultListeners.iterator();
        while (it.hasNext()) {
            if (it.next().onActivityResult(requestCode, resultCode, data)) {
                break;
            }
        }

        // Reports false whether or not a listener handled the result.
        return false;
    }

    void onDestroy() {
        activityResultListeners.clear();
    }

    /**
     * Adds rather than replaces; a listener registered twice is called twice per result.
     */
    public void activityResultListeners(PluginRegistry.ActivityResultListener rplugin) {
        activityResultListeners.add(rplugin);
    }
}
