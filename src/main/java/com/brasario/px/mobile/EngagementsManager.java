/*
 * Fetches, stores, evaluates and shows in-app engagements, and records when they are viewed so
 * later displays can be throttled. The constructor posts onConfigLoaded to the handler thread; the
 * first time that enables the feature it loads the persisted engagement list, starts
 * fetchEngagements and starts the self-rescheduling syncEngagements loop. Incoming events are
 * buffered in eventQueue until the first successful fetch calls flushEventQueue; after that each
 * event is posted to the handler thread and run through evaluateEngagements. A match leads to
 * displayEngagement, which builds an EngagementView on the UI thread. The view's ENGAGEMENTVIEWED
 * message comes back through handleEvent(JSONObject, ...), which updates viewRecords and the
 * history. engagementData is shared by the handler thread, executor tasks and callers, and code
 * that reads or changes it synchronizes on that object.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.brasario.px.mobile.internal.PxUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Engagement feature module.
 * This class provides support for fetching and then presenting
 * various user engagements, and tracking their usage
 */
@Instrumented
class EngagementsManager extends Feature implements WebMessageHandler {

    private final Context context;
    private final ExecutorService executor;
    private final SharedPreferences prefs;
    /**
     * Runs config processing, event evaluation, queue draining and the sync timer on one looper;
     * createFactory binds it to a dedicated started HandlerThread, so these steps run one after
     * another rather than in parallel.
     */
    private final Handler handler;
    private final NetworkClient networkClient;
    private final IdentityProvider identityProvider;
    private final WebMessageHandler listener;
    private final EngagementProcessor processor;

    /**
     * Working engagement state keyed by "metaData", "triggers" and "history"; the whole object is
     * what persistEngagements serializes to disk.
     */
    private final JSONObject engagementData;
    /**
     * Events that arrive before the first successful fetch; handleEvent caps it at 20 entries by
     * dropping the oldest.
     */
    private final ConcurrentLinkedQueue<QueuedEvent> eventQueue;
    /**
     * True from construction until flushEventQueue flips it once; volatile so handleEvent on other
     * threads sees the switch without taking the lock first.
     */
    private volatile boolean queueingEvents;
    private final String apiKey;
    /**
     * These file locations are assigned on the handler thread in onConfigLoaded, the index, render
     * and zip paths only on the first transition to enabled.
     */
    private File indexFile;
    private File filesDir = null;
    private File cacheDir = null;
    private File renderDir;
    private File zipRenderFile;
    private EngagementView engagementView;

    /**
     * Version of the render bundle last stored in preferences; onConfigLoaded clears it to force a
     * new download and it is passed to each EngagementView.
     */
    private String renderVersion;
    /**
     * Written only on the handler thread from the project config; isReady requires it along with
     * the base feature's readiness.
     */
    private boolean enabled = false;
    /**
     * Name of the persisted list file under filesDir; the constructor appends the api key so each
     * key gets its own file.
     */
    private String listFilePrefix = File.pathSeparator + "engagementList_";
    /**
     * Delay onReset waits before refetching; 1000 ms unless the config supplies
     * delayAfterFlushInMillis.
     */
    private long delayAfterFlushMillis = 1000;
    /**
     * Gap between sync runs in seconds; 300 gives a 300,000 ms postDelayed in syncEngagements.
     */
    private long syncIntervalSec = 300;
    /**
     * View records sorted newest first and trimmed to throttlingSize entries, so
     * evaluateEngagements only inspects the oldest kept one.
     */
    private ArrayList<ViewRecord> viewRecords = new ArrayList<>();
    private int throttlingSize = 1;
    /**
     * Defaults allow one view per 2 * 24 * 3600 * 1000 = 172,800,000 ms; the product still fits in
     * an int before widening to long.
     */
    private long throttlingTimeMillis = 2 * 24 * 3600 * 1000;
    /**
     * Nested map engagementId -> sessionId -> array of view timestamps; the same instance is
     * stored under "history" in engagementData so it is persisted with the list.
     */
    private JSONObject historyJson = null;

    private final UIDelegate uiDelegate;
    private String renderEtag;
    private final String bridgeName;
    private final BrasarioPX.EngagementCallback engagementCallback;

    EngagementsManager(Logger logger,
                       ActivityTracker tracker,
                       ProjectSettings config,
                       Context context,
                       SharedPreferences prefs,
                       ExecutorService executor,
                       Handler handler,
                       NetworkClient networkClient,
                       EngagementProcessor engagementProcessor,
                       IdentityProvider identityProvider,
                       WebMessageHandler listener,
                       String apiKey,
                       UIDelegate uiDelegate,
                       String bridgeName,
                       BrasarioPX.EngagementCallback engagementCallback) {
        // Dependencies are only stored here; no I/O happens in the constructor, and all config
        // work is posted to the handler.
        super(logger.subLog("engagement"), tracker);
        this.uiDelegate = uiDelegate;
        this.handler = handler;
        this.networkClient = networkClient;
        this.context = context;
        this.executor = executor;
        this.prefs = prefs;
        this.identityProvider = identityProvider;
        this.listener = listener;
        this.processor = engagementProcessor;
        this.apiKey = apiKey;
        this.bridgeName = bridgeName;
        this.engagementCallback = engagementCallback;
        // The periodic sync job; syncEngagements reposts this same Runnable, so removeCallbacks
        // can find and replace a pending run.
        syncTask = new SafeTask.VoidTask(logger) {

            @Override
            protected String describe() {
                return "EngagementsManager - Sync Engagements";
            }

            @Override
            protected void doWork() {
                syncEngagements();
            }
        };
        listFilePrefix += apiKey;
        engagementData = new JSONObject();
        eventQueue = new ConcurrentLinkedQueue<>();
        // Buffering starts on, so events seen before engagements are fetched are not evaluated
        // against an empty trigger set.
        queueingEvents = true;
        // Posts the initial configuration to the handler thread; the instance argument is not read
        // by onConfigLoaded.
        onConfigLoaded(config,null);
    }

    /**
     * Evaluates the given payload against the configured engagement triggers.
     *
     * @param event JsonObject containing data describing an event.
     * @return boolean value that indicates whether to proceed with evaluating engagements based on throttling or not.
     */
    private boolean evaluateEngagements(final Event2 event,long eventMillis) {
        // A null event is rejected before any state is read.
        if (event == null) {
            logger.debug("Evaluate engagements on a null payload");
            return false;
        }
        logger.debug("Evaluate engagements for event: " + event.getCategory());
        try {
            // Drops events when the feature is not ready, when the SDK is disabled or paused, or
            // when the event is 60 s or more old. For example, an event queued at 10,000 ms and
            // evaluated at 70,000 ms gives 70,000 <= 70,000 and is discarded.
            if (!isReady() || (eventMillis + 60000) <= System.currentTimeMillis() || SdkState.getInstance().isDisabled() || SdkState.getInstance().isPaused()) {
                return false;
            }
            logger.debug("Evaluate timestamp is valid");
            // The flag passed to the processor stays true unless throttlingSize views are recorded
            // and the last kept one (index throttlingSize - 1, the oldest because the list is
            // newest first) is still within throttlingTimeMillis. With size 1, the default window
            // and a view one day ago, the flag becomes false. If that record has expired it is
            // removed instead, so the next evaluation sees fewer records.
            boolean throttlingLimitReached = true;
            if (this.viewRecords.size() >= throttlingSize) {
                ViewRecord lastView = viewRecords.get(throttlingSize - 1);
                if (lastView.timestamp + throttlingTimeMillis >= System.currentTimeMillis()) {
                    throttlingLimitReached = false;
                } else {
                    viewRecords.remove(lastView);
                }
            }
            String engagement;
            // Fetch and sync tasks on the executor change engagementData, so evaluation holds its
            // lock to see one consistent set of triggers.
            synchronized (engagementData) {
                engagement = this.processor.evaluate(logger, event, engagementData, identityProvider.getSessionId(),
                        throttlingLimitReached);
            }
            if (engagement != null) {
                logger.debug("event triggered engagement id - " + engagement);
                // The id returned by the processor is looked up under metaData; only its
                // "engagement" object is displayed, and a missing entry at either level ends in
                // false.
                JSONObject metaData = engagementData.optJSONObject("metaData");
                if (metaData != null){
                    metaData = metaData.optJSONObject(engagement);
                }
                if (metaData != null) {
                    logger.debug("engagement is ready to display");
                    return displayEngagement(metaData.optJSONObject("engagement"));
                }
            }
        } catch (Throwable th) {
            // Any failure during evaluation is logged and turned into false, so a bad event never
            // breaks the queue-draining loop that calls this method.
            logger.debug("Event evaluation failed " + th.getMessage());
        }
            return false;
    }

    /**
     * Returns true as soon as creation of the view is posted to the UI thread, not when it has
     * loaded. It returns false when not ready, when the payload is null or when there is no
     * current activity.
     */
    private boolean displayEngagement(final JSONObject engagement){
        if (isReady() && engagement != null){
            Activity activity = getActivity();
            if (activity != null) {
                // The SafeTask's call simply hands the payload to onResult, which runs on the UI
                // thread because runOnUiThread executes the task there.
                activity.runOnUiThread(new SafeTask<JSONObject>(logger) {
                    @Override
                    protected String describe() {
                        return "EngagementManager - displaying engagements";
                    }

                    @Override
                    protected JSONObject call() {
                        return engagement;
                    }

                    @Override
                    public void onResult(JSONObject engagement) {
                        // The activity may have gone between posting and running, so it is checked
                        // again before the view is built.
                        if (getActivity() != null) {
                            // The created view is kept in engagementView so activity and screen
                            // events can pause, resume or refresh it until notifyMessage drops the
                            // reference.
                            engagementView = new EngagementView.Factory().create(EngagementsManager.this, engagement, logger,
                                    uiDelegate, host, renderVersion, bridgeName,engagementCallback);
                            // The view receives the extracted render directory, the zip and
                            // index.html paths that onConfigLoaded set on first enable.
                            engagementView.load(renderDir, zipRenderFile, indexFile);
                        }
                    }
                });
                // Event is delivered
                return true;
            }
        }
        return false;
    }

    private void fetchRenderEtag(final String url) {

        // Counts calls in preferences so the HEAD request is only made when the counter has
        // reached 5. Counts 0 to 4 are incremented and stored instead, so after a reset to 0 the
        // sixth call performs the check.
        int currentRenderIntervals = prefs.getInt("brasario_render_ETag_interval",0);

        if (currentRenderIntervals >= 5){
            executor.submit(new SafeTask<String>(logger) {
                @Override
                protected String describe() {
                    return "EngagementsManager - fetchRenderHeaders";
                }

                @Override
                protected String call() {
                    return url;
                }

                @Override
                public void onResult(String url) {
                    NetworkClient.ApiConnection apiConn = null;
                    HttpURLConnection connection;
                    try {
                        // A HEAD request fetches only the headers of the render file, enough to
                        // compare its ETag without downloading the bundle.
                        apiConn = networkClient.head(url, NetworkClient.ApiConnection.Type.DOWNLOAD_REMOTE_VERSION);
                        connection = apiConn.connection;
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            SharedPreferences.Editor editor;
                            String fetchedEtag = connection.getHeaderField("ETag");
                            renderEtag = prefs.getString("brasario_render_ETag",null);
                            editor = prefs.edit();
                            // When the server's ETag is missing or differs from the stored one,
                            // the stored ETag is cleared; the next onConfigLoaded then sees a null
                            // ETag, clears renderVersion and downloads the bundle again.
                            if (fetchedEtag == null || !fetchedEtag.equals(renderEtag)){
                                editor.putString("brasario_render_ETag",null).apply();
                            }
                            // The counter is reset only after an HTTP 200; on a failed or non-200
                            // check it stays at 5 or more, so the next call checks again.
                            editor.putInt("brasario_render_ETag_interval",0).apply();
                            editor.apply();

                        }
                        else{
                            logger.debug("Unable to fetch render ETag from network");
                        }
                    } catch (IOException e) {
                        logger.debug("Unable to fetch render ETag. %s", e);
                    }finally {
                        PxUtils.close(apiConn);}
                }
            });
        }
        else{
            SharedPreferences.Editor editor = prefs.edit();
            currentRenderIntervals++;
            editor.putInt("brasario_render_ETag_interval",currentRenderIntervals).apply();
        }
    }

    /**
     * Writes the whole engagementData JSON to filesDir/listFilePrefix; onConfigLoaded reads this
     * file back on first enable.
     */
    private void persistEngagements() {

        File engagementInfoFileTmp;
        InputStream input = null;
        // Tries to make filesDir writable first; a failure is only logged and the write is still
        // attempted.
        if (!filesDir.canWrite()) {
            if (!filesDir.setWritable(true)) {
                logger.debug("Un able to get write permission for engagements info");
            }
        }
        try {
            engagementInfoFileTmp = new File(filesDir,listFilePrefix);
            input = new ByteArrayInputStream(engagementData.toString().getBytes());
            PxUtils.writeToFile(input, engagementInfoFileTmp);
        } catch (IOException e) {
        } finally {
            PxUtils.close(input);
        }
    }

    private void fetchEngagements() {
        // Without a ready feature or an advertising id no request is made, and any queued events
        // keep waiting for a later fetch to flush them.
        if(!isReady() || identityProvider == null || identityProvider.getAdvertisingId() == null){
            return;
        }

        executor.submit(new SafeTask.VoidTask(logger) {
            @Override
            protected String describe() {
                return "EngagementsManager - fetch Engagements";
            }

            @Override
            public void doWork() {
                // The advertising id at request time is kept so the response can be discarded if
                // the id changed while the request was in flight.
                String aptIdStarted = identityProvider.getAdvertisingId();
                // The relative fetch path carries the api key, the advertising id and the session
                // id as query parameters.
                String url = "/rte/v1/mobile/engagements/fetch?p=" + apiKey + "&ai=" + aptIdStarted + "&s=" +
                        identityProvider.getSessionId() + "&msv=1.7.4";

                NetworkClient.ApiConnection apiConn = null;
                HttpURLConnection connection;

                try {
                    String response;
                    apiConn = networkClient.get(url, NetworkClient.ApiConnection.Type.FETCH_ENGAGEMENTS);
                    connection = apiConn.connection;
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        response = PxUtils.readStream(apiConn.inputStream);
                        JSONArray jsonAry = new JSONObject(response).optJSONArray("engagements");

                        // An absent or empty "engagements" array leaves the current data and file
                        // as they are.
                        if (jsonAry != null && jsonAry.length() > 0) {
                            synchronized (engagementData) {
                                // Responses for an advertising id that is no longer current are
                                // not applied, but history is still written back and the file
                                // persisted.
                                if (aptIdStarted.equals(identityProvider.getAdvertisingId())) {
                                    processor.processEngagements(logger, jsonAry, engagementData, null);
                                }
                                // historyJson is reattached after processing so the persisted file
                                // keeps view history alongside the fetched list.
                                engagementData.put("history", historyJson);
                                persistEngagements();
                            }
                        }
                        // Any HTTP 200 response releases the queued events, even one with no
                        // engagements; on errors or other status codes buffering continues until a
                        // later fetch succeeds.
                        flushEventQueue();
                    }
                } catch (JSONException | IOException ex) {
                    logger.error(ex, "error while fetching engagements");
                } finally {
                    PxUtils.close(apiConn);
                }
            }
        });
    }

    /**
     * The returned factory builds one manager per call and starts a new "engagement-evaluation"
     * HandlerThread for it.
     */
    static FeatureFactory createFactory() {
        return new FeatureFactory() {
            @Override
            public Feature create(ProjectSettings settings, BrasarioPX instance, ActivityTracker tracker) {
                final ValueMap libraryInfo = instance.contextData.getValueMap("libraryInfo");
                String bridgeName = null;
                if (libraryInfo != null) {
                    bridgeName = libraryInfo.getString("bridge");
                }
                HandlerThread thread = new HandlerThread("engagement-evaluation");
                thread.start();
                Handler handler = new Handler(thread.getLooper());
                ValueMap.SettingsStore settingsStore = instance.settingsStore;
                // Stored settings win over the passed settings unless there is no settings store
                // or its settings are empty.
                ProjectSettings projectSettings = (settingsStore == null || PxUtils.isEmpty(settingsStore.getSettings())) ? settings : instance.settingsStore.getSettings();
                // The same engagement listener serves both as the web message handler and as the
                // engagement callback; the session supplies the advertising and session ids.
                return new EngagementsManager(instance.logger, tracker, projectSettings, instance.application,
                        PxUtils.getSharedPreferences(instance.application, instance.tag),
                        instance.executor, handler, instance.networkClient, new EngagementProcessor(new Clock2()),
                        instance.session, instance.engagementListener, instance.productId, instance.interactionTracker,
                        bridgeName, instance.engagementListener);
            }

        };
    }

    /**
     * Sends the id and version of every known engagement to the server, applies the returned
     * removals and updates, and then schedules itself again. When the feature is not ready it
     * returns before rescheduling, so the loop stops until the next first enable calls it again.
     */
    private void syncEngagements() {
        if (!isReady()) {
            return;
        }
        if (identityProvider != null && identityProvider.getAdvertisingId() != null) {
            try {
                JSONObject metaData = engagementData.optJSONObject("metaData");
                if (metaData != null) {
                    JSONArray keys = metaData.names();
                    // With no metaData keys no request is sent, but the method still falls through
                    // to the reschedule at the end.
                    if (keys != null && keys.length() > 0) {
                        // The payload takes the form {"apiKey": ..., "aptrinsicId": ...,
                        // "sessionId": ..., "engagements": [{"id": key, "version": v}, ...]}; the
                        // array is filled after it has been put into the payload, and the payload
                        // sees those additions because it holds the same JSONArray.
                        final JSONObject syncPayload = new JSONObject();
                        final JSONArray engagementsToSync = new JSONArray();
                        syncPayload.put("apiKey", apiKey);
                        syncPayload.put("aptrinsicId", identityProvider.getAdvertisingId());
                        syncPayload.put("sessionId", identityProvider.getSessionId());
                        syncPayload.put("engagements", engagementsToSync);
                        // metaData is iterated under the engagementData lock because fetch and
                        // sync results change it from executor threads.
                        synchronized (engagementData) {
                            @SuppressWarnings("unchecked")
                            Iterator<String> it = metaData.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                JSONObject engagement = metaData.optJSONObject(key);
                                if (engagement != null){
                                    engagement =  engagement.optJSONObject("engagement");
                                }
                                if (engagement != null){
                                    engagement = engagement.optJSONObject("engagementPayload");
                                }
                                // Entries without an engagement, payload or engagementVersion are
                                // left out of the request, so the server never sees them in the
                                // sync list.
                                String engagementVersion = PxUtils.optString(engagement, "engagementVersion", null);
                                if (engagementVersion != null) {
                                    JSONObject engagementVersionItem = new JSONObject();
                                    engagementVersionItem.put("id", key);
                                    engagementVersionItem.put("version", engagementVersion);
                                    engagementsToSync.put(engagementVersionItem);
                                }
                            }
                        }
                        // The network call runs on the executor, keeping the handler thread free
                        // for event evaluation.
                        executor.submit(new SafeTask.VoidTask(logger) {
                            @Override
                            protected String describe() {
                                return "EngagementsManager - Sync engagements";
                            }

                            @Override
                            public void doWork() {
                                NetworkClient.ApiConnection apiConn = null;
                                HttpURLConnection connection;
                                try {
                                    apiConn = networkClient.post("/rte/v1/mobile/engagements/sync", NetworkClient.ApiConnection.Type.SYNC_ENGAGEMENTS);
                                    OutputStream out = apiConn.outputStream;
                                    // The body is written as UTF-8 and the stream closed before
                                    // the status code and response body are read.
                                    out.write(syncPayload.toString().getBytes("UTF-8"));
                                    out.close();
                                    apiConn.close();
                                    connection = apiConn.connection;
                                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                        String response = apiConn.responseBody;
                                        JSONObject jsonObj = new JSONObject(response);
                                        JSONArray removed = jsonObj.optJSONArray("removed");
                                        JSONArray updated = jsonObj.optJSONArray("updated");
                                        // && binds tighter than ||, so processing runs when either
                                        // array is present and non-empty; the processor may then
                                        // receive null for the other one.
                                        if (updated != null && updated.length() > 0 || removed != null && removed.length() > 0) {
                                            synchronized (engagementData) {
                                                // As in fetchEngagements, changes are applied only
                                                // if the advertising id still matches the one sent
                                                // in the payload.
                                                if (syncPayload.optString("aptrinsicId").equals(identityProvider.getAdvertisingId())) {
                                                    processor.processEngagements(logger, updated, engagementData, removed);
                                                }
                                            }
                                            persistEngagements();
                                        }
                                    }
                                } catch (IOException | JSONException e) {
                                } finally {
                                    PxUtils.close(apiConn);
                                }
                            }
                        });
                    }
                }
            } catch (JSONException jsonException) {
            }
        }
        // Removing any pending run before posting keeps at most one sync scheduled on the handler,
        // even when this method is also called from onConfigLoaded.
        handler.removeCallbacks(syncTask);
        handler.postDelayed(syncTask, syncIntervalSec * 1000);
    }

    /**
     * One-shot switch from buffering to direct evaluation; later calls do nothing because
     * queueingEvents stays false.
     */
    void flushEventQueue() {
        if (queueingEvents && eventQueue != null) {
            // The flag is flipped under the queue lock so handleEvent's locked recheck sees either
            // the old mode or the new one, never an event added after the drain has started.
            synchronized (eventQueue) {
                queueingEvents = false;
            }
            // Draining runs on the handler thread, the same thread that evaluates events, so
            // queued events are handled in arrival order before newer ones posted later.
            handler.post(new SafeTask.VoidTask(logger) {
                @Override
                protected String describe() {
                    return "Evaluate Event Queue events";
                }

                @Override
                public void doWork() {
                    if (!eventQueue.isEmpty()) {
                        logger.debug("Event queue execution started");
                        // Each event is evaluated with its arrival time, so events 60 s or more
                        // old are dropped by evaluateEngagements; the loop stops at the first one
                        // that displays an engagement.
                        while (true) {
                            QueuedEvent queuedEvent = eventQueue.poll();
                            if (queuedEvent == null) {
                                break;
                            }
                            Event2 event = queuedEvent.event;
                            if (event != null && evaluateEngagements(event,queuedEvent.timestamp)) {
                                // an engagement was displayed, discard the remaining events
                                break;
                            }
                        }
                        synchronized (eventQueue) {
                            // Whatever was not evaluated, such as events after a displayed
                            // engagement, is discarded.
                            eventQueue.clear();
                        }
                    }
                }

                @Override
                protected void onError(Void aVoid, Throwable error) {
                    super.onError(aVoid, error);
                    logger.debug("Event queue execution failed " + error.getMessage());
                    // On a failure the remaining events are also discarded, so a bad queue is not
                    // retried.
                    synchronized (eventQueue) {
                        eventQueue.clear();
                    }
                }
            });
        }
    }

    //region WebMessageHandler implementation
    @Override
    public void handleEvent(final JSONObject engagement, final EventType event, final JSONObject properties) {
        // Messages from the web view are forwarded to the listener first, then view events are
        // recorded for throttling.
        if (listener != null) {
            logger.verbose("EngagementLog - %s - reportEngagementEvents: event: %s, engagement: %s, properties: %s",
                    EngagementsManager.class.getSimpleName(), event, engagement, properties);
            listener.handleEvent(engagement, event, properties);
        }
        // Views are recorded only while the SDK is not disabled; other event types are only
        // forwarded.
        if (EventType.ENGAGEMENTVIEWED.equals(event) && !SdkState.getInstance().isDisabled()) {
            String engagementId = PxUtils.optString(engagement.optJSONObject("engagementPayload"), "engagementId", null);
            // The record uses the current session id and time; a missing engagementId is stored as
            // null.
            ViewRecord record = new ViewRecord(engagementId, identityProvider.getSessionId(), System.currentTimeMillis());
            // History and viewRecords are changed under the engagementData lock so persisting and
            // evaluation see a consistent state.
            synchronized (engagementData) {
            try {

                // A first view of engagement e1 in session s1 at 5000 ms yields history {"e1":
                // {"s1": [5000]}}; later views in the same session append to that array.
                JSONObject engagementRecords = historyJson.optJSONObject(record.engagementId);
                if (engagementRecords == null) {
                    engagementRecords = new JSONObject();
                }
                JSONArray jsArray = engagementRecords.optJSONArray(record.sessionId);
                if (jsArray == null) {
                    jsArray = new JSONArray();
                }
                jsArray.put(record.timestamp);
                engagementRecords.put(record.sessionId, jsArray);
                historyJson.put(record.engagementId, engagementRecords);
            } catch (JSONException jsonException) {
                logger.error(jsonException, "failed to record engagement view event");
            }
            viewRecords.add(record);
            // sort it, to remove old records if size exceeded
            Collections.sort(viewRecords);
            if (viewRecords.size() > throttlingSize) {
                viewRecords.subList(throttlingSize, viewRecords.size()).clear();
            }

            try {
                // History is stored and the list file rewritten on each view so throttling
                // survives restarts; a JSON error leaves the file unchanged.
                engagementData.put("history", historyJson);
                persistEngagements();
            } catch (JSONException e) {
            }
            }
        }
    }

    @Override
    public void notifyMessage(String message) {
        // Forwards the message, then drops the view reference so later pause, resume and refresh
        // calls are skipped.
        if (listener != null) {
            listener.notifyMessage(message);
        }
        engagementView = null;
    }
    //end region

    //region Feature overrides
    @Override
    void onScreenEvent(ScreenEventData event) {
        // A screen change refreshes an engagement that is currently shown, if any.
        super.onScreenEvent(event);
        if (isReady() && engagementView != null) {
            engagementView.refresh();
        }
    }
    //end region

    @Override
    public void handleEvent(final Event2 event) {
        // Events are ignored while disabled or paused, and TAP and ENGAGEMENT categories never
        // trigger engagements.
        try {
            if (handler ==  null || processor == null || engagementData == null || SdkState.getInstance().isDisabled()
                    || SdkState.getInstance().isPaused() || event == null || event.getCategory() == Event2.EventCategory.TAP
                    || event.getCategory() == Event2.EventCategory.ENGAGEMENT) {
                return;
            }
            logger.debug("Event from type " + event.getCategory() + " happened");
            // The unlocked check keeps the common path cheap; inside the lock the flag is checked
            // again, and if flushEventQueue switched it meanwhile the call re-enters itself and
            // takes the direct path.
            if (queueingEvents && eventQueue != null) {
                synchronized (eventQueue) {
                    if (!queueingEvents) {
                        handleEvent(event);
                        return;
                    }
                    // The queue holds at most 20 events; at 20 the oldest is removed before the
                    // new one is added.
                    if (eventQueue.size() >= 20) {
                        eventQueue.remove();
                    }
                    // The arrival time is stored so the 60 s age check applies when the queue is
                    // drained later.
                    eventQueue.add(new QueuedEvent(event, System.currentTimeMillis()));
                    logger.debug("Event " + event.getCategory() + " added to the queue");
                }
            } else {
                // After buffering ends, each event is evaluated on the handler thread with the
                // time it is evaluated as its timestamp.
                handler.post(new SafeTask<Event2>(logger) {
                    @Override
                    protected String describe() {
                        return "Evaluate Payload";
                    }

                    @Override
                    protected Event2 call() {
                        return event;
                    }

                    @Override
                    public void onResult(Event2 event) {
                        evaluateEngagements(event, System.currentTimeMillis());
                    }
                });
            }
        } catch (Throwable th) {
            // Any failure here is only logged, so a caller raising events is never interrupted.
            if (event != null) {
                logger.debug("Event " + event.getCategory() + " failed " + th.getMessage());
            } else {
                logger.debug("Null payload arrived");
            }
        }
    }

    @Override
    void onActivityEvent(ActivityEvent event, Activity activity, Bundle instanceState) {
        super.onActivityEvent(event, activity, instanceState);
        // Pausing and resuming only apply while an engagement view exists.
        if (!isReady() || engagementView == null) return;
        switch (event) {
            case ActivityPaused:
                engagementView.pause();
                break;
            case ActivityResumed:
                engagementView.resume();
                break;
            default:
                break;
        }
    }

    //endregion

    @Override
    public void onConfigLoaded(final ProjectSettings config, BrasarioPX instance) {
        // All configuration work runs on the handler thread, so it is serialized with event
        // evaluation and sync.
        if (handler != null) {
            handler.post(new SafeTask.VoidTask(logger) {
                @Override
                protected String describe() {
                    return "EngagementsManager - onConfigurationUpdated";
                }

                @Override
                public void doWork() {
                    // The previous state is kept so the one-time setup below runs only on a
                    // transition from disabled to enabled.
                    boolean wasEnabled = enabled;
                    ValueMap engagementConfig = null;
                    if (config != null) {
                        engagementConfig = config.getEngagement();
                    }
                    if (engagementConfig != null) {
                        // enabled needs both the project flag and the engagement section's
                        // "enabled" flag; without an engagement section the current value is kept.
                        enabled = config.isEnabled() && engagementConfig.getBoolean("enabled", false);
                    }
                    if (EngagementsManager.this.isReady()) {
                        if (filesDir == null){
                            // Both directories are named "gpx_eng" under the app's files and cache
                            // directories and are created at most once per instance.
                            filesDir = new File(context.getFilesDir(), "gpx_eng");
                            if (!filesDir.exists()){
                                if (!filesDir.mkdir()){
                                    logger.debug("unable to create files dir");
                                }
                            }
                        }
                        if (cacheDir == null){
                            cacheDir = new File(context.getCacheDir(), "gpx_eng");
                            if (!cacheDir.exists()){
                                if (!cacheDir.mkdir()){
                                    logger.debug("unable to create cache dir");
                                }
                            }
                        }
                        if (engagementConfig != null) {
                            // Each value falls back to the current one when the config omits it.
                            syncIntervalSec = engagementConfig.getLong("syncIntervalInSec", syncIntervalSec);
                            delayAfterFlushMillis = engagementConfig.getLong("delayAfterFlushInMillis", delayAfterFlushMillis);
                            throttlingTimeMillis = engagementConfig.getLong("throttlingTime",throttlingTimeMillis);
                            throttlingSize = engagementConfig.getInt("throttlingSize",throttlingSize);
                            // throttlingSize is clamped to at least 1 because evaluateEngagements
                            // reads index throttlingSize - 1.
                            if (throttlingSize <= 0){ // we shouldn't allow 0 here
                                throttlingSize = 1;
                            }
                            renderVersion = prefs.getString("brasario_render_version",null);
                            renderEtag = prefs.getString("brasario_render_ETag",null);

                            ValueMap renderMap = engagementConfig.getValueMap("render");
                            if (!PxUtils.isEmpty(renderMap)) {
                                final String fileLocation = renderMap.getString("fileLocation");
                                final String cachedVersion = renderMap.getString("version");
                                // A missing zip or a missing stored ETag clears renderVersion,
                                // which forces the download below even if the versions matched.
                                if (!new File(filesDir,"zipRender").exists()){
                                    logger.debug("render zipped file is missing - downloading it");
                                    renderVersion = null;
                                }
                                if (renderEtag == null){
                                    renderVersion = null;
                                    logger.debug("ETag in shared preferences is null, reset cachedVersion and fetch render");
                                }
                                // When the config version differs from the stored one the bundle
                                // is downloaded; otherwise only the ETag check in fetchRenderEtag
                                // runs.
                                if (!cachedVersion.equals(renderVersion)) {
                                    executor.submit(new SafeTask.VoidTask(logger) {
                                        @Override
                                        protected String describe() {
                                            return "EngagementsManager - Download Render version";
                                        }

                                        @Override
                                        public void doWork() {
                                            // At most six attempts are made: each failure
                                            // increments fetchAttempts, and after the sixth
                                            // failure it is 6 > 5 and the loop stops, with five 5
                                            // s sleeps in between.
                                            int fetchAttempts = 0;
                                            boolean success = false;
                                            do {
                                                NetworkClient.ApiConnection apiConn = null;
                                                HttpURLConnection connection;
                                                try {
                                                    apiConn = networkClient.get(fileLocation, NetworkClient.ApiConnection.Type.DOWNLOAD_REMOTE_VERSION);
                                                    connection = apiConn.connection;
                                                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                                        String renderETag =  connection.getHeaderField("ETag");
                                                        if (!filesDir.setWritable(true)) {
                                                            logger.debug("Unable to get write permission on files dir");
                                                        }
                                                        // The download is written to filesDir/zipRender and
                                                        // then moved to cacheDir/render.
                                                        File tempZipFile = new File(filesDir, "zipRender");
                                                        PxUtils.writeToFile(apiConn.inputStream, tempZipFile);
                                                        logger.debug("zipped render file saved successfully");
                                                        //move it to cache dir
                                                        PxUtils.moveFile(filesDir + File.separator + "zipRender"
                                                                ,cacheDir + File.separator + "render");
                                                        //update renderver, etag and reset etag interval to 0
                                                        success = true;
                                                        // Version, ETag and the check counter are stored
                                                        // only after a successful download, so failed
                                                        // downloads are tried again on the next config load.
                                                        SharedPreferences.Editor editor = prefs.edit();
                                                        editor.putString("brasario_render_version", cachedVersion);
                                                        editor.putString("brasario_render_ETag",renderETag);
                                                        editor.putInt("brasario_render_ETag_interval",0);
                                                        editor.apply();
                                                    } else {
                                                        logger.debug("Unable to fetch render file from network");
                                                    }
                                                } catch (IOException e) {
                                                    logger.debug("Unable to fetch render files. %s", e);
                                                } finally {
                                                    PxUtils.close(apiConn);
                                                }
                                                if (!success) {
                                                    fetchAttempts++;
                                                    if (fetchAttempts > 5) {
                                                        //give up
                                                        break;
                                                    }
                                                    logger.debug("retrying to download render file");
                                                    try {
                                                        Thread.sleep(TimeUnit.SECONDS.toMillis(5L));
                                                    } catch (InterruptedException ignored) {
                                                    }
                                                }
                                            } while (!success);
                                        }

                                    });
                                }
                                else{
                                    // When the version matches, the ETag is checked every sixth
                                    // call, which can clear the stored ETag and trigger a download
                                    // on a later config load.
                                    fetchRenderEtag(fileLocation);
                                }

                            }
                        }
                        // First enable: sets the render paths, loads the persisted list, starts
                        // the fetch and starts the sync loop.
                        if (!wasEnabled) {
                            renderDir = new File(cacheDir,"render");
                            zipRenderFile = new File(filesDir,"zipRender");
                            indexFile = new File(renderDir, "index.html");
                            File listFile = new File(filesDir, listFilePrefix);
                            try {
                                String jsonString = PxUtils.readFile(listFile);
                                JSONObject listJson;
                                // An empty or missing file starts with empty metaData and triggers
                                // so evaluation and sync find the keys they read.
                                if (jsonString == null || jsonString.length() <= 0) {
                                    engagementData.put("metaData", new JSONObject());
                                    engagementData.put("triggers", new JSONObject());
                                }
                                else{
                                    listJson = new JSONObject(jsonString);
                                    Iterator keys = listJson.keys();
                                    while (keys.hasNext()){
                                        String key = (String) keys.next();
                                        // Every key of the stored JSON, history included, is
                                        // copied into engagementData.
                                        engagementData.put(key,listJson.opt(key));
                                    }
                                }
                                fetchEngagements();
                            }
                            catch (JSONException e){
                                logger.debug("Unable to read persisted engagements");
                                try {
                                    engagementData.put("metaData", new JSONObject());
                                    engagementData.put("triggers", new JSONObject());
                                } catch (JSONException ignored) {
                                }
                                fetchEngagements();
                            }
                            syncEngagements();
                        }
                        // viewRecords is rebuilt from history once, the first time this runs with
                        // the feature ready.
                        if (historyJson == null) {
                            historyJson = engagementData.optJSONObject("history");
                            if (historyJson == null) {
                                historyJson = new JSONObject();
                                try {
                                    engagementData.put("history", historyJson);
                                } catch (JSONException e) {
                                }
                            }
                            Iterator<String> it = historyJson.keys();
                            while (it.hasNext()) {
                                String engagement = it.next();
                                JSONObject engagementRecords = historyJson.optJSONObject(engagement);
                                if (engagementRecords != null) {
                                    Iterator<String> iter = engagementRecords.keys();
                                    while (iter.hasNext()) {
                                        String session = iter.next();
                                        JSONArray timestamps = engagementRecords.optJSONArray(session);
                                        if (timestamps != null) {
                                            for (int i = 0; i < timestamps.length(); i++) {
                                                // Flattens history into one record per stored
                                                // timestamp; a missing timestamp is read as 0.
                                                viewRecords.add(new ViewRecord(engagement, session, timestamps.optLong(i)));
                                            }
                                        }
                                    }
                                }
                            }
                            Collections.sort(viewRecords);
                            // Only the 100 newest views are kept, and history is rebuilt from them
                            // so the stored data matches the trimmed list.
                            if (viewRecords.size() > 100) {
                                viewRecords.subList(100, viewRecords.size()).clear();
                                try {
                                    historyJson = new JSONObject();
                                    for (ViewRecord record : viewRecords) {
                                        JSONObject engagementRecords = historyJson.optJSONObject(record.engagementId);
                                        if (engagementRecords == null) {
                                            engagementRecords = new JSONObject();
                                        }
                                        JSONArray jsArray = engagementRecords.optJSONArray(record.sessionId);
                                        if (jsArray == null) {
                                            jsArray = new JSONArray();
                                        }
                                        jsArray.put(record.timestamp);
                                        engagementRecords.put(record.sessionId, jsArray);
                                        historyJson.put(record.engagementId, engagementRecords);
                                    }
                                    engagementData.put("history", historyJson);
                                } catch (JSONException e) {
                                }
                            }
                            // Then the list is cut to throttlingSize, the only entries
                            // evaluateEngagements uses.
                            if (viewRecords.size() > throttlingSize) {
                                viewRecords.subList(throttlingSize, viewRecords.size()).clear();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    void onPropertyChanged(String key, String oldProperty) {
        // Runs only when the new value differs from the old one, and then clears all engagement
        // state.
        if (key == null || key.equals(oldProperty)) {
            return;
        }
        synchronized (engagementData) {
            try {
                // Keys are collected first so the object is not changed while its key iterator is
                // in use.
                ArrayList<String> toRemove = new ArrayList<>();
                Iterator it = engagementData.keys();
                while (it.hasNext()){
                    toRemove.add((String) it.next());
                }
                for (String k: toRemove){
                    engagementData.remove(k);
                }
                // Empty metaData and triggers are put back so later reads find the keys they
                // expect.
                engagementData.put("metaData", new JSONObject());
                engagementData.put("triggers", new JSONObject());
            } catch (JSONException jsonException) {
            }
        }
        historyJson = new JSONObject();
        viewRecords = new ArrayList<>();
        // The persisted list is deleted so the cleared state is not reloaded on the next first
        // enable.
        File listFile = new File(filesDir,listFilePrefix);
        listFile.delete();
    }

    @Override
    boolean handlePayload(JSONObject payload) {
        // A payload delivered to the feature is shown directly, with no trigger evaluation or
        // throttling check.
        return displayEngagement(payload);
    }

    @Override
    boolean isReady() {
        return super.isReady() && enabled;
    }

    @Override
    void onReset() {
        // After a reset, engagements are fetched again after delayAfterFlushMillis, e.g. 1000 ms
        // by default, and only while ready.
        if (isReady() && handler != null) {
            handler.postDelayed(new SafeTask.VoidTask(logger) {
                @Override
                protected String describe() {
                    return "EngagementsManager - fetch engagements";
                }

                @Override
                protected void doWork() {
                    fetchEngagements();
                }
            }, delayAfterFlushMillis);
        }
    }

    /**
     * One recorded view of an engagement in a session, used for throttling and for rebuilding
     * history.
     */
    static final class ViewRecord implements Comparable<ViewRecord> {
        final String engagementId;
        final String sessionId;
        final long timestamp;

        ViewRecord(String engagementId, String sessionId, long timestamp) {
            this.engagementId = engagementId;
            this.sessionId = sessionId;
            this.timestamp = timestamp;
        }

        // newest first
        @Override
        public int compareTo(ViewRecord viewRecord) {
            // Arguments are compared in reverse, so a larger timestamp sorts first: 5000 comes
            // before 3000.
            return Long.compare(viewRecord.timestamp, timestamp);
        }
    }


    /**
     * An event buffered before the first fetch, together with its arrival time in ms, which the 60
     * s age check uses.
     */
    static final class QueuedEvent{
        final Event2 event;
        final long timestamp;
        QueuedEvent(Event2 event,long timestamp){
            this.event = event;
            this.timestamp = timestamp;
        }
    }

    /**
     * Assigned in the constructor; syncEngagements posts it with postDelayed and removes any
     * pending copy first.
     */
    private final Runnable syncTask;
}
