/*
 * Passes a NoticeView to the base presenter and keeps a weak reference to it; it defines no
 * requests of its own.
 */
package app.presenter3;

import app.reports.callback.NoticeView;

import java.lang.ref.WeakReference;

public class ReportPresenter3 extends BasePresenter {

    private WeakReference<NoticeView> viewRef;

    public ReportPresenter3(NoticeView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }
}
