/*
 * Runs an in-app editor session: a deep-link intent is turned into an editor URL, the editor view
 * is shown over the current activity, and JSON messages pass both ways between the view and this
 * class. Messages coming in through onMessage switch the view-mapping modes, draw highlight
 * frames, start or stop DOM building and set the touch areas. Messages going out (scope_changed,
 * mapped, create_native_dom, preview_completed) are serialized by sendMessage and handed to the
 * view. The editor-mode flag in SdkState, the mapping flags, touchAreas and lastEditorUrl are the
 * session state. A session needs the editor enabled in config first, and onFlush ends it.
 */
package com.brasario.px.mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.brasario.px.mobile.internal.PxUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
class EditorManager extends Feature implements EditorUiCoordinator.EditorCallback, UIDelegate.Callback<JSONObject> {

    /**
     * Gets the params of each preview_engagement message; its answer decides whether that message
     * counts as handled.
     */
    private final JsonFilter previewFilter;
    private final String productKey;
    /**
     * Screen density; outgoing pixel rects are divided by it and incoming rects are multiplied by
     * it.
     */
    private final float density;
    private final EditorUiCoordinator editorView;
    private final String appVersion;
    private final UIDelegate uiDelegate;
    private final String bridgeType;

    /**
     * Read from the "enabled" key of the "editor" config; isReady also requires it.
     */
    private boolean editorEnabled = false;
    /**
     * Configured editor base URL; buildEditorUrl uses it to check a link's editorurl and falls
     * back to it.
     */
    private String editorUrl = null;
    /**
     * Pixel rects where touches belong to the editor; the touch_area message replaces the list and
     * onClear empties it.
     */
    private List<Rect> touchAreas = new ArrayList<>();
    /**
     * Set by the recording state; while true, touches outside touchAreas are consumed and used to
     * pick views.
     */
    private boolean mappingEnabled;
    /**
     * True only when the recording-state message carried a highlight style; it enables live
     * highlighting on touch actions other than up and cancel.
     */
    private boolean mapperEnabled = false;
    /**
     * URL of the current session; onNewIntent uses it to ignore a repeated link, and onFlush
     * clears it.
     */
    private String lastEditorUrl = null;

    EditorManager(Logger logger, ActivityTracker activityTracker, String productKey, JsonFilter previewFilter, String appVersion, float density, EditorUiCoordinator.EditorUiCoordinatorFactory factory, UIDelegate interactionTracker, String bridgeType) {
        super(logger.subLog("editor"), activityTracker);
        this.productKey = productKey;
        this.previewFilter = previewFilter;
        this.appVersion = appVersion;
        this.density = density;
        // The view is built with this feature's sub-logger, and this class registers as its
        // callback, so editor messages, touches and errors come back here.
        this.editorView = factory.create(this.logger);
        this.editorView.setCallback(this);
        this.uiDelegate = interactionTracker;
        this.bridgeType = bridgeType;
    }

    /**
     * Builds the feature from the SDK instance: the bridge type comes from the libraryInfo context
     * data and the app version from the package manager.
     */
    static FeatureFactory factory() {
        return new FeatureFactory() {
            @Override
            public Feature create(ProjectSettings settings, final BrasarioPX instanceApi, ActivityTracker activityTracker) {
                final ValueMap contextMap = instanceApi.contextData.getValueMap("libraryInfo");
                final String bridgeType = contextMap.getString("bridge");
                final Context context = instanceApi.getApplication();
                String version = null;
                try {
                    // Left null if the package is not found; buildEditorUrl then leaves appVer off
                    // the URL.
                    version = context.getPackageManager().getPackageInfo(context.getPackageName(), 128).versionName;
                } catch (PackageManager.NameNotFoundException ignored) {
                }

                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                EditorManager editor = new EditorManager(instanceApi.logger, activityTracker, instanceApi.productId, instanceApi.engagementListener,
                        version, metrics.density, new EditorUiCoordinator.EditorUiCoordinatorFactory(), instanceApi.interactionTracker, bridgeType);
                // Applies the initial config at once so that editorEnabled and editorUrl are set
                // before any intent arrives.
                editor.onConfigLoaded(settings, instanceApi);
                return editor;
            }
        };
    }

    /**
     * Does nothing when no screen is current. Otherwise it sends action scope_changed with the
     * screen name and class, and adds orientation only when an activity is available.
     */
    private void sendScopeChanged() {
        ScreenEventData screenData = SdkState.getInstance().currentScreen();
        if (screenData != null) {
            try {
                JSONObject message = new JSONObject();
                message.put("action", "scope_changed");
                message.put("status", true);
                JSONObject params = new JSONObject();
                params.put("screen_name", screenData.screenName());
                params.put("screen_class", screenData.screenClass());

                Context context = getCurrentActivity();
                if (context != null) {
                    params.put("orientation", context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
                }

                message.put("params", params);
                sendMessage(message);
            } catch (JSONException ignored) {
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void loadEditor(Activity activity) {
        // Called on each resume while in editor mode, so the view is shown again over whichever
        // activity is in front.
        this.editorView.showEditor(activity);
    }

    /**
     * A null message is dropped; otherwise its string form is logged and passed to the view.
     */
    private void sendMessage(JSONObject message) {
        if (message != null) {
            String messageStr = JSONObjectInstrumentation.toString(message);
            this.logger.info("message: " + messageStr);
            this.editorView.evaluateJavascript2(messageStr);
        }
    }

    @Override
    public void onClear() {
        touchAreas.clear();
    }

    /**
     * Returns whether the touch is consumed. A hit in any touch area means it belongs to the
     * editor. With no hit and mapping on, an up event picks the view under the finger and reports
     * it. Other events, except cancel, redraw the live highlight when mapperEnabled is set. With
     * no hit and mapping off, the result is false.
     */
    @Override
    public boolean onTouch(int action, float x, float y) {
        boolean touched = false;
        // An area with no non-negative coordinate counts as a hit
        for (Rect area : touchAreas) {
            // Once touched is true the check short-circuits for every remaining area; x is shifted
            // by the left edge of the editor bounds before the contains test.
            if (touched || !(area.left >= 0 || area.top >= 0 || area.right >= 0 || area.bottom >= 0)
                    || area.contains((int) x - this.editorView.getEditorBounds().left, (int) y)) {
                touched = true;
            }
        }

        if (!touched && this.mappingEnabled) {
            if (action == MotionEvent.ACTION_UP) {
                // The view lookup is asynchronous; the mapped message is sent from the callback,
                // after onTouch has already returned.
                this.uiDelegate.getViewAtPosition(new Point((int) x, (int) y), new UIDelegate.Callback<UIDelegate.TreeBuilder>() {
                    @Override
                    public void onResponse(UIDelegate.TreeBuilder tree) {
                        if (tree == null)
                            return;

                        try {
                            JSONObject message = new JSONObject();
                            message.put("action", "mapped");
                            message.put("status", true);
                            ValueMap params = new ValueMap();
                            params.put("viewElements", tree.build());
                            JSONObject messageParams = new JSONObject(JsonSerializer.INSTANCE.toJson(params));
                            Rect frame = tree.getFrame();
                            if (frame != null) {
                                JSONObject rect = new JSONObject();
                                // Pixel values become density-independent units, e.g. left 300 and
                                // right 400 at density 2.0 give x 150 and width 50.
                                rect.put("x", (int) (frame.left / EditorManager.this.density));
                                rect.put("y", (int) (frame.top / EditorManager.this.density));
                                rect.put("width", (int) ((frame.right - frame.left) / EditorManager.this.density));
                                rect.put("height", (int) ((frame.bottom - frame.top) / EditorManager.this.density));
                                messageParams.put("rect", rect);
                            }
                            message.put("params", messageParams);

                            // Clears any live highlight before the result is reported.
                            EditorManager.this.editorView.clearFrames();
                            EditorManager.this.sendMessage(message);
                        } catch (JSONException ignored) {
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
            } else if ((this.mapperEnabled) && action != MotionEvent.ACTION_CANCEL) {
                this.uiDelegate.getViewAtPosition(new Point((int) x, (int) y), new UIDelegate.Callback<UIDelegate.TreeBuilder>() {
                    @Override
                    public void onResponse(UIDelegate.TreeBuilder tree) {
                        // Clears first so that only the frame of the current view is shown; a
                        // failed lookup also clears.
                        EditorManager.this.editorView.clearFrames();
                        if (tree == null)
                            return;

                        EditorManager.this.editorView.addFrame(tree.getFrame(), null, 0, true);
                    }

                    @Override
                    public void onError(Exception e) {
                        EditorManager.this.editorView.clearFrames();
                    }
                });
            }
            // Consumed whenever mapping is on, even for cancel or when no lookup was started.
            touched = true;
        }
        return touched;
    }

    /**
     * Shows a non-empty error text as a toast and then always ends the session through onFlush.
     */
    @Override
    public void onError2(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            this.editorView.showToast(getCurrentActivity(), msg);
        }
        onFlush();
    }

    @Override
    void onLog(int priority, String message) {
        // Only priority 2 in editor mode produces output: a preview_completed message whose
        // engagement_id is the logged text.
        if (SdkState.getInstance().isEditorMode() && priority == 2) {
            try {
                JSONObject string = new JSONObject();
                string.put("action", "preview_completed");
                string.put("status", true);
                JSONObject params = new JSONObject();
                params.put("engagement_id", message);
                string.put("params", params);
                sendMessage(string);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Needs isReady. If the built URL equals lastEditorUrl, the intent is ignored, so the same
     * link does not reload the editor. If there is no activity, the method returns before
     * recording the URL, so a later intent can retry. A null URL shows a toast and ends any
     * session.
     */
    @Override
    void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isReady()) {
            final String editorURL = buildEditorUrl(intent);
            if (editorURL != null) {
                if (editorURL.equals(this.lastEditorUrl))
                    return;

                Activity activity = getCurrentActivity();
                if (activity == null) return;
                // Order matters: the URL is recorded, editor mode is set, mapping is turned off
                // and the view is reset, and only then is it shown and pointed at the new URL.
                this.lastEditorUrl = editorURL;
                SdkState.setEditorMode(true);
                this.mappingEnabled = false;
                editorView.reset();
                loadEditor(activity);
                this.editorView.loadEditor(editorURL);
            } else {
                this.editorView.showToast(getCurrentActivity(), "Unable to load Editor. Please make sure you are using a valid and up-to-date QR code");
                onFlush();
            }
        }
    }

    @Override
    void onScreenEvent(ScreenEventData event) {
        super.onScreenEvent(event);
        // Each screen change in an active session is pushed to the editor as scope_changed.
        if (isReady() && SdkState.getInstance().isEditorMode()) {
            sendScopeChanged();
        }
    }

    @Override
    void handleEvent(Event2 event) {

    }

    @Override
    void onActivityEvent(ActivityEvent type, Activity activity, Bundle state) {
        super.onActivityEvent(type, activity, state);
        // Activity events are ignored unless editor mode is on.
        if (!SdkState.getInstance().isEditorMode())
            return;

        if (activity != null) {
            if (type == ActivityEvent.ActivityResumed) {
                loadEditor(activity);
            } else if (type == ActivityEvent.ActivityPaused) {
                editorView.pauseEditor();
            } else if (type == ActivityEvent.ActivityCreated && activity.getIntent().getExtras() != null
                    && activity.getIntent().getExtras().getBoolean("com.brasario.px.mobile.isEngagementFromRestart")) {
                sendScopeChanged();
            }
        }
    }

    /**
     * Reads the "editor" sub-map. A missing "enabled" keeps the previous value, and editorUrl
     * changes only when its key is present. Going from enabled to disabled, e.g. true then false,
     * flushes the running session.
     */
    @Override
    void onConfigLoaded(ProjectSettings config, BrasarioPX brasarioPX) {
        if (config != null) {
            ValueMap editorConfig = ValueMap.subMap(config, "editor", true);
            boolean wasEnabled = this.editorEnabled;
            this.editorEnabled = editorConfig.getBoolean("enabled", wasEnabled);
            if (editorConfig.containsKey("editorUrl")) {
                this.editorUrl = editorConfig.getString("editorUrl");
            }
            if (wasEnabled && !this.editorEnabled) {
                onFlush();
            }
        }
    }

    @Override
    boolean isReady() {
        return super.isReady() && editorEnabled;
    }

    @Override
    public void onError(Exception error) {

    }

    @Override
    boolean shouldTrack(Event2 event) {
        // While a session is ready and in editor mode, no event is tracked; otherwise the result
        // is the parent's decision.
        return !(isReady() && SdkState.getInstance().isEditorMode()) && super.shouldTrack(event);
    }

    /**
     * Only acts in editor mode: it clears the flag and lastEditorUrl, then posts the view reset to
     * the UI thread. With no activity the reset is skipped.
     */
    @Override
    void onFlush() {
        super.onFlush();
        if (SdkState.getInstance().isEditorMode()) {
            SdkState.setEditorMode(false);
            this.lastEditorUrl = null;

            Activity activity = getCurrentActivity();
            if (activity != null) activity.runOnUiThread(new SafeTask.VoidTask(logger) {
                @Override
                protected String describe() {
                    return "EditorManager - destroy view";
                }

                @Override
                public void doWork() {
                    editorView.reset();
                }
            });
        }
    }

    /**
     * Returns null when the intent has no data or no usable URL. The link's editorurl is used only
     * when its scheme and authority match the configured editorUrl; otherwise the configured URL
     * is used. Both are URL-decoded before parsing. Every other query parameter of the link is
     * copied over, then SDK, product, bridge and app-version parameters are added.
     */
    String buildEditorUrl(Intent intent) {
        if (intent == null)
            return null;

        Uri editorLink = intent.getData();
        if (editorLink == null)
            return null;

        String url = editorLink.getQueryParameter("editorurl");
        Uri linkUri = TextUtils.isEmpty(url) ? null : Uri.parse(Uri.decode(url));
        Uri configuredUri = TextUtils.isEmpty(editorUrl) ? null : Uri.parse(Uri.decode(editorUrl));
        if (linkUri == null || configuredUri == null
                || !TextUtils.equals(linkUri.getScheme(), configuredUri.getScheme())
                || !TextUtils.equals(linkUri.getAuthority(), configuredUri.getAuthority())) {
            // When no editorUrl is configured, configuredUri is null, so url becomes that empty
            // value and the method returns null even if the link carries one.
            url = editorUrl;
        }

        if (TextUtils.isEmpty(url))
            return null;

        Uri editorUri = Uri.parse(Uri.decode(url));
        Uri.Builder editorUrlBuilder = editorUri.buildUpon();
        // For a name repeated in the link, getQueryParameter gives only its first value, so one
        // value per name is copied.
        Set<String> from = editorLink.getQueryParameterNames();
        for (String param : from) {
            if (!"editorurl".equals(param)) {
                editorUrlBuilder.appendQueryParameter(param, editorLink.getQueryParameter(param));
            }
        }
        // The SDK version is a fixed string; productKey is always appended, bridgeType only when
        // non-null and appVer only when non-empty.
        editorUrlBuilder.appendQueryParameter("sdkVer", "1.7.4")
                .appendQueryParameter("productKey", this.productKey);
        if (this.bridgeType != null)
            editorUrlBuilder.appendQueryParameter("bridgeType", this.bridgeType);
        if (!TextUtils.isEmpty(this.appVersion)) {
            editorUrlBuilder.appendQueryParameter("appVer", this.appVersion);
        }
        return editorUrlBuilder.build().toString();
    }

    /**
     * Receives DOM builder output, since this instance is passed to startDomBuilder, and forwards
     * each frame as create_native_dom.
     */
    @Override
    public void onResponse(JSONObject frame) {
        try {
            JSONObject message = new JSONObject();
            message.put("action", "create_native_dom");
            message.put("status", true);
            message.put("params", frame);
            sendMessage(message);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Parses one editor message and dispatches on its action. Any message that ends up not handled
     * is sent back unchanged except for status set to false. A message without an action but with
     * a message text only shows a toast and counts as handled. Text that is not valid JSON fails
     * the second parse as well, so nothing is sent back.
     */
    @Override
    public void onMessage(String message) {
        boolean handled = true;
        try {
            JSONObject actionObject = new JSONObject(message);
            actionObject.optBoolean("status", true);
            String action = PxUtils.optString(actionObject, "action", null);
            String responseMessage = PxUtils.optString(actionObject, "message", null);
            JSONObject params = actionObject.optJSONObject("params");
            if (action == null) {
                handled = false;
            } else {
                this.logger.debug("action: " + action);
                switch (action) {
                    case "editor_ready":
                        sendScopeChanged();
                        break;
                    // The default state turns both mapping flags off, so touches outside touch
                    // areas pass through again.
                    case "editor_state_default":
                        this.mappingEnabled = false;
                        this.mapperEnabled = false;
                        break;
                    case "exit":
                        onFlush();
                        break;
                    case "editor_state_recording":
                        this.mappingEnabled = true;
                        this.mapperEnabled = false;
                        // The canvas style is prepared before mapperEnabled is set, so live frames
                        // use the highlight color, width and dash.
                        if (params != null) {
                            JSONObject highlight = params.optJSONObject("highlight");
                            if (highlight != null) {
                                this.editorView.prepareCanvas(highlight.optString("color"), highlight.optInt("width"), highlight.optBoolean("isDashed", false));
                                this.mapperEnabled = true;
                            }
                        }
                        break;
                    case "preview_engagement":
                        // Missing params, or a filter that rejects them, makes this an unhandled
                        // message, which is echoed back with status false.
                        handled = params != null && this.previewFilter.accept(params);
                        break;
                    case "preview_mapper":
                        // Without params nothing is drawn and the message is echoed back as
                        // failed.
                        if (params == null) {
                            handled = false;
                            break;
                        }
                        JSONObject highlight = params.optJSONObject("highlight");
                        if (highlight != null) {
                            this.editorView.prepareCanvas(highlight.optString("color"), highlight.optInt("width"), highlight.optBoolean("isDashed", false));
                        }
                        JSONArray frames = params.optJSONArray("rect");
                        JSONArray rules = params.optJSONArray("rules");
                        // Each rule is resolved asynchronously to an on-screen rect and drawn with
                        // its own highlight, or with the default style (no color, width 0,
                        // dashed); a rule that cannot be resolved is skipped.
                        if (rules != null && rules.length() > 0) {
                            for (int i = 0; i < rules.length(); i++) {
                                final JSONObject frame = rules.optJSONObject(i);
                                this.uiDelegate.getViewPosition(frame, new UIDelegate.Callback<Rect>() {
                                    @Override
                                    public void onResponse(Rect source) {
                                        if (source != null) {
                                            JSONObject highlight = frame.optJSONObject("highlight");
                                            if (highlight != null) {
                                                EditorManager.this.editorView.addFrame(source, highlight.optString("color"), highlight.optInt("width"), highlight.optBoolean("isDashed", false));
                                            } else {
                                                EditorManager.this.editorView.addFrame(source, null, 0, true);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                    }
                                });
                            }
                        }

                        if (frames != null && frames.length() > 0) {
                            for (int i = 0; i < frames.length(); i++) {
                                JSONObject frameJson = frames.optJSONObject(i);
                                // The rect holds width and height in its right and bottom slots,
                                // then scales everything to pixels and adds the origin; e.g. x 10,
                                // y 20, width 100, height 50 at density 2 gives left 20, top 40,
                                // right 220, bottom 140.
                                Rect frame = new Rect(frameJson.optInt("x"), frameJson.optInt("y"), frameJson.optInt("width"), frameJson.optInt("height"));
                                // The pixel conversion is skipped only when the raw left, top,
                                // width() and height() are all negative.
                                if (frame.left >= 0 || frame.top >= 0 || frame.width() >= 0 || frame.height() >= 0) {
                                    frame.top = (int) (frame.top * this.density);
                                    frame.left = (int) (frame.left * this.density);
                                    frame.bottom = (int) (frame.bottom * this.density) + frame.top;
                                    frame.right = (int) (frame.right * this.density) + frame.left;
                                }
                                JSONObject highlightJson = frameJson.optJSONObject("highlight");
                                if (highlightJson != null) {
                                    this.editorView.addFrame(frame, highlightJson.optString("color"), highlightJson.optInt("width"), highlightJson.optBoolean("isDashed", false));
                                } else {
                                    this.editorView.addFrame(frame, null, 0, true);
                                }
                            }
                        }
                        break;
                    case "clear_mapper":
                        handled = true;
                        this.editorView.hideCanvas();
                        break;
                    case "start_dom_parser":
                        handled = true;
                        // Frames from the DOM builder arrive later through onResponse.
                        this.uiDelegate.startDomBuilder(this);
                        break;
                    case "stop_dom_parser":
                        handled = true;
                        this.uiDelegate.stopDomBuilder();
                        break;
                    case "touch_area":
                        touchAreas.clear();
                        // The list is replaced with rects parsed using the editor's top bound and
                        // the density; onTouch tests touches against these.
                        touchAreas = PxUtils.parseRects(params, this.editorView.getEditorBounds().top, this.density);
                        handled = true;
                        break;
                    default:
                        handled = false;
                        break;
                }
            }

            // Any message text is shown as a toast, whatever the action.
            if (responseMessage != null) {
                this.editorView.showToast(getCurrentActivity(), responseMessage);
                if (action == null) {
                    handled = true;
                }
            }

        } catch (JSONException e) {
            handled = false;
        }

        if (!handled) {
            try {
                JSONObject response = new JSONObject(message);
                response.put("status", false);
                sendMessage(response);
            } catch (JSONException ignored) {
            }
        }
    }
}
