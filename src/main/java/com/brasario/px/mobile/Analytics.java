/*
 * Fans SDK events, activity lifecycle callbacks, commands and configuration out to a set of
 * dispatchers, each wrapped as an Operation and posted to one static main-looper handler. Posted
 * operations reach runOperation, which applies them to every dispatcher in turn and records
 * per-dispatcher timings, or buffers them in pendingOperations while no dispatchers exist yet. The
 * first onConfigLoaded with a non-empty factory list builds the dispatchers through
 * initIntegrations, which then re-posts the buffer; later config loads become configuration
 * operations. A Shutdown command sets a flag that makes postOperation drop later operations.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Feature responsible for keeping track of dispatcher and events and passing forward Brasario PX operations to each of them.
 */
class Analytics extends Feature {

    /**
     * Returns a factory that ignores the settings passed to create and gives a new Analytics the
     * captured dispatcher factory list, the px logger and the px session store, which serves here
     * as the stats collector.
     */
    static Feature.FeatureFactory factory(final List<BaseDispatcher.DestinationFactory> factories) {
        return new Feature.FeatureFactory() {
            @Override public Feature create(
                    ProjectSettings settings, final BrasarioPX px, FeatureUtil featureUtil) {
                return new Analytics(factories, px.logger, featureUtil, px.sessionStore);
            }
        };
    }

    /**
     * Shared by all instances and bound to the main looper, so every posted task runs on the main
     * thread in post order. Only Runnables are posted, and those bypass handleMessage, so a plain
     * Message sent here fails with an AssertionError.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override public void handleMessage(Message msg) {
            throw new AssertionError("Unknown handler message received: " + msg.what);
        }
    };

    /**
     * Consumed once by initIntegrations and then set to null; while non-null and non-empty it
     * signals that dispatchers still need building.
     */
    private List<BaseDispatcher.DestinationFactory> factories;
    private final StatsCollector metrics;
    /**
     * Null until initIntegrations runs, and null is what makes runOperation buffer instead of
     * apply. Insertion order follows the factory list.
     */
    private Map<String, BaseDispatcher<?>> integrations;
    /**
     * Created lazily on the first buffered operation; replayed and set back to null once the
     * dispatchers exist.
     */
    private LinkedList<Operation> pendingOperations;
    /**
     * Set only by the Shutdown command and never cleared; checked only in postOperation.
     */
    private boolean shutdown = false;

    Analytics(List<BaseDispatcher.DestinationFactory> factories, Logger logger, FeatureUtil featureUtil,
              StatsCollector metrics) {
        super(logger.subLog("analytics"), featureUtil);
        this.factories = factories;
        this.metrics = metrics;
    }

    /**
     * Maps the event's type to an Operation, casting the event to the payload class that type
     * implies, then posts it to the main handler; a type outside the listed cases throws
     * AssertionError.
     */
    @Override public void handleEvent(Event2 event) {
        logger.verbose("Running payload %s.", event);

        Operation operation;
        switch (event.getType()) {
            case IDENTIFY:
                operation = Operation.identify((IdentifyEvent) event);
                break;
            case SCREEN:
                operation = Operation.screen((ScreenPayload) event);
                break;
            case CUSTOM:
                operation = Operation.custom((CustomEvent) event);
                break;
            case ENGAGEMENT:
                operation = Operation.engagement((EngagementEvent) event);
                break;
            // A session start posts two tasks: the session-started operation here, then the
            // app-event operation after the switch. The handler runs them in post order, so
            // dispatchers see the session start before the app event.
            case SESSION_INITIALIZED:
                final String sessionId = event.getSessionId();
                handler.post(new SafeTask<Operation>(logger) {
                    @Override
                    protected String describe()
                    {
                        return "Analytics - running session start operation";
                    }

                    @Override
                    protected Operation call()
                    {
                        return Operation.sessionStarted(sessionId);
                    }

                    @Override
                    protected void onResult(Operation result)
                    {
                        runOperation(result);
                    }
                });
                // falls through: the event is also dispatched as an app event
            case APP_INSTALLED:
            case APP_UPDATED:
            case APP_OPENED:
            case APP_BACKGROUNDED:
            case APP_UNINSTALLED:
            case APP_CRASHED:
            case TAP:
                operation = Operation.appEvent((AppEvent) event);
                break;
            default:
                throw new AssertionError("unknown type " + event.getType());
        }

        final Operation finalOperation = operation;
        handler.post(new SafeTask<Operation>(logger) {
            @Override
            protected String describe()
            {
                return "Analytics - performing operation";
            }

            @Override
            protected Operation call()
            {
                return finalOperation;
            }

            @Override
            protected void onResult(Operation result)
            {
                runOperation(result);
            }
        });
    }

    /**
     * Flush and Reset become posted operations; Shutdown only raises the flag so later
     * postOperation calls return early; any other command is ignored.
     */
    @Override public void onCommand(Feature.FeatureCommand command) {
        Operation operation;
        switch (command) {
            case Flush:
                operation = Operation.FLUSH;
                break;
            case Reset:
                operation = Operation.RESET;
                break;
            case Shutdown:
                shutdown = true;
                return;
            default:
                return;
        }
        postOperation(operation);
    }

    /**
     * The superclass callback runs first; each known lifecycle event becomes the matching
     * operation carrying the activity, plus the bundle for create and save-instance, and other
     * events are ignored.
     */
    @Override public void onActivityEvent(Feature.ActivityEvent event, Activity activity, Bundle bundle) {
        super.onActivityEvent(event, activity, bundle);
        Operation operation;
        switch (event) {
            case ActivityCreated:
                operation = Operation.activityCreated(activity, bundle);
                break;
            case ActivityStarted:
                operation = Operation.activityStarted(activity);
                break;
            case ActivityResumed:
                operation = Operation.activityResumed(activity);
                break;
            case ActivityPaused:
                operation = Operation.activityPaused(activity);
                break;
            case ActivityStopped:
                operation = Operation.activityStopped(activity);
                break;
            case ActivitySaveInstanceState:
                operation = Operation.activitySaveInstance(activity, bundle);
                break;
            case ActivityDestroyed:
                operation = Operation.activityDestroyed(activity);
                break;
            default:
                return;
        }

        postOperation(operation);
    }

    @Override public void onConfigLoaded(ProjectSettings settings, BrasarioPX px) {
        // Dispatchers are built only once: initIntegrations nulls factories, so later calls take
        // the else branch. With a null or empty factory list integrations stays null, so the
        // posted configuration operation ends up buffered in pendingOperations rather than
        // applied.
        if (integrations == null && !com.brasario.px.mobile.internal.PxUtils.isNullOrEmptyCollection(factories)) {
            initIntegrations(settings, px);
        } else {
            // otherwise pass the new project settings on to the integrations
            postOperation(Operation.configuration(settings));
        }
    }

    @Override public void onPropertyChanged(String previousId, String currentId) {
        // True whenever the two ids differ, including null to non-null and non-null to null; null
        // to null and equal strings post nothing. The posted operation carries previousId.
        if ((previousId != null && !previousId.equals(currentId)) || (previousId == null && currentId != null)) {
            postOperation(Operation.newId(previousId));
        }
    }

    /**
     * Runs on the main handler through the tasks posted in this class. With dispatchers present
     * the operation is applied to each one in map order; otherwise it is appended to the buffer
     * for initIntegrations to replay.
     */
    void runOperation(Operation operation) {
        if (integrations != null) {
            Set<Map.Entry<String, BaseDispatcher<?>>> entries = integrations.entrySet();
            for (Map.Entry<String, BaseDispatcher<?>> entry : entries) {
                String integrationKey = entry.getKey();
                long start = System.nanoTime();
                operation.apply(integrationKey, entry.getValue());
                long elapsedNanos = System.nanoTime() - start;
                // Conversion truncates: 2,500,000 ns becomes 2 ms for the metrics, while the debug
                // log reports the full nanosecond count.
                long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(elapsedNanos);
                metrics.queueDuration(integrationKey, elapsedMillis);
                logger.debug("Ran %s on integration %s in %d ns.", operation, integrationKey, elapsedNanos);
            }
        } else {
            if (pendingOperations == null) {
                pendingOperations = new LinkedList<>();
            }
            pendingOperations.add(operation);
        }
    }

    /**
     * Returns without posting after Shutdown. Any exception thrown while posting is logged rather
     * than passed to the caller.
     */
    void postOperation(final Operation operation) {
        if (shutdown) {
            return;
        }

        try {
            handler.post(new SafeTask<Operation>(logger) {
                @Override
                protected String describe()
                {
                    return "Analytics - running operation";
                }

                @Override
                protected Operation call()
                {
                    return operation;
                }

                @Override
                public void onResult(Operation result)
                {
                    runOperation(result);
                }
            });
        } catch (Throwable e) {
            logger.error(e, "Error during operation run");
        }
    }

    void initIntegrations(ProjectSettings settings, BrasarioPX px) {
        // A LinkedHashMap keeps dispatchers in factory order, which is the order runOperation
        // applies operations in. A later factory with an already used key replaces the earlier
        // dispatcher.
        integrations = new LinkedHashMap<>(factories.size());
        for (int i = 0; i < factories.size(); i++) {
            BaseDispatcher.DestinationFactory factory = factories.get(i);
            String key = factory.key();
            BaseDispatcher dispatcher = factory.create(settings, px);
            // A factory that returns null is skipped. If every factory does, integrations becomes
            // an empty map rather than null, so later operations are neither applied nor buffered.
            if (dispatcher == null) {
                logger.debug("Factory %s couldn't create integration.", factory);
            } else {
                integrations.put(key, dispatcher);
            }
        }
        // Nulling the list makes the onConfigLoaded check fail from now on, so dispatchers are
        // never rebuilt.
        factories = null;
        if (!com.brasario.px.mobile.internal.PxUtils.isNullOrEmptyCollection(pendingOperations)) {
            // Buffered operations are re-posted instead of run directly, so they keep their
            // original order but run after tasks already queued on the handler, and they pass
            // through the shutdown check.
            for (Operation pendingOperation : pendingOperations) {
                postOperation(pendingOperation);
            }
            pendingOperations = null;
        }
    }

}
