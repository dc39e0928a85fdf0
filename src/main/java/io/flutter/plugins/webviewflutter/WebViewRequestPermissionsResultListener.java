/*
 * Singleton that fans permission results out to registered listeners in insertion order, stopping
 * at the first that returns true. InAppWebViewChromeClient adds itself in its constructor, and
 * listeners stay registered until onDestroy empties the list.
 */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class WebViewRequestPermissionsResultListener implements PluginRegistry.RequestPermissionsResultListener {

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static volatile WebViewRequestPermissionsResultListener sSoleInstance = new WebViewRequestPermissionsResultListener();

    //private constructor.
    private WebViewRequestPermissionsResultListener() {
    }

    public static WebViewRequestPermissionsResultListener getInstance() {
        return sSoleInstance;
    }

    private List<PluginRegistry.RequestPermissionsResultListener> activityResultListeners = new ArrayList<>();

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // dispatch until a listener handles the result
        Iterator<PluginRegistry.RequestPermissionsResultListener> it = activityResultListeners.iterator();
        while (it.hasNext()) {
            if (it.next().onRequestPermissionsResult(requestCode, permissions,grantResults)) {
                break;
            }
        }

        // Reports false whether or not a listener handled the result.
        return false;
    }

    void onDestroy() {
        activityResultListeners.clear();
    }

    public void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener rplugin) {
        // Adds rather than replaces; registering the same listener twice makes it run twice per
        // result.
        activityResultListeners.add(rplugin);
    }
}
