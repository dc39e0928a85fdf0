/*
 * Represents one call to make on a dispatcher, created by static factories that capture their
 * arguments in anonymous subclasses. apply forwards the call to the given dispatcher and may be
 * invoked once per dispatcher, so a single instance serves all of them; toString gives the label
 * used when logging. The private constructor keeps every implementation inside this class, and
 * FLUSH and RESET hold no state, so they are shared constants.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.os.Bundle;

/** An operation to perform on an integration. */
abstract class Operation {
    /**
     * Every implementation here ignores key and uses only integration; the captured payload is the
     * same object handed to each dispatcher.
     */
    abstract void apply(String key, BaseDispatcher<?> integration);

    /**
     * Flush the dispatcher.
     */
    static final Operation FLUSH = new Operation() {
        @Override void apply(String key, BaseDispatcher<?> integration) {
            integration.flush();
        }

        @Override public String toString() {
            return "Flush";
        }
    };

    /**
     * Reset the dispatcher.
     */
    static final Operation RESET = new Operation() {
        @Override void apply(String key, BaseDispatcher<?> integration) {
            integration.reset();
        }

        @Override public String toString() {
            return "Reset";
        }
    };

    /**
     * Activity operations keep a reference to the activity until every dispatcher has applied
     * them, and longer if Analytics buffers them before dispatchers exist.
     */
    static Operation activityDestroyed(final Activity activity) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.onActivityDestroyed(activity);
            }

            @Override public String toString() {
                return "Activity Destroyed";
            }
        };
    }

    /**
     * The bundle is passed through unchanged and may be null, as on a first create.
     */
    static Operation activityCreated(final Activity activity, final Bundle savedInstanceState) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.onActivityCreated(activity, savedInstanceState);
            }

            @Override public String toString() {
                return "Activity Created";
            }
        };
    }

    /**
     * Event operations log as the event's own toString, so the label depends on the payload class.
     */
    static Operation custom(final CustomEvent customEvent) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.custom(customEvent);
            }

            @Override public String toString() {
                return customEvent.toString();
            }
        };
    }

    /**
     * Same forwarding pattern as custom, calling engagement on each dispatcher with the shared
     * event object.
     */
    static Operation engagement(final EngagementEvent engagementEvent) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.engagement(engagementEvent);
            }

            @Override public String toString() {
                return engagementEvent.toString();
            }
        };
    }

    /**
     * The identify event object is shared across dispatchers, so any dispatcher that changes it
     * affects the ones after it in map order.
     */
    static Operation identify(final IdentifyEvent identifyEvent) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.identify(identifyEvent);
            }

            @Override public String toString() {
                return identifyEvent.toString();
            }
        };
    }

    static Operation appEvent(final AppEvent appEvent) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.appEvent(appEvent);
            }

            @Override public String toString() {
                return appEvent.toString();
            }
        };
    }

    /**
     * Carries the whole settings object; Analytics builds it on config loads that don't build the
     * dispatchers.
     */
    static Operation configuration(final ProjectSettings settings) {
        return new Operation() {
            @Override
            public void apply(String key, BaseDispatcher<?> integration) {
                integration.configure(settings);
            }

            @Override
            public String toString() {
                return "Configuration";
            }
        };
    }

    /**
     * Screen payloads are forwarded unchanged and log as their own toString.
     */
    static Operation screen(final ScreenPayload screenPayload) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.screen(screenPayload);
            }

            @Override public String toString() {
                return screenPayload.toString();
            }
        };
    }

    /**
     * The given id string is forwarded unchanged to onIdChanged and appended to the label, e.g.
     * "abc" logs as "New BrasarioPx Id: abc".
     */
    static Operation newId(final String newBrasarioId) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.onIdChanged(newBrasarioId);
            }

            @Override public String toString() {
                return "New BrasarioPx Id: " + newBrasarioId;
            }
        };
    }

    static Operation activityPaused(final Activity activity) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.onActivityPaused(activity);
            }

            @Override public String toString() {
                return "Activity Paused";
            }
        };
    }

    static Operation activitySaveInstance(final Activity activity, final Bundle savedInstanceState) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.onActivitySaveInstanceState(activity, savedInstanceState);
            }

            @Override public String toString() {
                return "Activity Save Instance";
            }
        };
    }

    /**
     * The session id is captured when this factory is called and is shown in the log label as well
     * as passed to onSessionStarted.
     */
    static Operation sessionStarted(final String sessionId) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.onSessionStarted(sessionId);
            }

            @Override public String toString() {
                return "Session started: " + sessionId;
            }
        };
    }

    static Operation activityResumed(final Activity activity) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.onActivityResumed(activity);
            }

            @Override public String toString() {
                return "Activity Resumed";
            }
        };
    }

    static Operation activityStarted(final Activity activity) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.onActivityStarted(activity);
            }

            @Override public String toString() {
                return "Activity Started";
            }
        };
    }

    static Operation activityStopped(final Activity activity) {
        return new Operation() {
            @Override public void apply(String key, BaseDispatcher<?> integration) {
                integration.onActivityStopped(activity);
            }

            @Override public String toString() {
                return "Activity Stopped";
            }
        };
    }

    /**
     * Private, so the only subclasses are the anonymous ones in this class.
     */
    private Operation() {}
}
