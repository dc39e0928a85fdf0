/*
 * Passes a TrackingView to the base presenter and keeps a weak reference to it; it defines no
 * requests of its own.
 */
package app.presenter3;

import app.reports.callback.TrackingView;

import java.lang.ref.WeakReference;

public class SettingsPresenter extends BasePresenter {

    private WeakReference<TrackingView> viewRef;

    public SettingsPresenter(TrackingView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }
}
