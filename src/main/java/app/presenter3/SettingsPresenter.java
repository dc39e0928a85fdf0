package app.presenter3;

import app.reports.callback.TrackingView;

import java.lang.ref.WeakReference;

public class SettingsPresenter extends BasePresenter {

    private WeakReference<TrackingView> view24;

    public SettingsPresenter(TrackingView view) {
        super(view);
        view24 = new WeakReference<>(view);
    }
}
