/*
 * Hosts a PxWebView inside a TouchForwardLayout and connects it to a weakly held WebViewCallback.
 * JavaScript in the page calls postMessage, which goes to the callback. Forwarded touches go to
 * onTouchAt, and its answer decides whether the web view takes focus. A static list of open view
 * types makes only the most recent controller react to the back key, where it first moves back
 * through the page history and then asks the callback to close. attachActivity registers the
 * controller for activity lifecycle events, and destroy2 undoes the registration, the attachment
 * and the list entry.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import com.brasario.px.mobile.tracker.LifecycleRegistry;
import com.brasario.px.mobile.tracker.TrackerEvent;
import com.brasario.px.mobile.tracker.TrackingListener;
import com.brasario.px.mobile.internal.PxUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class WebViewController implements TouchListener {
    interface WebViewCallback {

        enum ViewType {EDITOR,ENGAGEMENT}
        void onPostMessage(String payload);
        void onClose();
        boolean onTouchAt(int action,float rawX,float rawY);
    }
    /**
     * Shared by every controller: the constructor appends its type and destroy2 removes the first
     * equal entry, so the last element is the newest open view.
     */
    static List<WebViewCallback.ViewType> activeViewTypes;

    private final String interfaceName;
    private TouchForwardLayout container;
    private WeakReference<PxWebView> webViewRef;
    private WeakReference<WebViewCallback> callback;
    private final WebViewCallback.ViewType type;
    private final Logger logger;
    private WeakReference<Activity> activityRef;
    private final List<TrackingListener> trackers = new ArrayList<>();
    private final Rect visibleRect = new Rect();

    WebViewController(TouchForwardLayout container, PxWebView webView, String interfaceName, Logger logger, WebViewCallback.ViewType type) {
        // When context was null, no views exist and the view-related methods later do nothing, but
        // the type is still recorded.
        if (null != container && null != webView) {
            container.setListener(this);
            webView.attach(this,interfaceName);
            container.addView(webView);
            this.container = container;
            this.webViewRef = new WeakReference<>(webView);
        }
        this.logger = logger;
        this.interfaceName = interfaceName;
        this.type = type;
        if(WebViewController.activeViewTypes == null) {
            WebViewController.activeViewTypes = new ArrayList<>();
        }
        // Two open controllers of the same type put the type in the list twice.
        WebViewController.activeViewTypes.add(this.type);
        this.trackers.add(this);

    }

    @Override
    public String getTypeName() {
        return this.type.name();
    }

    @Override
    public boolean onBackPressed(KeyEvent event) {

        if(this.webViewRef != null &&
                webViewRef.get() != null &&
                event != null &&
                event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                this.type == WebViewController.activeViewTypes.get(WebViewController.activeViewTypes.size()-1)) {
            // Page history is used first; onClose is called only when there is nothing to go back
            // to.
            if(webViewRef.get().canGoBack()) {
                webViewRef.get().goBack();
                return true;
            }
            else if(callback != null &&
                    callback.get() != null) {
                callback.get().onClose();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTrackerEvent(TrackerEvent trackerEvent) {

    }

    @Override
    public void onMenuItemSelected(int featureId, MenuItem item) {

    }

    void attachActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // The trackers list holds only this controller, so it receives the activity's lifecycle
        // and key events.
        LifecycleRegistry.register(activity,this.trackers);
    }

    void clearCallback() {
        if (callback != null && callback.get() != null) {
            // After clearing, postMessage and touch handling no longer reach the callback.
            callback.clear();
        }
    }
    /**
     * The JavaScript interface, don't call directly, this is only used by the JS in the HTML.
     */
    @JavascriptInterface
    public void postMessage(String message) {
        // The web view calls this through the JavaScript bridge; messages are dropped once the
        // callback is gone.
        if (null != this.callback && this.callback.get() != null && null != message) {
            this.callback.get().onPostMessage(message);
        }
    }

    void addView(View view) {
        if(this.container != null && view != null) {
            // Index 0 places the view beneath the web view in the frame.
            this.container.addView(view,0);
        }
    }

    void attachTo(ViewGroup hostView) {
        if(this.container != null && hostView != null) {
            hostView.addView(this.container);
        }
    }

    void setWebViewClient2(WebViewClient webViewClient) {
        if (this.webViewRef != null &&
                this.webViewRef.get() != null &&
                webViewClient != null) {
            webViewRef.get().setWebViewClient(webViewClient);
        }
    }

    @Override
    public boolean handleTouchEvent(MotionEvent event) {
        boolean pixelsConsumed = false;
        if(this.callback != null && this.callback.get() != null && event != null) {
            // The callback decides from screen coordinates whether the web view's content is under
            // the touch; without a callback the touch counts as not consumed.
            pixelsConsumed = this.callback.get().onTouchAt(event.getActionMasked(), event.getRawX(), event.getRawY());
        }
        if(event != null &&
                this.webViewRef != null &&
                this.webViewRef.get() != null &&
                this.activityRef != null &&
                this.activityRef.get() != null &&
                event.getAction() == MotionEvent.ACTION_DOWN) {
            View activeView = activityRef.get().getCurrentFocus();
            if(pixelsConsumed) {
                if(activeView != this.webViewRef.get()) {
                    // The keyboard for another field is hidden before focus moves to the web view;
                    // nothing happens if the web view is already focused.
                    PxUtils.hideKeyboard(activityRef.get());
                    this.webViewRef.get().requestFocus();
                }
            }
            else {
                this.webViewRef.get().clearFocus();
            }
            // A touch outside the content makes the web view unfocusable, so the host app's views
            // keep keyboard input.
            this.webViewRef.get().setFocusable(pixelsConsumed);
            this.webViewRef.get().setFocusableInTouchMode(pixelsConsumed);
        }

        return pixelsConsumed;
    }

    void setCallback(WebViewCallback callback) {
        if (null != callback) {
            // A null callback leaves the previous one in place; use clearCallback to drop it.
            this.callback = new WeakReference<>(callback);
        }
    }

    public void evaluateJavascript3(String javaCall) {
        if(this.webViewRef != null &&
                this.webViewRef.get() != null &&
                javaCall != null) {
            webViewRef.get().evaluateJavascript(javaCall, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    logger.info("onReceiveValue: " + s);
                }
            });
        }
    }

    /**
     * The container is detached before the web view is destroyed, and the JavaScript interface is
     * removed so the page can no longer call postMessage.
     */
    void destroy2() {
        this.detachFromParent();
        this.clearCallback();
        WebViewController.activeViewTypes.remove(this.type);
        if(this.activityRef != null &&
                this.activityRef.get() != null) {
            LifecycleRegistry.unregister(activityRef.get(), this);
        }
        if(this.webViewRef != null &&
                this.webViewRef.get() != null) {
            webViewRef.get().removeJavascriptInterface(interfaceName);
            webViewRef.get().destroy();
            webViewRef.clear();
        }
        container = null;
    }

    public void loadUrl2(String url) {
        if(this.webViewRef != null && this.webViewRef.get() != null) {
            this.webViewRef.get().loadUrl(url);
        }
    }

    void detachFromParent() {
        if (container != null) {
            ViewParent parentView = container.getParent();
            if (parentView instanceof ViewGroup) {
                ((ViewGroup) parentView).removeView(container);
            }
        }
    }

    Rect getVisibleRect() {
        if(this.webViewRef != null &&
                this.webViewRef.get() != null &&
                webViewRef.get().getGlobalVisibleRect(visibleRect)) {
            // Returns the same Rect object on every visible call, so callers should copy it before
            // keeping it; an empty Rect means not visible or no web view.
            return visibleRect;
        }
        return new Rect();
    }

    TouchForwardLayout getContainer() {
        if(container != null) {
            return container;
        }
        return null;
    }

    static class WebViewControllerFactory {

        WebViewController create(Context context, String interfaceName, Logger logger,
                                                WebViewCallback.ViewType type) {
            TouchForwardLayout container = null;
            PxWebView webView = null;
            // A null context gives a controller without views, and its view methods then do
            // nothing.
            if (null != context) {
                container = new TouchForwardLayout(context);
                webView = new PxWebView(context);
            }
            return new WebViewController(container,
                    webView,
                    interfaceName,
                    logger.subLog("webViewController"),
                    type);
        }
    }
}
