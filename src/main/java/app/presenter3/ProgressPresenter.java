package app.presenter3;

import app.reports.callback.LoadingView;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to its LoadingView and adds no methods.
 */
public class ProgressPresenter extends BasePresenter {
    private WeakReference<LoadingView> view16;

    public ProgressPresenter(LoadingView view) {
        super(view);
        view16 = new WeakReference<>(view);
    }

}
