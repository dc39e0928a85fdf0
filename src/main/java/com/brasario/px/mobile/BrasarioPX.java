/*
 * Implements an analytics client that turns app lifecycle, screen, identify, custom, tap,
 * engagement and crash activity into events and hands them to a list of pluggable features. Public
 * calls check their input on the caller's thread and then submit work to an event executor. There,
 * dispatchEvent stamps context, user and session data onto the event, lets each feature accept or
 * refuse it, and saveEvent forwards it to the features. Settings come from a local store and are
 * refreshed in the background, reapplied on the main thread, and rescheduled on a dedicated
 * handler thread. A static singleton, a list of active tags and a shared web view bridge tie
 * clients together. The Builder wires the collaborators and, when creation fails, falls back to an
 * invalid client whose guarded calls just log an error.
 */
package com.brasario.px.mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebView;

import com.brasario.px.mobile.internal.PxUtils;
import com.brasario.px.mobile.tracker.LifecycleRegistry;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The central class of the analytics library.
 */
public class BrasarioPX {

    /**
     * Tags of clients that were built and not yet shut down. Builder.build refuses a tag already
     * listed here, and every access is synchronized on the list itself. Failed builds and shutdown
     * remove the tag so it can be used again.
     */
    static final List<String> activeTags = new ArrayList<>(1);

    static {
        // Instantiated once when the class is initialized, before any client is built.
        new SdkInitializer();
    }

    /**
     * Default settings refresh period in seconds (600); getSettingsExpiry converts it to
     * milliseconds.
     */
    private static final long defaultRefreshInterval = TimeUnit.MINUTES.toSeconds(10L);
    /**
     * Default retry delay in seconds (60) after a failed download or expired settings;
     * getRetryInterval turns it into 60000 ms.
     */
    private static final long defaultRetryInterval = TimeUnit.MINUTES.toSeconds(1L);
    /**
     * Main-thread handler used only through post(Runnable). A posted runnable is run directly by
     * the framework, so handleMessage is reached only by a plain message, and that is treated as a
     * programming error.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            throw new AssertionError("Unknown handler message received: " + msg.what);
        }
    };
    /**
     * Process-wide default client returned by with(). It is volatile so the double-checked locking
     * in with() publishes a fully built object.
     */
    @SuppressLint("StaticFieldLeak")
    static volatile BrasarioPX instance;
    /**
     * Shared bridge for all web views. attachToWebView creates it lazily, and it is rebound to
     * whichever client becomes the singleton.
     */
    private static WebViewBridge webViewBridge;
    /**
     * Callbacks fanned out by ClientListener.onCallback; setSingletonInstance copies them onto a
     * replacement instance.
     */
    private final List<EngagementCallback> engagementCallbacks = new LinkedList<>();
    final String productId;
    final boolean recordScreenViews;
    final ExecutorService executor;
    final StatsCollector sessionStore;
    final ContextInfo contextData;
    final Logger logger;
    /**
     * Persisted on/off switch stored under "enabled" in the tag's preferences; dispatchEvent drops
     * every event while it is unset.
     */
    final PreferenceFlag enabledState;
    final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    final int maxQueueSize;
    final int flushQueueSize;
    final long flushInterval;
    final boolean trackLifecycleEvents;
    final boolean shouldTrackTapEvents;
    /**
     * False only for instances made by createFailedInstance. The guarded public methods check it
     * first and just log errorMessage.
     */
    final boolean isValid;
    final ProjectSettings.ProjectSettingsStore settingsStore;
    private final HandlerThread settingsThread;
    final Application application;
    final NetworkClient networkClient;
    final Crypto crypto;
    final String errorMessage;
    final String tag;
    final CompositeUIDelegate interactionTracker;
    /**
     * Set at the end of a successful shutdown; after that, checkNotShutdown turns tracking calls
     * into IllegalStateException.
     */
    volatile boolean isShutdown;
    /**
     * Features created in the constructor in factory order. That order decides which feature is
     * asked first in acceptEvent and handlePayload.
     */
    List<Feature> plugins = null;
    /**
     * Current settings. They start empty, are replaced by the background fetch and by
     * SettingsRefresher, and are read on every thread that tracks events.
     */
    ProjectSettings settings;
    IdentityProvider session;
    ClientListener engagementListener;
    private ActivityTracker activityTracker;
    /**
     * Holds events forwarded while the features are still being created. The constructor drains it
     * and sets it to null, after which forwardEvent delivers events directly.
     */
    private ArrayBlockingQueue<Event2> pendingEvents;
    private GlobalContextData globalContext;
    /**
     * Number of started, not yet stopped activities, counted once per activity through the
     * px_activity_started_handled intent extra. Reaching zero on a real stop means the app went to
     * the background.
     */
    private int startedActivityCount;
    /**
     * Set by the first APP_OPENED. After that, an open is sent again only when no activity is
     * started, which means a return from the background.
     */
    private boolean appOpenedSent = false;
    /**
     * Makes updateSettings send the initial onPropertyChanged(sessionId, null) to features only
     * the first time enabled settings are applied.
     */
    private boolean settingsApplied = false;
    /**
     * Counted down by contextData.collectAdvertisingId; dispatchEvent waits on it for up to 15
     * seconds.
     */
    private final CountDownLatch advertisingIdLatch;
    /**
     * Handler on the settings-update thread; scheduleSettingsUpdate posts the SettingsRefresher to
     * it.
     */
    private Handler settingsHandler;
    final JsonSerializer serializer;
    /**
     * Runs the asynchronous parts of tracking calls. The Builder makes it single-threaded unless
     * an executor is supplied, so tasks run in submission order.
     */
    private final ExecutorService eventExecutor;
    private final boolean trackApplicationCrash;

    /**
     * Builds a working client; Builder.createClient calls it and turns any RuntimeException into
     * an invalid client. The order of steps matters. The pending queue must exist before features
     * are created, and the settings handler must exist before the fetch task is submitted.
     * Lifecycle callbacks are registered only after the features exist.
     */
    BrasarioPX(final Context context, ExecutorService executor, StatsCollector sessionStore, ContextInfo contextData, final Logger logger, String tag,
                List<Feature.FeatureFactory> featureFactories, final ActivityTracker activityTracker, NetworkClient networkClient, final JsonSerializer serializer, ProjectSettings.ProjectSettingsStore settingsStore, String productId, final int maxQueueSize,
                final int flushQueueSize, final long flushInterval, ExecutorService eventExecutor, final boolean trackLifecycleEvents,
                final boolean trackApplicationCrash, final boolean recordScreenViews, final boolean shouldTrackTapEvents, CountDownLatch advertisingIdLatch,
                final PreferenceFlag enabledState, Crypto crypto, IdentityProvider.SessionFactory sessionFactory,
                UIDelegate uiDelegate, final EngagementCallback engagementCallback) {
        // The private constructor is the only path to an invalid client; this one always produces
        // a valid one.
        isValid = true;
        errorMessage = null;
        // Uses the application context when there is one; otherwise it casts the given context,
        // which must then be an Application itself.
        final Application applicationContext = (Application) context.getApplicationContext();
        this.application = applicationContext != null ? applicationContext : (Application) context;
        this.executor = executor;
        this.sessionStore = sessionStore;
        this.contextData = contextData;
        this.logger = logger;
        this.tag = tag;
        this.networkClient = networkClient;
        this.serializer = serializer;
        this.settingsStore = settingsStore;
        this.productId = productId;
        this.flushQueueSize = flushQueueSize;
        this.flushInterval = flushInterval;
        this.maxQueueSize = maxQueueSize;
        this.advertisingIdLatch = advertisingIdLatch;
        this.enabledState = enabledState;
        this.eventExecutor = eventExecutor;
        this.crypto = crypto;
        this.trackLifecycleEvents = trackLifecycleEvents;
        this.trackApplicationCrash = trackApplicationCrash;
        this.shouldTrackTapEvents = shouldTrackTapEvents;
        this.recordScreenViews = recordScreenViews;
        this.activityTracker = activityTracker;
        // Capacity 50. While construction is still running, offer in forwardEvent drops any events
        // beyond that.
        pendingEvents = new ArrayBlockingQueue<>(50);
        // Passes the persisted enabled flag to the tracker; setEnable keeps the two in step
        // afterwards.
        activityTracker.setFinishing(enabledState.isSet());

        // All UI delegates, including a web view bridge added later, sit behind one composite that
        // starts tracking for each activity.
        interactionTracker = new CompositeUIDelegate(activityTracker);
        interactionTracker.addDelegate(uiDelegate);
        // One listener object serves this client as session listener, web message handler,
        // interaction report and engagement callback.
        engagementListener = new ClientListener();
        addEngagementCallback(engagementCallback);
        // The error reporter gets the synchronous executor and the network client so it can send
        // its own reports.
        logger.errorReporter.init(productId, executor, contextData, networkClient, null);

        if (networkClient != null) {
            // Upload responses carry counts that the session keeps; responses from other endpoints
            // are ignored here.
            networkClient.addListener(new NetworkClient.ConnectionListener() {
                @Override
                public void onResponse(NetworkClient.ApiConnection.EndpointType endpointType, String output) {
                    switch (endpointType) {
                        case UPLOAD_EVENTS:
                            try {
                                // A body that fails to parse is skipped, which leaves the
                                // session's uploaded counts unchanged.
                                final Map<String, Object> map = serializer.parse(output);
                                session.updateUploadedEvents(new ValueMap(map));
                            } catch (IOException ignore) {
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // Copies legacy preferences into the tag's file before anything else reads that file.
        migratePreferences();

        // The field is still null at this point, so the client always starts with empty settings
        // until the background fetch replaces them.
        if (settings == null) {
            settings = new ProjectSettings(new LinkedHashMap<String, Object>());
        }

        session = sessionFactory.create(application, tag, productId).setListener(engagementListener);
        ProjectSettings projectSettings = settings;
        // The session and features are configured from the stored settings when there are any. The
        // settings field itself stays empty until the background fetch completes.
        if (settingsStore != null && projectSettings.isEmpty()) {
            projectSettings = settingsStore.load();
        }
        session.configure(projectSettings);

        plugins = new ArrayList<>(3);

        // Each factory gets the stored settings, this client and the tracker. The list order fixes
        // the order in which features see events.
        for (Feature.FeatureFactory factory : featureFactories) {
            plugins.add(factory.create(projectSettings, this, activityTracker));
        }

        // Drains the events queued while there were no features. peek comes before poll on
        // purpose: forwardEvent still finds the event in the queue and, because of its contains
        // check, delivers it to the features instead of queueing it again.
        if (pendingEvents != null) {
            while (!pendingEvents.isEmpty()) {
                forwardEvent(pendingEvents.peek());
                pendingEvents.poll();
            }
            // From here on, every forwardEvent goes straight to the features.
            pendingEvents = null;
        }

        // The refresh thread lives until shutdown quits it.
        settingsThread = new HandlerThread("settings-update");
        settingsThread.start();

        // Must exist before the fetch task below is submitted, because updateSettings ends by
        // scheduling on this handler.
        settingsHandler = new Handler(settingsThread.getLooper());

        // Fetch and apply the latest settings in the background.
        eventExecutor.submit(new SafeTask.VoidTask(logger) {
            @Override
            protected String describe() {
                return "BrasarioPX - Fetching configuration";
            }

            @Override
            public void doWork() {
                // Returns the stored settings if they are still fresh, otherwise a download,
                // otherwise the stale stored copy. It is null only when nothing is stored and the
                // download fails.
                settings = loadSettingsOrCached();

                // Falls back to empty settings so the field is not left null.
                if (PxUtils.isNull(settings)) {
                    settings = new ProjectSettings(new LinkedHashMap<String, Object>());
                }

                // init=true marks the start-up pass; updateSettings then schedules the next
                // refresh.
                updateSettings(true);
            }
        });

        logger.verbose("Created BrasarioPX client for project with tag:%s.", tag);

        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            // Makes the version check run only once per client, on the first created activity.
            final AtomicBoolean registered = new AtomicBoolean(false);

            // Every ready feature receives each lifecycle event. A feature that throws is skipped,
            // so the rest still get the event.
            private void dispatchLifecycle(Feature.ActivityEvent event, Activity activity, Bundle bundle) {
                List<Feature> features = plugins;
                if (features != null) {
                    for (Feature plugin : features) {
                        try {
                            if (plugin.isReady()) {
                                plugin.onActivityEvent(event, activity, bundle);
                            }
                        } catch (Throwable error) {
                        }
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Marks the intent to show the creation callback has run; onActivityDestroyed
                // removes the mark.
                if (activity != null) {
                    Intent startupIntent = activity.getIntent();
                    startupIntent.putExtra("px_activity_created_handled", true);
                }

                // Only fills an empty tracker slot; onActivityResumed is what moves the tracker to
                // the newest activity.
                if (activityTracker.getState().getActivity() == null) {
                    activityTracker.updateActivity(activity);
                }

                // getAndSet lets only the first call per client run checkAppVersion, and that call
                // records the installed version.
                if (!registered.getAndSet(true)) {
                    if (trackLifecycleEvents)
                        checkAppVersion();
                }
                dispatchLifecycle(Feature.ActivityEvent.ActivityCreated, activity, bundle);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Features are told about the destruction before the created mark is removed from
                // the intent.
                dispatchLifecycle(Feature.ActivityEvent.ActivityDestroyed, activity, null);
                if (activity != null && activity.getIntent() != null) {
                    activity.getIntent().removeExtra("px_activity_created_handled");
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The resumed mark lives only between onActivityResumed and the next pause.
                if (activity != null) {
                    Intent startupIntent = activity.getIntent();
                    startupIntent.removeExtra("px_activity_resumed_handled");
                }

                dispatchLifecycle(Feature.ActivityEvent.ActivityPaused, activity, null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity != null) {
                    activity.getIntent().putExtra("px_activity_resumed_handled", true);
                }

                // The tracker always follows the resumed activity, which editing mode relies on.
                activityTracker.updateActivity(activity);
                dispatchLifecycle(Feature.ActivityEvent.ActivityResumed, activity, null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                dispatchLifecycle(Feature.ActivityEvent.ActivitySaveInstanceState, activity, bundle);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A start that follows a configuration-change restart (flag set in
                // onActivityStopped) skips open events, counting and screen views. A recreated
                // activity is therefore not counted as a new start.
                if (activity == null || activity.getIntent() == null || !activity.getIntent().getBooleanExtra("com.brasario.px.mobile.isFromRestart", false)) {
                    // The client's first start sends APP_OPENED with fromBackground=false, and a
                    // later start with no started activity sends fromBackground=true. This check
                    // runs before the counter is raised, so the count still reflects only
                    // activities started earlier.
                    if (!appOpenedSent) {
                        sendAppOpened(false);
                    } else if (noActivitiesStarted()) {
                        sendAppOpened(true);
                    }
                    // The handled mark keeps a second onActivityStarted for the same activity,
                    // such as the constructor replay, from counting it twice.
                    if (activity != null && activity.getIntent() != null && !activity.getIntent().getBooleanExtra("px_activity_started_handled", false)) {
                        startedActivityCount++;
                    }

                    // Tap tracking is attached to each started activity when the builder enabled
                    // it.
                    trackUserInteractions(activity, engagementListener);

                    // Automatic screen views need both the builder flag and engagement tracking in
                    // the current settings.
                    if (settings.getTracking().getEngagement().isEnabled() && recordScreenViews) {
                        sendScreenView(activity);
                    }

                    // Set last; onActivityStopped undoes the increment only when this mark is
                    // present.
                    if (activity != null) {
                        activity.getIntent().putExtra("px_activity_started_handled", true);
                    }
                }
                dispatchLifecycle(Feature.ActivityEvent.ActivityStarted, activity, null);

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Features are told first, then the lifecycle registry.
                dispatchLifecycle(Feature.ActivityEvent.ActivityStopped, activity, null);
                LifecycleRegistry.onActivityStopped(activity);
                final Intent intent = activity.getIntent();
                // Undoes exactly one increment from onActivityStarted and clears the marks, so a
                // later start counts again.
                if (intent.getBooleanExtra("px_activity_started_handled", false)) {
                    startedActivityCount--;
                    intent.removeExtra("px_activity_started_handled");
                    intent.removeExtra("com.brasario.px.mobile.isEngagementFromRestart");
                }

                // A configuration change recreates the activity with the same intent. The restart
                // flags make the next onActivityStarted skip the open, count and screen view
                // logic.
                if (activity.isChangingConfigurations()) {
                    if (intent.getExtras() != null) {
                        intent.putExtra("com.brasario.px.mobile.isFromRestart", true);
                        intent.putExtra("com.brasario.px.mobile.isEngagementFromRestart", true);
                    }
                } else {
                    // A real stop clears the restart and full-screen flags. Flags are written only
                    // when the intent already has an extras bundle.
                    if (intent.getExtras() != null) {
                        intent.putExtra("com.brasario.px.mobile.isFromRestart", false);
                        intent.putExtra("com.brasario.px.mobile.isEngagementFromRestart", false);
                        intent.putExtra("com.brasario.px.mobile.isInFullScreen", false);
                    }

                    // Example: with two activities started the count is 2. The first real stop
                    // brings it to 1, and the second brings it to 0 and sends APP_BACKGROUNDED. A
                    // configuration-change stop never reaches this check.
                    if (startedActivityCount == 0) {
                        // No longer in foreground.
                        sendAppEvent(Event2.EventCategory.APP_BACKGROUNDED, null);
                    }
                }
            }
        };
        // Registered only now, after the features list has been assigned.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // The crash handler is installed only when the enabled flag, the settings and the builder
        // flag all allow it. A report saved by an earlier crash is then forwarded and deleted.
        installCrashHandler();
        sendSavedCrashReport();
        /*
         If the client is created from an already running activity, replay the callbacks
         that the registered ActivityLifecycleCallbacks would otherwise have missed.
         */
        if (context instanceof Activity) {
            // Replays the callbacks in framework order: created, started, resumed.
            Activity activity = (Activity) context;
            lifecycleCallbacks.onActivityCreated(activity, null);
            lifecycleCallbacks.onActivityStarted(activity);
            lifecycleCallbacks.onActivityResumed(activity);
        }
    }

    /**
     * Builds an invalid client that keeps only a logger, an executor and a serializer. Every other
     * field is null, false or zero, and the guarded methods return after logging errorMessage.
     */
    private BrasarioPX(Logger logger, String errorMessage, ExecutorService executor, JsonSerializer serializer) {
        this.logger = logger;
        isValid = false;
        this.errorMessage = errorMessage;
        logger.verbose(errorMessage);
        this.executor = executor;
        sessionStore = null;
        contextData = null;
        tag = null;
        networkClient = null;
        this.serializer = serializer;
        crypto = null;
        lifecycleCallbacks = null;
        productId = null;
        flushQueueSize = 0;
        flushInterval = 0L;
        maxQueueSize = 1000;
        application = null;
        settingsStore = null;
        enabledState = null;
        advertisingIdLatch = null;
        eventExecutor = null;
        settingsThread = null;
        trackLifecycleEvents = false;
        recordScreenViews = false;
        trackApplicationCrash = false;
        shouldTrackTapEvents = false;
        interactionTracker = null;
    }

    /**
     * @deprecated use {@link BrasarioPX#with()} instead
     */
    @Deprecated
    public static BrasarioPX with(Context context) {
        // The context argument is ignored.
        return with();
    }

    /**
     * @return the {@link com.brasario.px.mobile.BrasarioPX} instance
     */
    public static BrasarioPX with() {
        // Double-checked locking: the unsynchronized read covers the common case, and the second
        // read inside the lock keeps two threads from both creating a placeholder. When no
        // instance was set, callers get an invalid client built with the message "No instance was
        // created".
        if (instance == null) {
            synchronized (BrasarioPX.class) {
                if (instance == null) {
                    instance = createFailedInstance(Logger.with(LogLevel.INFO), "No instance was created");
                }
            }
        }
        return instance;
    }

    /**
     * @param instanceCopy The {@link BrasarioPX} instance to be used as the singleton instance.
     */
    public static void setSingletonInstance(final BrasarioPX instanceCopy) {
        // An existing instance that is valid and not shut down is kept, and the argument is
        // ignored; otherwise the argument replaces it.
        synchronized (BrasarioPX.class) {
            if (instance != null && instance.isValid && !instance.isShutdown) {
                instance.logger.verbose("Singleton instance already exists.");
            } else {
                List<EngagementCallback> callbacks = null;
                // Callbacks carry over only from a previous instance that was not shut down, such
                // as the placeholder made by with(). Callbacks registered before the real client
                // existed therefore stay registered.
                if (!(instance == null || instance.isShutdown)) {
                    if (instance.engagementCallbacks.size() != 0) {
                        callbacks = instance.engagementCallbacks;
                    }
                }

                instance = instanceCopy;

                // The shared bridge is rebound to the new instance.
                if (webViewBridge != null) {
                    webViewBridge.bindClient(instance);
                }

                if (callbacks != null) {
                    for (EngagementCallback callback : callbacks) {
                        instance.addEngagementCallback(callback);
                    }
                }
            }
        }
    }

    public static void attachToWebView(WebView webView) {
        // Null web views are ignored. The bridge is created once under the class lock and reused
        // for every later web view.
        if (webView == null) return;
        if (webViewBridge == null) {
            synchronized (BrasarioPX.class) {
                if (webViewBridge == null)
                    webViewBridge = new WebViewBridge(null);
            }
        }
        webViewBridge.attach(webView);

        // With a client already set, the bridge is bound, added as a UI delegate and given the
        // current settings. Otherwise setSingletonInstance binds it once a client is set.
        if (instance != null) {
            webViewBridge.bindClient(instance);
            instance.addUiDelegate(webViewBridge);
            webViewBridge.updateSettings(instance, instance.settings);
        }
    }

    public static void loadScript(final WebView webView) {
        // Runs on the web view's handler, attaching the view first so that the bridge exists
        // before the script is loaded.
        PxUtils.getHandler(webView).post(new SafeTask.VoidTask(null) {
            @Override
            protected String describe() {
                return null;
            }

            @Override
            protected void doWork() {
                BrasarioPX.attachToWebView(webView);
                BrasarioPX.webViewBridge.loadScript();
            }
        });
    }

    /**
     * @param error reason why a working client could not be created
     */
    private static BrasarioPX createFailedInstance(Logger logger, String error) {
        // Supplies a synchronous executor and the default serializer, the only collaborators an
        // invalid client keeps.
        return new BrasarioPX(logger, error, new PxUtils.SyncExecutorService(), JsonSerializer.DEFAULT);
    }

    /**
     * Reads this app's own package info. A missing package is treated as impossible and raised as
     * AssertionError rather than returned.
     */
    static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("Package not found: " + context.getPackageName());
        }
        return packageInfo;
    }

    public boolean enabled() {
        // An invalid client reports false without reading its null enabledState.
        if (!isValid) {
            return false;
        }
        return enabledState.isSet();
    }

    /**
     * Set the global context properties
     *
     * @param props The {@link GlobalContextData} object that contains the desired properties
     */
    public void setGlobalContext(GlobalContextData props) {
        // Passing null clears the context, so events carry no global context.
        if (!isValid) {
            logger.error(null, "Client is invalid: " + errorMessage);
            return;
        }

        globalContext = props;
    }

    /**
     * Not guarded by isValid. Calling it creates and stores an empty context, and from then on
     * dispatchEvent attaches that object to every event.
     */
    public GlobalContextData getGlobalContext() {
        if (globalContext == null) {
            globalContext = new GlobalContextData();
        }
        return globalContext;
    }

    public Application getApplication() {
        return application;
    }

    public LogLevel getLogLevel() {
        return logger.logLevel;
    }

    Logger getLogger() {
        return logger;
    }

    /**
     * Get a handle to the internal logger.
     *
     * @param scope Name of the scope or component - usually class name.
     * @return the {@link Logger} instance
     */
    public Logger logger(String scope) {
        return logger.subLog(scope);
    }

    /**
     * Used by Builder.build and attachToWebView to add the web view bridge next to the activity
     * observer.
     */
    void addUiDelegate(UIDelegate delegate) {
        interactionTracker.addDelegate(delegate);
    }

    void removeUiDelegate(UIDelegate delegate) {
        interactionTracker.removeDelegate(delegate);
    }

    /**
     * Shutdown a client. It is no longer usable afterwards.
     *
     * @see #setEnable(boolean)
     */
    public void shutdown() {
        shutdown(null);
    }

    /**
     * Refer to {@link #shutdown()}
     *
     * @param exceptionHandler receives the exception that might be raised by {@link BrasarioPX#shutdown(ExceptionHandler)}
     */
    public void shutdown(final ExceptionHandler exceptionHandler) {
        // Shutting down an invalid client only logs. Any exception, including the refusal for the
        // singleton, goes to reportException instead of reaching the caller.
        if (!isValid) {
            logger.error(null, "Client is invalid: " + errorMessage);
            return;
        }
        try {
            // The process-wide default returned by with() must stay usable, so it is never shut
            // down.
            if (this == instance) {
                throw new UnsupportedOperationException(
                        "Default singleton instance cannot be shutdown.");
            }
            // A second call returns quietly.
            if (isShutdown) {
                return;
            }
            // Features get the Shutdown command before callbacks and threads are torn down.
            if (plugins != null) {
                for (Feature plugin : plugins) {
                    plugin.onCommand(Feature.FeatureCommand.Shutdown);
                }
            }

            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            // Tasks already queued on the event executor still run after shutdown(). Quitting the
            // settings thread discards any scheduled refresh.
            eventExecutor.shutdown();
            settingsThread.quit();

            if (executor instanceof PxUtils.SyncExecutorService) {
                executor.shutdown();
            }
            sessionStore.stop();
            // Set only after every earlier step succeeded. If one throws, the flag stays false and
            // the tag stays registered.
            isShutdown = true;
            // Frees the tag so a new client may be built with it.
            synchronized (activeTags) {
                activeTags.remove(tag);
            }
        } catch (Exception exception) {
            reportException(exceptionHandler, "shutdown", new ValueMap(), exception);
        }
    }

    public void reset() {
        // Clears every preference under this client's tag, including the stored version and build.
        // The next checkAppVersion then reads -1 as the previous build and sends APP_INSTALLED
        // again. After clearing, the session is reset and every feature gets the Reset command.
        if (!isValid) {
            logger.error(null, "Client is invalid: " + errorMessage);
            return;
        }
        PxUtils.getPreferences(application, tag).edit().clear().apply();
        session.reset();
        if (plugins != null) {
            for (Feature plugin : plugins) {
                plugin.onCommand(Feature.FeatureCommand.Reset);
            }
        }
    }

    public void setEnable(boolean enable) {
        if (!isValid) {
            logger.error(null, "Client is invalid: " + errorMessage);
            return;
        }
        // When disabling, editing mode is left first, while the editor is still marked active.
        if (!enable && activityTracker.getState().isEditorActive()) {
            exitEditingMode();
        }
        // The flag persists across launches. Disabling also puts back the previous
        // uncaught-exception handler, and enabling reinstalls the crash handler when settings and
        // the builder allow it.
        enabledState.set(enable);
        activityTracker.setFinishing(enable);
        if (enable) {
            installCrashHandler();
        } else {
            restoreUncaughtHandler();
        }
    }

    /**
     * Only intents whose scheme starts with "brasario.px." are handled. Without a tracked
     * activity nothing happens. Features run on that activity's UI thread, and one that throws
     * does not stop the rest.
     */
    public void enterEditingMode(final Intent intent) {
        if (plugins != null && intent != null && !TextUtils.isEmpty(intent.getScheme()) && intent.getScheme().startsWith("brasario.px.")) {
            Activity activity = activityTracker.getState().getActivity();
            if (activity != null) {
                activity.runOnUiThread(new SafeTask<Intent>(logger) {
                    @Override
                    protected String describe() {
                        return "BrasarioPX - Enter Editing mode";
                    }

                    @Override
                    protected Intent input() {
                        return intent;
                    }

                    @Override
                    public void execute(Intent editIntent) {
                        for (Feature plugin : plugins) {
                            if (plugin.isReady()) {
                                try {
                                    plugin.onEnterEditingMode(editIntent);
                                } catch (Throwable error) {
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public void exitEditingMode() {
        // Runs on the tracked activity's UI thread; without a tracked activity nothing happens.
        if (plugins != null) {
            Activity activity = activityTracker.getState().getActivity();
            if (activity != null) {
                activity.runOnUiThread(new SafeTask.VoidTask(logger) {
                    @Override
                    protected String describe() {
                        return "BrasarioPX - Exit Editing Mode";
                    }

                    @Override
                    public void doWork() {
                        for (Feature plugin : plugins) {
                            if (plugin.isReady()) {
                                plugin.onExitEditingMode();
                            }
                        }
                    }
                });
            }
        }
    }

    public void custom(String event) {
        // Each custom overload sends a non-immediate event; null properties mean the event carries
        // only its name.
        sendCustomEvent(event, null, false, null);
    }

    public void custom(String event, ExceptionHandler exceptionHandler) {
        sendCustomEvent(event, null, false, exceptionHandler);
    }

    public void custom(String event, Map<String, Object> properties) {
        sendCustomEvent(event, properties, false, null);
    }

    public void custom(String event, Map<String, Object> properties, ExceptionHandler exceptionHandler) {
        sendCustomEvent(event, properties, false, exceptionHandler);
    }

    /**
     * @param event     message name
     * @param eventData properties of the event
     * @param immediate whether the message should be uploaded immediately
     */
    private void sendCustomEvent(final String event, final Map<String, Object> eventData, final boolean immediate, final ExceptionHandler exceptionHandler) {
        // Validation runs on the caller's thread so errors can reach exceptionHandler, and the
        // event is built later on the event executor. Nothing happens when tracking is off in the
        // current settings.
        if (!isValid) {
            logger.error(null, "Client is invalid: " + errorMessage);
            return;
        }
        try {
            if (!settings.getTracking().isEnabled()) return;
            // Throws IllegalStateException after shutdown; the catch below reports it.
            checkNotShutdown();

            if (PxUtils.isNullOrEmpty(event)) {
                throw new IllegalArgumentException("EventName must not be null or empty.");
            }

            // An executor that was shut down rejects the task with a runtime exception, which the
            // outer catch reports in the same way.
            eventExecutor.submit(new SafeTask.VoidTask(logger) {
                @Override
                protected String describe() {
                    return "BrasarioPX - Custom event";
                }

                @Override
                public void doWork() {
                    try {
                        // Checked again because settings may have been replaced between submission
                        // and execution.
                        if (!settings.getTracking().isEnabled())
                            return;

                        CustomEvent.CustomEventBuilder builder = new CustomEvent.CustomEventBuilder(event);
                        if (eventData != null)
                            builder.setProperties(eventData);
                        // Every public overload passes false, so this branch is not taken from
                        // them.
                        if (immediate)
                            builder.setImmediate();

                        dispatchEvent(builder);
                    } catch (Exception exception) {
                        logger.error(exception, "Error sending Custom Event");
                    }
                }
            });
        } catch (Exception exception) {
            // The handler gets the signature "custom" with the name and properties. The error
            // reporter also records the failure as an invalid required parameter.
            ValueMap data = new ValueMap();
            data.put("eventName", event);
            data.put("properties", eventData);
            reportException(exceptionHandler, "custom", data, exception);
            logger.errorReporter.reportTrackingError(ErrorReporter.ErrorType.INVALID_REQUIRED_PARAM, exception, ErrorReporter.EventType.CUSTOM, exception.getMessage(), null);
        }
    }

    public void screen(ScreenEventData screenData) {
        sendScreenEvent(screenData, false, null);
    }

    public void screen(ScreenEventData screenData, ExceptionHandler exceptionHandler) {
        sendScreenEvent(screenData, false, exceptionHandler);
    }

    public void screen(String screenName) {
        // The cast selects the Map overload over the ExceptionHandler one for the null argument.
        screen(screenName, (Map<String, Object>) null);
    }

    public void screen(String screenName, ExceptionHandler exceptionHandler) {
        screen(screenName, null, exceptionHandler);
    }

    public void screen(String screenName, Map<String, Object> properties) {
        // Any exception, for example from building ScreenEventData, is swallowed because there is
        // no handler to pass it to.
        try {
            sendScreenEvent(new ScreenEventData(screenName).putProperties(properties), false, null);
        } catch (Exception exception) {
        }
    }

    public void screen(String screenName, Map<String, Object> properties, ExceptionHandler exceptionHandler) {
        try {
            sendScreenEvent(new ScreenEventData(screenName).putProperties(properties), false, exceptionHandler);
        } catch (Exception exception) {
            ValueMap data = new ValueMap();
            // The handler gets the signature "screen" with null eventData.
            data.put("eventData", null);
            reportException(exceptionHandler, "screen", data, exception);
        }
    }

    /**
     * automatic is true only for screen views from sendScreenView. Those are dropped when
     * engagement tracking is off, and they are sent as immediate events.
     */
    private void sendScreenEvent(final ScreenEventData screenData, final boolean automatic, final ExceptionHandler exceptionHandler) {
        if (!isValid) {
            logger.error(null, "Client is invalid: " + errorMessage);
            return;
        }
        try {
            if (!settings.getTracking().isEnabled()) return;
            checkNotShutdown();

            // A null screen or an empty name fails here, on the caller's thread.
            if (PxUtils.isNull(screenData) || PxUtils.isNullOrEmpty(screenData.screenName())) {
                throw new IllegalArgumentException("Name must be provided.");
            }

            eventExecutor.submit(new SafeTask.VoidTask(logger) {
                @Override
                protected String describe() {
                    return "BrasarioPX - Screen event";
                }

                @Override
                public void doWork() {
                    try {
                        // The current screen is recorded even when the event itself is dropped
                        // below. dispatchEvent copies it into later non-screen events.
                        activityTracker.setCurrentScreen(screenData);
                        if (!settings.getTracking().isEnabled() || automatic && !settings.getTracking().getEngagement().isEnabled()) {
                            return;
                        }
                        Event2.Builder<?, ?> builder = new ScreenEvent.Builder().setScreenData(screenData);
                        if (automatic) {
                            builder.setImmediate();
                        }
                        dispatchEvent(builder);
                        // Features see the screen after the event was dispatched, and one that
                        // throws does not stop the rest.
                        List<Feature> features = plugins;
                        if (features != null) {
                            for (Feature plugin : features) {
                                try {
                                    if (plugin.isReady()) {
                                        plugin.onScreenEvent(screenData);
                                    }
                                } catch (Throwable error) {
                                }
                            }
                        }
                    } catch (Exception exception) {
                        logger.error(exception, "Error sending Screen Event");
                    }
                }
            });
        } catch (Exception exception) {
            ValueMap data = new ValueMap();
            data.put("eventData", screenData);
            reportException(exceptionHandler, "screen", data, exception);
            logger.errorReporter.reportTrackingError(ErrorReporter.ErrorType.INVALID_REQUIRED_PARAM, exception, ErrorReporter.EventType.SCREEN, exception.getMessage(), null);
        }
    }

    /**
     * This method allows you to identify the user
     *
     * @param user the user to identify
     */
    public void identify(User user) {
        identify(user, null, null);
    }

    /**
     * @param user    the user data to identify
     * @param account the account data to identify
     */
    public void identify(User user, Account account) {
        identify(user, account, null);
    }

    /**
     * @param user             the user data to identify
     * @param account          the account data to identify
     * @param exceptionHandler receives the exception that might be raised by {@link BrasarioPX#identify(User, Account, ExceptionHandler)}
     */
    public void identify(final User user, final Account account, final ExceptionHandler exceptionHandler) {
        // The user must have a non-empty identify id, and an account, when given, must have a
        // non-empty id. Both checks throw on the caller's thread and end up in exceptionHandler.
        if (!isValid) {
            logger.error(null, "Client is invalid: " + errorMessage);
            return;
        }
        try {
            if (!settings.getTracking().isEnabled()) return;
            checkNotShutdown();

            if (PxUtils.isNull(user) || PxUtils.isNullOrEmpty(user.identifyId())) {
                throw new IllegalArgumentException("User identify Id must be provided.");
            }

            if (account != null && PxUtils.isNullOrEmpty(account.id())) {
                throw new IllegalArgumentException("Account Id must be provided when using account.");
            }

            eventExecutor.submit(new SafeTask.VoidTask(logger) {
                @Override
                protected String describe() {
                    return "BrasarioPX - Identify event";
                }

                @Override
                public void doWork() {
                    try {
                        if (!settings.getTracking().isEnabled())
                            return;

                        IdentifyEvent.Builder builder = new IdentifyEvent.Builder();
                        builder.setUser(user);

                        if (account != null)
                            builder.setAccount(account);

                        dispatchEvent(builder);
                    } catch (Exception exception) {
                        logger.error(exception, "Error sending Identify Event");
                    }
                }
            });
        } catch (Exception exception) {
            ValueMap data = new ValueMap();
            data.put("user", user);
            data.put("account", account);
            reportException(exceptionHandler, "identify", data, exception);
            logger.errorReporter.reportTrackingError(ErrorReporter.ErrorType.INVALID_REQUIRED_PARAM, exception, ErrorReporter.EventType.IDENTIFY, exception.getMessage(), null);
        }
    }

    /**
     * Refer to {@link #flush()}
     *
     * @param exceptionHandler receives the exception that might be raised by {@link BrasarioPX#flush(ExceptionHandler)}
     */
    public void flush(final ExceptionHandler exceptionHandler) {
        if (!isValid) {
            logger.error(null, "Client is invalid: " + errorMessage);
            return;
        }
        try {
            // Sends the Flush command to each ready feature on the caller's thread; nothing is
            // queued on the event executor.
            checkNotShutdown();

            if (plugins != null) {
                for (Feature plugin : plugins) {
                    if (plugin.isReady()) {
                        plugin.onCommand(Feature.FeatureCommand.Flush);
                    }
                }
            }
        } catch (Exception exception) {
            reportException(exceptionHandler, "flush", new ValueMap(), exception);
        }
    }

    /**
     * Refer to {@link #identify(User)}
     *
     * @param userValue        user identifier
     * @param exceptionHandler receives the exception that might be raised while identifying
     */
    public void identify(String userValue, ExceptionHandler exceptionHandler) {
        try {
            // An exception from constructing User is reported with null user and account.
            identify(new User(userValue), null, exceptionHandler);
        } catch (Exception exception){
            final ValueMap data = new ValueMap();
            data.put("user", null);
            data.put("account", null);
            reportException(exceptionHandler, "identify", data, exception);
        }
    }

    public void identify(String userValue) {
        try {
            // Any exception, including one from constructing User, is dropped.
            identify(new User(userValue), null, null);
        } catch (Exception exception){

        }
    }

    /**
     * @param user             the user data to identify
     * @param exceptionHandler receives the exception that might be raised by {@link BrasarioPX#identify(User, ExceptionHandler)}
     */
    public void identify(User user, ExceptionHandler exceptionHandler) {
        identify(user, null, exceptionHandler);
    }

    /**
     * Flush any pending events from the queue.
     */
    public void flush() {
        flush(null);
    }

    private void reportException(ExceptionHandler exceptionHandler, String signature, ValueMap data, Exception exception) {
        // Logs the exception with its message. It then calls the handler with the public method's
        // name as signature, the input data and the message.
        Logger currentLogger = logger;
        if (currentLogger != null) {
            currentLogger.error(exception, exception.getMessage());
        }
        if (exceptionHandler != null) {
            exceptionHandler.onExceptionOccurred(signature, data, exception.getMessage());
        }
    }

    /**
     * Called from ClientListener for TAP interactions. Argument errors are thrown to the caller
     * here rather than reported, and nothing happens when tap events are off in the current
     * settings.
     */
    void sendClickEvent(UIDelegate.TreeBuilder treeBuilder, final Event2.EventCategory category, final int pointersCount) {
        if (!isValid) {
            logger.error(null, "Client is invalid: " + errorMessage);
            return;
        }
        if (settings.getTracking().getEngagement().isTapEventsEnabled()) {
            checkNotShutdown();
            if (treeBuilder == null) {
                throw new IllegalArgumentException("TreeBuilder must be provided.");
            }
            if (category != Event2.EventCategory.TAP) {
                throw new IllegalArgumentException("Event type must be click");
            }
            if (pointersCount <= 0) {
                throw new IllegalArgumentException("Number of pointers can't be zero");
            }
            // The tree builder is held in a map only until the task finishes; the finally block
            // clears it.
            final Map<String, Object> requestData = new HashMap<>();
            requestData.put("builder", treeBuilder);
            eventExecutor.submit(new SafeTask.VoidTask(logger) {
                @Override
                protected String describe() {
                    return "BrasarioPX - Click Event";
                }

                @Override
                public void doWork() {
                    try {
                        // The view tree is built on the event thread, not on the thread that saw
                        // the tap.
                        List<ValueMap> viewElements = ((UIDelegate.TreeBuilder) requestData.get("builder")).build();
                        ValueMap clickData = new ValueMap().putValue("viewElements", viewElements).putValue("points", pointersCount);
                        EventPayload payload = new EventPayload().putValue("clickEventData", clickData);
                        dispatchEvent(new AppEvent.Builder().setCategory(category).setPayload(payload));
                        logger.info("on Gesture event: %s", payload);
                    } catch (Throwable error) {
                        logger.error(error, "Error sending Click Event");
                    } finally {
                        requestData.clear();
                    }
                    logger.info("on Gesture event collected: %s", category);
                }
            });
        }
    }

    /**
     * Runs on the event executor except for crash and session-initialized events, which call it
     * directly. It drops the event when the client is disabled or tracking is off. Otherwise it
     * adds a context snapshot, user id, session id and refresh flag, then the global context and
     * the last screen.
     */
    void dispatchEvent(Event2.Builder<?, ?> builder) {
        if (!isValid) {
            logger.error(null, "Client is invalid: " + errorMessage);
            return;
        }
        if (enabledState.isSet() && settings.getTracking().isEnabled()) {
            // Blocks for up to 15 seconds so the context snapshot can include the advertising id.
            // Once the latch reaches zero, await returns at once.
            waitForAdvertisingId();
            // The snapshot becomes the event's context, which finalizePayload later merges into
            // the event.
            builder.setContext(new ContextInfo(contextData).snapshot());
            builder.setUserId(session.getUserId());
            String sessionId = session.getSessionId();
            if (!PxUtils.isNullOrEmpty(sessionId)) {
                builder.setSessionId(sessionId);
            }
            builder.setSessionRefresh(session.refreshSessionId());
            Event2 event = builder.build();
            // The global context and screen data need a payload, so one is created when the
            // builder left it empty.
            if (globalContext != null) {
                EventPayload payload = event.getPayload();
                if (payload == null) {
                    payload = new EventPayload();
                    event.setPayload(payload);
                }
                payload.setGlobalContext(globalContext);
            }
            // Screen events carry their own screen data, so only other categories get the last
            // screen.
            if (activityTracker.getState().getScreenData() != null && event.getCategory() != Event2.EventCategory.SCREEN) {
                EventPayload payload = event.getPayload();
                if (payload == null) {
                    payload = new EventPayload();
                    event.setPayload(payload);
                }
                payload.setScreenData(activityTracker.getState().getScreenData());
            }
            // Every feature has to accept the event; asking stops at the first refusal.
            boolean accepted = true;
            for (Feature plugin : plugins) {
                accepted = accepted && plugin.acceptEvent(event);
            }
            if (accepted) {
                finalizePayload(event);
            }
        }
    }

    /**
     * The single point through which all payloads flow.
     *
     * @param equalizer event to finalize
     */
    void finalizePayload(final Event2 equalizer) {
        // Move the context values into the payload itself.
        final Event2 payload = equalizer;

        // The cast relies on dispatchEvent having set a ContextInfo snapshot as the context.
        final ContextInfo data = (ContextInfo) payload.getContext();

        payload.setContext(null);
        payload.putAll(data);

        logger.verbose("Created payload %s.", payload);
        saveEvent(payload);
    }

    void addEngagementCallback(EngagementCallback callback) {
        // Null callbacks are skipped; duplicates are kept and are called more than once.
        if (callback == null)
            return;
        engagementCallbacks.add(callback);
    }

    /**
     * Crash events are written with commit, which finishes the disk write before returning. The
     * crash handler reaches this method on the crashing thread and exits the process right after,
     * so a write left to apply could be lost. sendSavedCrashReport sends the stored report on the
     * next start.
     */
    @SuppressLint("ApplySharedPref")
    void saveEvent(Event2 event) {
        if (!settings.getTracking().isEnabled()) return;

        if (Event2.EventCategory.APP_CRASHED == event.getCategory()) {
            String crashReport = serializer.serialize(event);
            SharedPreferences preferences = PxUtils.getPreferences(application, tag);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("brasario_crash_report", crashReport);
            editor.commit();
            // Crash events stop here and are not forwarded to features now.
            return;
        }

        boolean doUpdate = false;
        // The session decides from the identify id whether to refresh. The session id is refreshed
        // after forwarding, and only when onIdentify asks for it.
        if (Event2.EventCategory.IDENTIFY == event.getCategory()) {
            final String userId = event.getPayload().getUser().identifyId();
            doUpdate = session.onIdentify(userId);
        }

        forwardEvent(event);

        if (doUpdate) {
            session.refreshSessionId();
        }
    }

    /**
     * Runs once per client, on the first created activity. With no stored build (-1) it sends
     * APP_INSTALLED. For example, a stored build of 41 and a current build of 42 sends APP_UPDATED
     * with previous build 41, and an unchanged build sends nothing. The current version and build
     * are stored in every case.
     */
    void checkAppVersion() {
        String version;
        int build;
        PackageInfo packageInfo = getPackageInfo(application);
        version = packageInfo.versionName;
        build = packageInfo.versionCode;

        SharedPreferences preferences = PxUtils.getPreferences(application, tag);
        String prevVersion = preferences.getString("version", null);
        int prevBuild = preferences.getInt("build", -1);

        if (prevBuild == -1) {
            sendAppInstalled(version, build);
        } else if (build != prevBuild) {
            sendAppUpdated(version, build, prevVersion, prevBuild);
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("version", version);
        editor.putInt("build", build);
        editor.apply();
    }

    private void sendAppInstalled(String version, int build) {
        if (trackLifecycleEvents) {
            sendAppEvent(Event2.EventCategory.APP_INSTALLED, new EventPayload().putValue("version", version).putValue("build", build));
        }
    }

    private void sendAppUpdated(String version, int build, String prevVersion, int prevBuild) {
        if (trackLifecycleEvents) {
            sendAppEvent(Event2.EventCategory.APP_UPDATED, new EventPayload().putValue("version", version).putValue("build", build)
                    .setPreviousVersion(prevVersion).setPreviousBuild(prevBuild));
        }
    }

    private void sendAppOpened(boolean fromBackground) {
        // appOpenedSent is set only when lifecycle tracking is on. With it off, every start keeps
        // taking the first-open branch, which then sends nothing.
        if (trackLifecycleEvents) {
            PackageInfo packageInfo = getPackageInfo(application);
            String version = packageInfo.versionName;
            int build = packageInfo.versionCode;
            sendAppEvent(Event2.EventCategory.APP_OPENED,
                    new EventPayload().putValue("version", version).putValue("build", build)
                            .putValue("fromBackground", fromBackground));
            appOpenedSent = true;
        }
    }

    private void sendAppEvent(final Event2.EventCategory category, final EventPayload payload) {
        // Submitted only when app events are enabled in the settings at call time, and tracking is
        // checked again when the task runs. A null payload becomes an empty one.
        if (settings.getTracking().getEngagement().isAppEventsEnabled()) {
            eventExecutor.submit(new SafeTask<Event2.EventCategory>(logger) {
                @Override
                protected String describe() {
                    return "BrasarioPX - App Event";
                }

                @Override
                protected void execute(Event2.EventCategory eventCategory) {
                    try {
                        if (!settings.getTracking().isEnabled()) {
                            return;
                        }
                        EventPayload eventPayload = payload == null ? new EventPayload() : payload;
                        AppEvent.Builder builder = new AppEvent.Builder().setCategory(category).setPayload(eventPayload);
                        dispatchEvent(builder);
                    } catch (Throwable error) {
                        logger.error(error, "Error sending App Event");
                    }
                }
            });
        }
    }

    /**
     * Collects the exception class, message, stack frames as strings and the thread name. It then
     * dispatches synchronously, so the event reaches saveEvent before the crash handler exits.
     */
    private void sendCrashEvent(Throwable error, Thread thread) {
        EventPayload payload = new EventPayload();
        ValueMap crashData = new ValueMap();
        if (error != null) {
            crashData.put("name", error.getClass().getName());
            crashData.put("reason", error.getMessage());
            List<String> callStack = new ArrayList<>();
            for (StackTraceElement element : error.getStackTrace()) {
                callStack.add(element.toString());
            }
            crashData.put("callStack", callStack);
        }
        if (thread != null) {
            crashData.put("threadName", thread.getName());
        }
        payload.put("crashEventData", crashData);
        dispatchEvent(new AppEvent.Builder().setCategory(Event2.EventCategory.APP_CRASHED).setPayload(payload));
    }

    void sendScreenView(Activity activity) {
        // The screen name is the activity title, or the manifest label when the title is empty.
        // The intent action, data and every extra become screen properties, and the event is then
        // sent as automatic.
        PackageManager packageManager = activity.getPackageManager();
        try {
            CharSequence label = activity.getTitle();
            if (TextUtils.isEmpty(label)) {
                ActivityInfo info = packageManager.getActivityInfo(
                        activity.getComponentName(),
                        PackageManager.GET_META_DATA);
                label = info.loadLabel(packageManager);
            }

            Intent prevIntent = activity.getIntent();
            ScreenEventData screenData = new ScreenEventData(label.toString())
                    .putScreenClass(activity.getClass().getName());

            if (prevIntent != null) {
                screenData.putIntentAction(prevIntent.getAction());
                Uri data = prevIntent.getData();
                if (data != null) {
                    screenData.putIntentData(data.toString());
                }

                Bundle extras = prevIntent.getExtras();
                if (extras != null && !extras.isEmpty()) {
                    ValueMap properties = new ValueMap();

                    for (String key : extras.keySet()) {
                        properties.put(key, extras.get(key));
                    }
                    screenData.putProperties(properties);
                }
            }

            sendScreenEvent(screenData, true, null);
        } catch (PackageManager.NameNotFoundException error) {
            // A running activity is declared in its own app, so a failed lookup is raised as
            // AssertionError.
            throw new AssertionError("Activity Not Found: " + error.toString());
        }
    }

    private void trackUserInteractions(Activity activity, UIDelegate.InteractionReport report) {
        if (shouldTrackTapEvents) {
            interactionTracker.startTrackingUserInteractions(report, activity);
        }
    }

    long getRetryInterval(ProjectSettings projectSettings) {
        // Reads refreshRetry in seconds from the client section, with a default of 60; for
        // example, 60 becomes 60000 ms.
        long retryInterval = projectSettings.getClient().getLong(
                "refreshRetry",
                defaultRetryInterval);
        return TimeUnit.SECONDS.toMillis(retryInterval);
    }

    /**
     * Always runs on the main thread through mainHandler. It applies a proxyOverride URL to the
     * network client, then configures the error reporter, the session, the web view bridge and,
     * when settings are enabled, each feature. Last, it schedules the next refresh.
     */
    private void updateSettings(final boolean init) {
        mainHandler.post(new SafeTask<Boolean>(logger) {
            @Override
            protected String describe() {
                return "BrasarioPX - update settings";
            }

            @Override
            protected Boolean input() {
                return init;
            }

            @Override
            public void execute(Boolean init) {
                logger.info("Updating settings");

                // An empty or missing proxyOverride keeps the current base URL.
                String url = settings.getConnection().getString("proxyOverride");

                if (!PxUtils.isNullOrEmpty(url)) {
                    networkClient.configClient.setBaseUrl(url);
                }

                logger.errorReporter.configure(settings);
                session.configure(settings);

                if (BrasarioPX.webViewBridge != null) {
                    webViewBridge.updateSettings(BrasarioPX.this, settings);
                }

                // Features see new settings only when the settings are enabled, and a feature that
                // throws is skipped.
                if (settings.isEnabled()) {
                    List<Feature> propertyUpdaters = plugins;
                    if (propertyUpdaters != null) {
                        for (Feature feature : propertyUpdaters) {
                            try {
                                feature.onConfigLoaded(settings, BrasarioPX.this);
                                // On the first successful pass, each feature is also told the
                                // current session id, with null as the previous one.
                                if (!settingsApplied) {
                                    feature.onPropertyChanged(session.getSessionId(), null);
                                }
                            } catch (Throwable throwable2) {
                            }
                        }
                        settingsApplied = true;
                    }
                }
                // Example: settings fetched at time T with refreshInterval 600 s expire at
                // T+600000 ms, so at T+100000 the next sync is due in 500000 ms. Settings that
                // have already expired fall back to the retry interval.
                long nextSyncInterval = getSettingsExpiry(settings) - System.currentTimeMillis();

                if (nextSyncInterval < 0) {
                    logger.debug("settings already expired");
                    nextSyncInterval = getRetryInterval(settings);
                }
                logger.debug("schedule in milli: " + nextSyncInterval);
                scheduleSettingsUpdate(nextSyncInterval);
            }
        });
    }

    private void scheduleSettingsUpdate(long delayMillis) {
        // Message code 123 marks the pending refresh; while one is queued, new requests are
        // ignored instead of stacking. Message.obtain with a Runnable makes the handler run
        // SettingsRefresher on the settings-update thread.
        if (!settingsHandler.hasMessages(123)) {
            logger.debug("Setting next update: %s ms.", delayMillis);
            Message message = Message.obtain(settingsHandler, new SettingsRefresher());
            message.what = 123;
            settingsHandler.sendMessageDelayed(message, delayMillis);
        } else {
            logger.debug("Setting next update already exists. waiting");
        }
    }

    private void sendSavedCrashReport() {
        // The saved report goes straight to the features through forwardEvent, without the enabled
        // and tracking checks of dispatchEvent. Parse and cast errors are swallowed, and the
        // report is removed either way, so it is tried only once.
        SharedPreferences preferences = PxUtils.getPreferences(application, tag);
        try {
            String report = preferences.getString("brasario_crash_report", null);
            if (!PxUtils.isNullOrEmpty(report)) {
                Map<String, Object> reportMap = serializer.parse(report);
                AppEvent crashEvent = (AppEvent) ValueMap.fromMap(reportMap, AppEvent.class);
                forwardEvent(crashEvent);
            }
        } catch (Throwable error) {
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("brasario_crash_report");
        editor.apply();
    }

    long getSettingsExpiry(ProjectSettings projectSettings) {
        // Adds refreshInterval seconds (default 600), converted to milliseconds, to the stored
        // timestamp. The result is compared with currentTimeMillis, so the timestamp is used as
        // epoch milliseconds.
        long value = projectSettings.getTimestamp();
        long refresh = projectSettings.getClient().getLong("refreshInterval",
                defaultRefreshInterval);
        return value + TimeUnit.SECONDS.toMillis(refresh);
    }

    private void checkNotShutdown() {
        // Makes each tracking call after shutdown fail with a message that the caller's catch
        // reports.
        if (isShutdown) {
            throw new IllegalStateException(
                    "Cannot enqueue messages after client is shutdown.");
        }
    }

    private boolean isTrackingEnabled() {
        // Requires both the persisted enabled flag and settings.isEnabled(); installCrashHandler
        // is its only caller.
        return enabledState.isSet() && settings.isEnabled();
    }

    private void waitForAdvertisingId() {
        try {
            advertisingIdLatch.await(15L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            logger.error(e, "Thread interrupted while waiting for advertising ID.");
        }
        // A count still at 1 after the wait means collectAdvertisingId has not finished, and the
        // event goes ahead without the advertising id.
        if (advertisingIdLatch.getCount() == 1L) {
            logger.debug("Advertising ID may not be collected because the API did not respond within 15 seconds.");
        }
    }

    /**
     * Downloads the settings and stores them.
     *
     * @return the downloaded settings, or null if they could not be fetched
     */
    private ProjectSettings loadSettings() {
        // Blocks the calling thread until the executor task finishes. It is called from the event
        // thread at start-up and from the settings-update thread on refresh.
        try {
            final ProjectSettings settings = executor.submit(new Callable<ProjectSettings>() {
                @Override
                public ProjectSettings call() throws Exception {
                    logger.subLog("network").debug("downloadSettings starts");

                    NetworkClient.ApiConnection read = null;
                    try {
                        // The config path is formatted with the product id.
                        String path = String.format(ConfigHttpClient.CONFIG_PATH, productId);
                        read = networkClient.fetch(path, NetworkClient.ApiConnection.EndpointType.SETTINGS);
                        final String body = PxUtils.readStream(read.body);

                        Map<String, Object> settings = serializer.parseSettings(body);

                        logger.subLog("network").debug("settings arrived: %s", settings);

                        // The download is merged with the stored settings when there are any, then
                        // wrapped as ProjectSettings.
                        ProjectSettings currentSettings = settingsStore.load();
                        final Map<String, Object> mSettings;
                        if (currentSettings != null) {
                            mSettings = PxUtils.merge(settings, currentSettings);
                        } else {
                            mSettings = settings;
                        }

                        return ProjectSettings.create(mSettings);
                    } finally {
                        // The connection is closed after both success and failure.
                        PxUtils.closeQuietly(read);
                    }
                }
            }).get();
            // Only a successful download is saved; a failure returns null and leaves the store
            // untouched.
            settingsStore.save(settings);
            return settings;
        } catch (InterruptedException e) {
            logger.error(e, "Thread interrupted while fetching settings.");
        } catch (ExecutionException e) {
            logger.error(e, "Unable to fetch settings. Retrying in %s sec.", defaultRetryInterval);
        }

        return null;
    }

    ProjectSettings loadSettingsOrCached() {
        // Stored, fresh settings win. Stored but expired settings trigger a download, and the
        // stale copy is kept if that fails. With nothing stored, the download result is returned,
        // and it may be null.
        ProjectSettings projectSettings = settingsStore.load();

        if (PxUtils.isNull(projectSettings)) {
            return loadSettings();
        }

        final long expiry = getSettingsExpiry(projectSettings);
        if (expiry > System.currentTimeMillis()) {
            return projectSettings;
        } else {
            ProjectSettings temp = loadSettings();

            if (PxUtils.isNull(temp)) {
                return projectSettings;
            }
            return temp;
        }
    }

    private boolean noActivitiesStarted() {
        return startedActivityCount == 0;
    }

    private void migratePreferences() {
        // The tag's preferences are read on the calling thread, so disk reads are allowed for this
        // method and the caller's policy is restored at the end.
        StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskReads();
        SharedPreferences defaultPreferences = PxUtils.getPreferences(application, tag);
        PreferenceFlag namespaceSharedPreferences = new PreferenceFlag(defaultPreferences, "namespaceSharedPreferences", true);
        // While the flag is set, the legacy shared file is copied in and the flag is then cleared,
        // so the copy happens once per tag.
        if (namespaceSharedPreferences.isSet()) {
            SharedPreferences legacyPreferences = application.getSharedPreferences("brasario-px-android", Context.MODE_PRIVATE);
            PxUtils.copyPreferences(legacyPreferences, defaultPreferences);
            namespaceSharedPreferences.set(false);
        }
        StrictMode.setThreadPolicy(savedPolicy);
    }

    private void restoreUncaughtHandler() {
        // Undoes only this library's handler, and only when it is the current default; if another
        // handler was installed on top, nothing changes.
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (currentHandler instanceof CrashHandler) {
            CrashHandler handler = (CrashHandler) currentHandler;
            Thread.setDefaultUncaughtExceptionHandler(handler.previousHandler);
        }
    }

    /**
     * While pendingEvents exists, new events are queued, and once 50 are waiting further events
     * are dropped silently. Features receive events only while the tracker reports a visible
     * state. A feature that throws is logged and skipped.
     */
    private void forwardEvent(Event2 event2) {
        // Events arriving before the features exist are queued until construction finishes.
        ArrayBlockingQueue<Event2> queue = pendingEvents;
        if (queue != null && !queue.contains(event2)) {
            pendingEvents.offer(event2);
            return;
        }
        List<Feature> features = plugins;
        if (features != null) {
            for (Feature plugin : features) {
                try {
                    if (activityTracker.getState().isVisible()) {
                        plugin.handleEvent(event2);
                    }
                } catch (final Throwable error) {
                    logger.info("forwardEvent: Error - " + error);
                }
            }
        }
    }

    private void installCrashHandler() {
        // Wraps the current default handler so that it is still called. The step is skipped when
        // this library's handler is already the default, so repeated calls do not stack wrappers.
        if (isTrackingEnabled() && trackApplicationCrash) {
            Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
            boolean alreadyInstalled = currentHandler instanceof CrashHandler;
            if (!alreadyInstalled) {
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(currentHandler));
            }
        }
    }

    /**
     * The single inner object through which session, web message, interaction and engagement
     * callbacks reach this client and its features.
     */
    @Instrumented
    class ClientListener implements PayloadDispatcher.FlushListener, IdentityProvider.Listener, WebMessageHandler, JsonFilter, UIDelegate.InteractionReport, EngagementCallback {

        private ClientListener() {
        }

        @Override
        public void onReset() {

            List<Feature> plugins = BrasarioPX.this.plugins;

            if (plugins != null) {
                for (Feature plugin : plugins) {
                    try {
                        if (plugin.isReady()) {
                            plugin.onReset();
                        }
                    } catch (Throwable error) {
                    }
                }
            }
        }

        @Override
        public void onSessionChanged(String sessionId, String previousSessionId) {

            List<Feature> plugins = BrasarioPX.this.plugins;

            if (plugins != null) {
                for (Feature plugin : plugins) {
                    try {
                        if (plugin.isReady()) {
                            plugin.onPropertyChanged(sessionId, previousSessionId);
                        }
                    } catch (Throwable error) {
                    }
                }
            }
        }

        @Override
        public void reportEngagementEvent(final JSONObject engagement, final WebMessageHandler.EventType type, final JSONObject payloadJson) {
            logger.verbose("EngagementLog - %s - reportEngagementEvents (pre-generating-payload): event: %s, engagement: %s, properties: %s", ClientListener.class.getSimpleName(), type, engagement, payloadJson);
            if (!activityTracker.getState().isEditorActive()) {
                try {
                    if (settings.getTracking().isEnabled()) {
                        checkNotShutdown();

                        // For log messages, a nested JSON object under "message" is turned into
                        // text; otherwise the string value is used, and it is empty when absent.
                        if (WebMessageHandler.EventType.log == type) {
                            String message = "";
                            if (payloadJson != null) {
                                final JSONObject optJSONObject = payloadJson.optJSONObject("message");
                                message = (!(optJSONObject instanceof JSONObject) ? payloadJson.optString("message") : JSONObjectInstrumentation.toString(optJSONObject));
                            }
                            logger.info(message);
                        } else {
                            eventExecutor.submit(new SafeTask.VoidTask(logger) {
                                @Override
                                protected String describe() {
                                    return "BrasarioPX - Engagement event";
                                }

                                @Override
                                public void doWork() {
                                    try {
                                        if (!settings.getTracking().isEnabled())
                                            return;

                                        Map<String, Object> properties = null;
                                        if (payloadJson != null) {
                                            // payloadJson is non-null here, so it passes the
                                            // instanceof test and the helper's toString is used.
                                            // The text is then parsed into a map.
                                            String jsonString = (!(payloadJson instanceof JSONObject) ? payloadJson.toString() : JSONObjectInstrumentation.toString(payloadJson));
                                            properties = serializer.parse(jsonString);
                                        }
                                        dispatchEvent(new EngagementEvent.EngagementEventBuilder(engagement, properties));
                                        logger.verbose("EngagementLog - creating engagement event: %s, engagement: %s, payload: %s", type, engagement, properties);
                                    } catch (Exception exception) {
                                        logger.error(exception, "Error sending Engagement Event");
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception exception) {
                    logger.error(exception, "Error sending Engagement Event");
                }
            }
            // Features receive code 1 with the engagement id for a view, while
            // onEngagementDismissed passes code 2. engagement must be non-null for this type.
            if (WebMessageHandler.EventType.ENGAGEMENTVIEWED == type) {
                String id = engagement.optString("engagementId", null);
                List<Feature> plugins = BrasarioPX.this.plugins;
                if (plugins != null) {
                    for (Feature plugin : plugins) {
                        if (plugin.isReady()) {
                            try {
                                plugin.onEngagementEvent(1, id);
                            } catch (Throwable error) {
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onSessionInitialized(String sessionId, String oldSessionId) {
            EventPayload data = new EventPayload();

            if (oldSessionId != null) {
                data.putValue("oldSession", oldSessionId);
            }

            AppEvent.Builder builder = new AppEvent.Builder().setCategory(Event2.EventCategory.SESSION_INITIALIZED).setPayload(data);
            dispatchEvent(builder);
        }

        @Override
        public void onEngagementDismissed(String id) {
            logger.info("engagement dismiss");
            List<Feature> plugins = BrasarioPX.this.plugins;
            if (plugins == null) return;
            for (Feature plugin : plugins) {
                if (plugin.isReady()) {
                    try {
                        plugin.onEngagementEvent(2, id);
                    } catch (Throwable error) {
                    }
                }
            }
        }

        @Override
        public boolean onCallback(EngagementMetaData engagement) {
            if (engagementCallbacks.size() != 0) {
                for (EngagementCallback callback : engagementCallbacks) {
                    callback.onCallback(engagement);
                }
            }
            return true;
        }

        @Override
        public void onInteractionHappened(String event, UIDelegate.TreeBuilder treeBuilder, int pointersCount) {
            if (shouldTrackTapEvents && "TAP".equals(event)) {
                sendClickEvent(treeBuilder, Event2.EventCategory.TAP, pointersCount);
            }
        }

        @Override
        public boolean handlePayload(JSONObject properties) {

            List<Feature> plugins = BrasarioPX.this.plugins;
            boolean stop = false;

            if (plugins != null) {
                // Once a feature has handled the payload the remaining ones are not asked.
                for (Feature plugin : plugins) {
                    stop = stop || plugin.handlePayload(properties);
                }
            }
            return stop;
        }
    }

    /**
     * Runs on the settings-update thread. A failed download reschedules after the retry interval.
     * A successful one replaces the settings and lets updateSettings schedule the next refresh
     * from the new expiry.
     */
    private class SettingsRefresher implements Runnable {
        @Override
        public void run() {
            logger.subLog("scheduled").debug("Requesting settings");
            ProjectSettings localSettings = loadSettings();
            if (localSettings == null) {
                logger.debug("failed to download new settings. schedule in milli: " + getRetryInterval(settings));
                scheduleSettingsUpdate(getRetryInterval(settings));
            } else {
                settings = localSettings;
                updateSettings(false);
            }

        }
    }

    /**
     * Defines the contract for global engagement callbacks.
     */
    public interface EngagementCallback {
        /**
         * ClientListener.onCallback ignores the returned value.
         */
        boolean onCallback(EngagementMetaData engagement);
    }

    /**
     * Defines the contract for an exception handler
     */
    public interface ExceptionHandler {
        /**
         * signature is the name of the public call that failed, such as "custom", "identify" or
         * "Builder"; e is the exception message.
         */
        void onExceptionOccurred(String signature, ValueMap data, String e);
    }

    /**
     * {@link com.brasario.px.mobile.BrasarioPX} builder static inner class.
     */
    public static class Builder {

        /**
         * Defaults: queue size 1000, flush at 20 events or after 30000 ms, 15 s connect and 20 s
         * read timeouts, US host, lifecycle and screen view tracking on, crash and tap tracking
         * off.
         */
        private Context context;
        private boolean collectDeviceId = true;
        private String tag;
        private ExecutorService executor;
        private Crypto crypto;
        private int maxQueueSize = 1000;
        private String productId;
        private LogLevel logLevel;
        private int flushQueueSize = 20;
        private long flushInterval = 30000L;
        private long connectionTimeout;
        private long readTimeout;
        private boolean trackLifecycleEvents = true;
        private PXHost pxHost;
        private IdentityProvider.SessionFactory sessionFactory;
        private boolean trackApplicationCrash = false;
        private boolean recordScreenViews = true;
        private boolean shouldTrackTapEvents = false;
        private boolean shouldReportIssuesToServer = true;
        private String proxy = null;
        private EngagementCallback engagementCallback = null;
        /**
         * Optional second comma-separated part of the product id string, passed to
         * ContextInfo.create.
         */
        private String bridge;

        /**
         * Constructs a new {@code Builder}.
         *
         * @param context   Your application's {@link android.content.Context}.
         *                  {@code context} must not be null.
         * @param productId the product id, optionally followed by a comma and a bridge value
         */
        public Builder(Context context, String productId) {
            this(context, productId, null);
        }

        /**
         * Does not throw. A null context, a missing INTERNET permission or an empty product id is
         * reported to exceptionHandler when one is given, and otherwise dropped. Fields that were
         * not reached stay unset.
         */
        public Builder(Context context, String productId, ExceptionHandler exceptionHandler) {
            connectionTimeout = TimeUnit.SECONDS.toMillis(15);
            readTimeout = TimeUnit.SECONDS.toMillis(20);
            pxHost = PXHost.US;

            try {
                if (context == null) {
                    throw new IllegalArgumentException("Context must not be null.");
                }

                if (!PxUtils.hasPermission(context, "android.permission.INTERNET")) {
                    throw new IllegalArgumentException("INTERNET permission is required.");
                }

                this.context = context;

                Context appContext = context.getApplicationContext();
                if (appContext == null) {
                    throw new IllegalArgumentException("Application context must not be null.");
                }

                if (PxUtils.isNullOrEmpty(productId)) {
                    throw new IllegalArgumentException("Product Id must not be null or empty.");
                }

                // Example: "AP-abc-3,xyz" gives productId "AP-abc-3" and bridge "xyz"; any parts
                // after the second are ignored.
                String[] params = productId.split(",");

                this.productId = params[0];
                if (params.length > 1) {
                    this.bridge = params[1];
                }

            } catch (Exception exception) {
                if (exceptionHandler != null) {
                    final ValueMap data = new ValueMap();
                    // The handler data repeats the split, so it shows the same product id and
                    // bridge the builder would have used.
                    if (!PxUtils.isNullOrEmpty(productId)) {
                        String[] params = productId.split(",");
                        data.put("productId", params[0]);
                        if (params.length > 1) {
                            data.put("bridge", params[1]);
                        }
                    } else {
                        data.put("productId", productId);
                    }
                    data.put("context", context);
                    exceptionHandler.onExceptionOccurred("Builder", data, exception.getMessage());
                }
            }
        }

        /**
         * The tag names the client - useful to create multiple
         * clients with different configs.
         *
         * @param tag the friendly name for the client.
         * @return a reference to this Builder
         */
        public Builder tag(String tag) {
            // Without a tag, build uses the product id as the tag.
            if (PxUtils.isNullOrEmpty(tag)) {
                throw new IllegalArgumentException("tag must not be null or empty.");
            }
            this.tag = tag;
            return this;
        }

        /**
         * Accepts only product ids of the form AP-<letters or digits>-3 or AP-<letters or
         * digits>-3-<digit>, such as "AP-abc123-3" or "AP-abc123-3-5"; "AP-abc123-4" is rejected.
         * An invalid id or a constructor RuntimeException gives an invalid client. In that case
         * the tag is released and the error is reported statically.
         */
        BrasarioPX createClient(ExecutorService executor, StatsCollector sessionStore, ContextInfo contextData, Logger logger, String tag, List<Feature.FeatureFactory> featureFactories, ActivityTracker activityTracker, NetworkClient networkClient, JsonSerializer serializer, ProjectSettings.ProjectSettingsStore settingsStore, final int maxQueueSize, final int flushQueueSize, final long flushInterval,
                                 ExecutorService eventExecutor, final boolean trackLifecycleEvents, final boolean trackApplicationCrash, final boolean recordScreenViews, final boolean shouldTrackTapEvents,
                                 CountDownLatch advertisingIdLatch, final PreferenceFlag enabledState, Crypto crypto, IdentityProvider.SessionFactory sessionFactory,
                                 UIDelegate uiDelegate, final EngagementCallback engagementCallback) {
            boolean valid;
            if (productId != null) {
                try {
                    // The ^ and $ anchors make find match the whole string.
                    valid = Pattern.compile("^(AP)-([a-zA-Z0-9]+)-(3-[0-9]|3)$").matcher(productId).find();
                } catch (Throwable error) {
                    valid = false;
                }
            } else {
                valid = false;
            }

            BrasarioPX instance = null;
            String error = null;
            if (!valid) {
                error = "Invalid: Cannot initialize with invalid API Key";
            } else {
                try {
                    instance = new BrasarioPX(context, executor, sessionStore, contextData, logger, tag, Collections.unmodifiableList(featureFactories), activityTracker, networkClient, serializer,
                            settingsStore, productId, maxQueueSize, flushQueueSize, flushInterval, eventExecutor, trackLifecycleEvents, trackApplicationCrash, recordScreenViews, shouldTrackTapEvents,
                            advertisingIdLatch, enabledState, crypto, sessionFactory, uiDelegate, engagementCallback);
                } catch (RuntimeException exception) {
                    error = exception.getMessage();
                    instance = null;
                }
            }

            if (instance == null) {
                releaseTag(tag);
                instance = createFailedInstance(logger, error);
                logger.error(null, error);
                logger.errorReporter.reportStaticError(executor, networkClient, contextData, productId, error);
            }

            return instance;
        }

        private static void releaseTag(String tag) {
            // Lets a later build reuse the tag after a failure.
            synchronized (activeTags) {
                activeTags.remove(tag);
            }
        }

        public Builder engagementCallback(EngagementCallback engagementCallback) {
            this.engagementCallback = engagementCallback;
            return this;
        }

        /**
         * Set the crypto.
         *
         * @param crypto The crypto.
         * @return a reference to this Builder
         */
        public Builder crypto(Crypto crypto) {
            if (crypto == null) {
                throw new IllegalArgumentException("Crypto must not be null.");
            }
            this.crypto = crypto;
            return this;
        }

        /**
         * Set the logging level for the BrasarioPX library.
         *
         * @param logLevel The logging level for the library.
         * @return a reference to this Builder
         */
        public Builder logLevel(LogLevel logLevel) {
            if (logLevel == null) {
                throw new IllegalArgumentException("LogLevel must not be null.");
            }
            this.logLevel = logLevel;
            return this;
        }

        /**
         * Set the maximum number of messages to enqueue, kept between 500 and 2000.
         *
         * @param maxQueueSize The maximum number of messages to enqueue (default: {@code 1000}).
         * @return a reference to this Builder
         */
        public Builder maxQueueSize(int maxQueueSize) {
            // Example: 100 becomes 500 and 5000 becomes 2000.
            this.maxQueueSize = (int) PxUtils.clamp(maxQueueSize, 500L, 2000L);
            return this;
        }

        public Builder readTimeout(int timeout, TimeUnit timeUnit) {
            // Converted to milliseconds as given, with no clamping.
            this.readTimeout = timeUnit.toMillis(timeout);
            return this;
        }

        /**
         * Set the interval at which the queue will be flushed.
         *
         * @param flushInterval The interval at which the queue will be flushed.
         * @param timeUnit      The time unit for {@code flushInterval}.
         * @return a reference to this Builder
         */
        public Builder flushInterval(long flushInterval, TimeUnit timeUnit) {
            if (timeUnit == null) {
                throw new IllegalArgumentException("timeUnit must not be null.");
            }
            if (flushInterval <= 0) {
                throw new IllegalArgumentException("flushInterval must be greater than zero.");
            }
            this.flushInterval = timeUnit.toMillis(flushInterval);
            return this;
        }

        /**
         * Set the max number of messages in the queue before a flush is initiated.
         *
         * @param flushQueueSize The max number of messages in the queue before a flush is
         *                       initiated (default: {@code 20}, at most {@code 250}).
         * @return a reference to this Builder
         */
        public Builder flushQueueSize(int flushQueueSize) {
            // Accepts values from 1 to 250 inclusive.
            if (flushQueueSize <= 0) {
                throw new IllegalArgumentException("flushQueueSize must be greater than or equal to zero.");
            }
            if (flushQueueSize > 250) {
                throw new IllegalArgumentException("flushQueueSize must be less than or equal to 250.");
            }
            this.flushQueueSize = flushQueueSize;
            return this;
        }

        /**
         * Set the connection timeout, kept between 5 and 30 seconds.
         *
         * @param timeout  DEFAULT: 15 seconds
         * @param timeUnit The time unit for {@code timeout}.
         * @return a reference to this Builder
         */
        public Builder connectionTimeout(int timeout, TimeUnit timeUnit) {
            this.connectionTimeout = PxUtils.resolveTimeout(timeout, timeUnit, 5L, TimeUnit.SECONDS, 30L, TimeUnit.SECONDS);
            return this;
        }

        /**
         * Set whether or not to fetch the device id. {@code true} by default.
         *
         * @param collectDeviceId whether or not to use the device id.
         * @return a reference to this Builder
         */
        public Builder collectDeviceId(boolean collectDeviceId) {
            this.collectDeviceId = collectDeviceId;
            return this;
        }

        public Builder shouldReportIssuesToServer(boolean shouldReportIssuesToServer) {
            // Turns the logger's error reporter on or off when build runs.
            this.shouldReportIssuesToServer = shouldReportIssuesToServer;
            return this;
        }

        /**
         * Route requests through a proxy server.
         *
         * @param proxy the proxy base url
         * @return a reference to this Builder
         */
        public Builder proxy(String proxy) {
            // Passed to ConfigHttpClient.setBaseUrl at build time; the settings can later replace
            // it through proxyOverride.
            this.proxy = proxy;
            return this;
        }

        /**
         * By default {@literal true}
         *
         * @param trackLifecycleEvents flag to turn on/off lifecycle events.
         * @return a reference to this Builder
         */
        public Builder trackApplicationLifecycleEvents(boolean trackLifecycleEvents) {
            this.trackLifecycleEvents = trackLifecycleEvents;
            return this;
        }

        /**
         * @param trackApplicationCrash whether or not to report application crashes
         * @return a reference to this Builder
         */
        public Builder trackApplicationCrash(boolean trackApplicationCrash) {
            this.trackApplicationCrash = trackApplicationCrash;
            return this;
        }

        /**
         * @param recordScreenViews whether or not to record screenview events
         * @return a reference to this Builder
         */
        public Builder recordScreenViews(boolean recordScreenViews) {
            this.recordScreenViews = recordScreenViews;
            return this;
        }

        /**
         * @param shouldTrackTapEvents whether or not to record tap events
         * @return a reference to this Builder
         */
        public Builder shouldTrackTapEvents(boolean shouldTrackTapEvents) {
            this.shouldTrackTapEvents = shouldTrackTapEvents;
            return this;
        }

        /**
         * @param pxHost defaulted to US
         * @return a reference to this Builder
         */
        public Builder pxHost(PXHost pxHost) {
            this.pxHost = pxHost;
            return this;
        }

        /**
         * @param pxHost one of "eu", "us", "us2"; anything else selects US
         * @return a reference to this Builder
         */
        public Builder pxHost(String pxHost) {
            // The lookup is case-sensitive, so "EU" or null falls back to US.
            Map<String, PXHost> fields = new HashMap<>();
            fields.put("eu", PXHost.EU);
            fields.put("us", PXHost.US);
            fields.put("us2", PXHost.US2);
            PXHost host = fields.get(pxHost);

            this.pxHost = host != null ? host : PXHost.US;
            return this;
        }

        /**
         * Build a {@code BrasarioPX} client instance.
         *
         * @return {@link com.brasario.px.mobile.BrasarioPX}
         */
        public BrasarioPX build() {
            // Without a tag, the product id becomes the tag, so two clients for the same product
            // need distinct tags.
            if (PxUtils.isNullOrEmpty(tag)) {
                tag = productId;
            }

            // The duplicate check throws IllegalStateException to the caller. The failure paths
            // below release the tag again before returning an invalid client.
            synchronized (activeTags) {
                if (activeTags.contains(tag)) {
                    throw new IllegalStateException("Duplicate brasarioPX client created with tag: " + tag + ". If you want to use multiple BrasarioPX clients, use a different productId or set a tag via the builder during construction.");
                }
                activeTags.add(tag);
            }

            if (crypto == null) {
                crypto = Crypto.none();
            }

            if (sessionFactory == null) {
                sessionFactory = IdentityProvider.DEFAULT_FACTORY;
            }

            // Logging is off unless logLevel was set.
            if (logLevel == null) {
                logLevel = LogLevel.NONE;
            }
            Logger logger = Logger.with(logLevel);

            logger.errorReporter.setEnabled(shouldReportIssuesToServer);

            Application application;
            NetworkClient networkClient;
            ContextInfo contextData;
            PxUtils.SyncExecutorService syncExecutor;
            try {
                application = (Application) context.getApplicationContext();
                ConfigHttpClient httpClient = new ConfigHttpClient(pxHost.url).setBaseUrl(proxy)
                        .setConnectTimeout(connectionTimeout).setReadTimeout(readTimeout);

                networkClient = new NetworkClient(httpClient);
                // The device id source reads the tag's preferences and follows collectDeviceId.
                // The bridge part of the product id goes into the context.
                contextData = ContextInfo.create(application, PxUtils.createDeviceIdSource(context, collectDeviceId, PxUtils.getPreferences(application, tag)), bridge);

                syncExecutor = new PxUtils.SyncExecutorService();
            } catch (Throwable e) {
                // A failure here happens before the stores exist, so no static error report is
                // sent.
                releaseTag(tag);
                return createFailedInstance(logger, e.getMessage());
            }

            try {
                StatsCollector statsCollector = new StatsCollector();

                JsonSerializer serializer = JsonSerializer.DEFAULT;
                ProjectSettings.ProjectSettingsStore settingsStore = new ProjectSettings.ProjectSettingsStore(application, serializer, tag);

                SharedPreferences preferences = PxUtils.getPreferences(context, tag);
                // Persisted enabled switch under the key "enabled"; setEnable writes to it.
                PreferenceFlag enabledState = new PreferenceFlag(preferences, "enabled", true);

                CountDownLatch advertisingIdLatch = new CountDownLatch(1);
                // Advertising id collection starts now and counts the latch down; events wait on
                // it in dispatchEvent.
                contextData.collectAdvertisingId(application, advertisingIdLatch, logger);

                ExecutorService eventExecutor;
                List<Feature.FeatureFactory> featureFactories;
                List<EventProcessor.Factory> processorFactories = new ArrayList<>(1);
                processorFactories.add(PayloadDispatcher.FACTORY);

                // Without a supplied executor, events run on one background thread in submission
                // order.
                eventExecutor = executor != null ? executor : Executors.newSingleThreadExecutor();

                featureFactories = new ArrayList<>(3);

                // The feature order fixed here is the order in which features are created and
                // asked.
                featureFactories.add(Analytics.factory(processorFactories));
                featureFactories.add(EngagementsManager.createFactory());
                featureFactories.add(EditorManager.factory());

                ActivityTracker activityTracker = new ActivityTracker();
                ActivityObserver uiDelegate = new ActivityObserver(activityTracker);
                featureFactories = Collections.unmodifiableList(featureFactories);

                // The synchronous executor serves settings downloads and error reports, while the
                // event executor serves tracking tasks.
                BrasarioPX client = this.createClient(syncExecutor, statsCollector, contextData, logger, tag,
                        featureFactories, activityTracker, networkClient, serializer, settingsStore,
                        maxQueueSize, flushQueueSize, flushInterval, eventExecutor, trackLifecycleEvents, trackApplicationCrash, recordScreenViews,
                        shouldTrackTapEvents, advertisingIdLatch, enabledState, crypto, sessionFactory, uiDelegate, engagementCallback);

                // A bridge attached before this build also receives this client's UI events.
                if (webViewBridge != null) {
                    client.addUiDelegate(webViewBridge);
                }

                return client;

            } catch (Throwable e) {
                releaseTag(tag);
                // The static report is guarded too; if it throws, an invalid client is still
                // returned, carrying that message.
                try {
                    String error = e.getMessage();
                    logger.error(null, error);
                    logger.errorReporter.reportStaticError(syncExecutor, networkClient, contextData, productId, error);
                    return createFailedInstance(logger, error);
                } catch (Throwable inner) {
                    return createFailedInstance(logger, inner.getMessage());
                }
            }
        }
    }

    /**
     * Installed by installCrashHandler around the previous default handler, which it keeps for
     * chaining and for restoreUncaughtHandler.
     */
    private class CrashHandler implements Thread.UncaughtExceptionHandler {

        private final Thread.UncaughtExceptionHandler previousHandler;

        CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
            this.previousHandler = previousHandler;
        }

        @Override
        public void uncaughtException(final Thread thread, final Throwable e) {
            // Records the crash only while the client is enabled; sendCrashEvent stores it
            // synchronously through saveEvent.
            if (BrasarioPX.this.enabled()) {
                BrasarioPX.this.sendCrashEvent(e, thread);
            }

            // The previous handler runs next, and the process then ends with status 1 even if that
            // handler returned.
            if (previousHandler != null) previousHandler.uncaughtException(thread, e);
            System.exit(1);
        }
    }

    /**
     * Regional base URLs passed to ConfigHttpClient; pxHost(String) maps "eu", "us" and "us2" onto
     * them.
     */
    public enum PXHost {
        US("https://esp-mobile.px-host.example"),
        EU("https://esp-mobile-eu.px-host.example"),
        US2("https://esp-mobile-us2.px-host.example");

        final String url;

        PXHost(String url) {
            this.url = url;
        }
    }

}
