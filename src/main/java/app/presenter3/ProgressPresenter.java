/*
 * Keeps a weak reference to its loading view and defines no requests beyond the base presenter.
 */
package app.presenter3;

import app.reports.callback.LoadingView;

import java.lang.ref.WeakReference;

public class ProgressPresenter extends BasePresenter {
    private WeakReference<LoadingView> viewRef;

    public ProgressPresenter(LoadingView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

}
