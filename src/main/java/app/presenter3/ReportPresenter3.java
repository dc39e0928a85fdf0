package app.presenter3;

import app.reports.callback.NoticeView;

import java.lang.ref.WeakReference;

public class ReportPresenter3 extends BasePresenter {

    private WeakReference<NoticeView> view23;

    public ReportPresenter3(NoticeView view) {
        super(view);
        view23 = new WeakReference<>(view);
    }
}
