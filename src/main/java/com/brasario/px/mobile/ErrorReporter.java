/*
 * Sends SDK error reports as JSON posts on a background executor, with sampling and per-type
 * deduplication. reportMessage posts a plain message to serverLogUrl. sendError, reached through
 * reportTrackingError, posts tracking details to adminConsoleUrl and falls back to reportMessage
 * when no admin URL is set and an exception is given. Nothing is sent until init succeeds with a
 * context, and configure can change the server-log switch, the probability and the URLs.
 * reportStaticError posts with its own arguments and ignores the instance's flags.
 */
package com.brasario.px.mobile;

import android.text.TextUtils;
import android.util.Log;

import com.brasario.px.mobile.internal.PxUtils;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

class ErrorReporter {
    /**
     * Error types already sent by reportMessage; each type is posted at most once per instance.
     */
    private final Set<ErrorType> loggedMessageTypes;
    /**
     * Error types already sent by sendError, with the same once-per-type rule.
     */
    private final Set<ErrorType> loggedExceptionTypes;
    /**
     * Turned on only by a successful init, so every report before init returns early.
     */
    private boolean loggingEnabled = false;
    private boolean enabled;
    private boolean serverLogEnabled;
    /**
     * Sampling percentage from 0 to 100; the default 50 lets about half of the reports through.
     */
    private int probability;
    private String serverLogUrl;
    private String adminConsoleUrl;
    private String apiKey;
    private ExecutorService executor;
    private NetworkClient transport;
    private JSONObject mobileContext;
    private Sampler sampler;

    ErrorReporter() {
        loggedMessageTypes = new HashSet<>(ErrorType.values().length);
        loggedExceptionTypes = new HashSet<>(ErrorType.values().length);
        enabled = true;
        serverLogEnabled = true;
        probability = 50;
        serverLogUrl = null;
        adminConsoleUrl = null;
    }

    private void sendError(com.brasario.px.mobile.ErrorReporter.ErrorType errorType, final Throwable ex, String flowType, String dataKey, JSONObject context, String engagementId) {
        if (!this.enabled || !this.serverLogEnabled) {
            return;
        }
        // With no admin console URL, an exception report becomes a plain message report built from
        // the exception's message.
        if (TextUtils.isEmpty(adminConsoleUrl) && ex != null) {
            reportMessage(errorType, ex.getMessage());
            return;
        }

        try {
            // A report is dropped when logging is off, any required field is empty, the type was
            // already sent, or sampling rejects it.
            if (!loggingEnabled || TextUtils.isEmpty(flowType) || TextUtils.isEmpty(dataKey) || context == null
                    || loggedExceptionTypes.contains(errorType) || !sampler.sample(this.probability))
                return;

            JSONObject data = new JSONObject();
            if (!TextUtils.isEmpty(engagementId))
                data.put("aptrinsicId", engagementId);
            data.put("flowType", flowType);
            data.put("mobileContext", mobileContext);
            data.put("errorType", errorType);
            data.put("exceptionDetails", ex);
            data.put(dataKey, context);

            // The type is marked as sent only after the post is submitted, so a dropped report can
            // be sent later.
            postLog(this.executor, this.transport, this.adminConsoleUrl, data);
            loggedExceptionTypes.add(errorType);
        } catch (Throwable ignored) {
        }
    }


    /**
     * A null or blank URL sends nothing. The body is written as UTF-8 on the executor, I/O errors
     * are swallowed and the connection is closed quietly in finally, and a failure to submit is
     * only logged.
     */
    private void postLog(final ExecutorService executor, final NetworkClient client, final String url, final JSONObject body) {
        if (url == null || url.trim().length() == 0)
            return;

        try {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    NetworkClient.ApiConnection api = null;
                    try {
                        api = client.openConnection(url, NetworkClient.ApiConnection.Endpoint.SERVER_LOG);
                        OutputStream out = api.outputStream;
                        out.write((body instanceof JSONObject ? JSONObjectInstrumentation.toString(body) : body.toString()).getBytes("UTF-8"));
                        out.close();
                        api.close();
                    } catch (IOException ignored) {
                    } finally {
                        PxUtils.closeQuietly(api);
                    }
                }
            });
        } catch (Throwable ex) {
            Log.d("temp", "error", ex);
        }
    }

    void configure(ProjectSettings config) {
        if (config != null) {
            ValueMap configMap = ValueMap.subMap(config, "serverLog", true);
            this.serverLogEnabled = configMap.getBoolean("enabled", this.serverLogEnabled);
            // A value outside 0 to 100 is ignored, e.g. 150 keeps the current probability.
            if (configMap.containsKey("probability")) {
                int prob = configMap.getInt("probability", this.probability);
                if (prob >= 0 && prob <= 100) {
                    this.probability = prob;
                }
            }
            if (configMap.containsKey("serverLogzURL")) {
                this.serverLogUrl = configMap.getString("serverLogzURL");
            }
            if (configMap.containsKey("adminConsoleURL")) {
                this.adminConsoleUrl = configMap.getString("adminConsoleURL");
            }
        }
    }

    /**
     * Needs enabled, serverLogEnabled and a successful init; an empty message, or one that loses
     * the sampling, returns without marking its type.
     */
    void reportMessage(com.brasario.px.mobile.ErrorReporter.ErrorType errorType, String message) {
        if (!this.enabled || !this.serverLogEnabled || !loggingEnabled)
            return;

        try {
            if (TextUtils.isEmpty(message)
                    || !sampler.sample(probability)) {
                return;
            }

            JSONObject data = new JSONObject();
            data.put("message", message);
            data.put("apiKey", apiKey);
            data.put("mobileContext", mobileContext);

            // Deduplication comes after sampling, so only a report that passed sampling can mark
            // its type as sent.
            if (!loggedMessageTypes.contains(errorType)) {
                postLog(this.executor, this.transport, this.serverLogUrl, data);
                loggedMessageTypes.add(errorType);
            }
        } catch (Throwable ignored) {
        }
    }

    void reportTrackingError(com.brasario.px.mobile.ErrorReporter.ErrorType errorType, Throwable ex, com.brasario.px.mobile.ErrorReporter.EventType eventType, String paramName, String engagementId) {
        if (!loggingEnabled)
            return;

        try {
            // Reports only when a parameter name is given, packing the event type and parameter
            // name as TRACKING data.
            if (!TextUtils.isEmpty(paramName)) {
                JSONObject data = new JSONObject();
                data.put("eventType", eventType);
                data.put("paramName", paramName);
                sendError(errorType, ex, "TRACKING", "analyticsErrorData", data, engagementId);
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * A null context throws inside the try, leaving logging disabled. Otherwise the context is
     * stored as JSON, the default log path is used when no server log URL was configured, and a
     * random sampler is used when none is given.
     */
    void init(String apiKey, ExecutorService executor, ContextInfo context, NetworkClient transport, com.brasario.px.mobile.ErrorReporter.Sampler sampler) {
        try {
            if (context == null) throw new RuntimeException("Need context");
            this.apiKey = apiKey;
            this.executor = executor;
            this.mobileContext = context.toJsonObject();
            this.transport = transport;
            if (this.serverLogUrl == null) {
                this.serverLogUrl = "/rte/v1/error/log";
            }

            this.sampler = sampler;
            if (this.sampler == null) {
                this.sampler = new RandomSampler();
            }

            loggingEnabled = true;
        } catch (Throwable err) {
            loggingEnabled = false;
        }
    }

    /**
     * Posts to the default log path with the given arguments; an empty message sends nothing, and
     * any failure, such as a null context, is swallowed.
     */
    void reportStaticError(ExecutorService executor, NetworkClient transport, ContextInfo context, String apiKey, String message) {
        try {
            if (!TextUtils.isEmpty(message)) {
                JSONObject data = new JSONObject();
                data.put("message", message);
                data.put("apiKey", apiKey);
                data.put("mobileContext", context.toJsonObject());
                postLog(executor, transport, "/rte/v1/error/log", data);
            }
        } catch (Throwable ignored) {
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    enum EventType {
        SESSION_INITIALIZED,
        IDENTIFY,
        CUSTOM,
        SCREEN,
    }

    enum ErrorType {
        ENGAGEMENT_MISSING_ELEMENT,
        FILE_SYSTEM_ERROR,
        INVALID_REQUIRED_PARAM,
        NETWORK_ERROR,
        GENERAL_ERROR
    }

    /**
     * Decides whether a report passes for a given percentage.
     */
    interface Sampler {
        boolean sample(int probability);
    }

    private static class RandomSampler implements Sampler {
        private final Random random = new Random();

        @Override
        public boolean sample(int probability) {
            // nextInt(100) gives 0 to 99, so probability 50 passes values 0 to 49, 0 never passes
            // and 100 always does.
            return random.nextInt(100) < probability;
        }
    }
}
