/*
 * Tracks a snapshot of the current screen's lifecycle and tells registered listeners when the
 * foreground activity changes. Each package-private setter swaps the held ScreenState for a fresh
 * immutable copy with one field changed and returns this, so calls can be chained, while getState
 * hands out whichever snapshot is current. The activity and the listeners are both held through
 * weak references, so this object keeps neither of them alive.
 */
package com.brasario.px.mobile;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class FeatureUtil {

    /**
     * Replaced as a whole on every update and never mutated, so a caller holding an older snapshot
     * keeps seeing the old values.
     */
    private ScreenState state;
    /**
     * An entry whose listener has been garbage collected stays in the list until removeListener
     * drops it.
     */
    private final ArrayList<WeakReference<ActivityListener>> listeners;

    FeatureUtil() {
        // Starts with nothing known: not resumed, with no data, no activity, not finishing and not
        // visible.
        this.state = new ScreenState(false, null,
                null, false, false);
        this.listeners = new ArrayList<>();
    }

    public ScreenState getState() {
        return state;
    }

    FeatureUtil updateActivity(Activity activity) {
        // The state is swapped before listeners run, so a listener that calls getState already
        // sees the new activity.
        this.state = state.withActivity(activity);
        for (WeakReference<ActivityListener> l : listeners) {
            // Skips entries whose listener has been collected.
            if (l != null && l.get() != null)
                l.get().onActivity(activity);
        }
        return this;
    }

    FeatureUtil updateData(ScreenEventData data) {
        this.state = state.withData(data);
        return this;
    }

    FeatureUtil setFinishing(boolean finishing) {
        this.state = state.withFinishing(finishing);
        return this;
    }

    public void addListener(ActivityListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    FeatureUtil setResumed(boolean resumed) {
        this.state = state.withResumed(resumed);
        return this;
    }

    public void removeListener(ActivityListener listener) {
        for (Iterator<WeakReference<ActivityListener>> it = listeners.iterator(); it.hasNext(); ) {
            WeakReference<ActivityListener> e = it.next();
            // Compares by identity, so passing null removes every entry whose listener has been
            // collected.
            if (e.get() == listener)
                it.remove();
        }
    }

    FeatureUtil setVisible(boolean visible) {
        this.state = state.withVisible(visible);
        return this;
    }

    interface ActivityListener {
        void onActivity(Activity act);
    }

    public static class ScreenState {
        private final WeakReference<Activity> activityRef;
        private final ScreenEventData data;
        private final boolean finishing;
        private final boolean resumed;
        private final boolean visible;

        private ScreenState(boolean resumed, ScreenEventData data, Activity act, boolean finishing, boolean visible) {
            this.resumed = resumed;
            this.data = data;
            // A null activity is allowed, and getActivity then returns null.
            this.activityRef = new WeakReference<>(act);
            this.finishing = finishing;
            this.visible = visible;
        }

        private ScreenState withActivity(Activity activity) {
            return new ScreenState(resumed, data, activity, finishing, visible);
        }

        private ScreenState withData(ScreenEventData data) {
            // Wraps the current activity in a new weak reference; if the activity has already been
            // collected, the copy carries null.
            return new ScreenState(resumed, data, getActivity(), finishing, visible);
        }

        private ScreenState withFinishing(boolean finishing) {
            return new ScreenState(resumed, data, getActivity(), finishing, visible);
        }

        private ScreenState withResumed(boolean resumed) {
            return new ScreenState(resumed, data, getActivity(), finishing, visible);
        }

        private ScreenState withVisible(boolean visible) {
            return new ScreenState(resumed, data, getActivity(), finishing, visible);
        }

        public Activity getActivity() {
            return activityRef.get();
        }

        public ScreenEventData getData() {
            return data;
        }

        public boolean isFinishing() {
            return finishing;
        }

        public boolean isResumed() {
            return resumed;
        }

        public boolean isVisible() {
            return visible;
        }

    }

}
