/*
 * Loads two server reports, revenue by type and sales by type, and passes rows from the first
 * report bundle to a ListView2 held weakly. Each method derives its endpoint URL from baseUrl
 * through a CommonUtils helper, sends fixed version and report-name strings, and hides progress on
 * every path that finds the view. On failure the revenue report shows an empty list, while the
 * sales report calls onListRefresh.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.ListView2;

import com.cytevik.mpos.model.ReportBundle;
import com.cytevik.mpos.model.ReportResponse;
import com.cytevik.mpos.util.CommonUtils;

import java.lang.ref.WeakReference;

public class ReportPresenter extends BasePresenter {
    private WeakReference<ListView2> viewRef;

    public ReportPresenter(ListView2 view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void loadRevenueReport(Context context, String authToken,
                                  String centerId, String baseUrl,
                                  String startDate, String endDate,
                                  String type, String operation, int pageId) {
        // Called without a null check, so the view must be alive when loading starts.
        viewRef.get().showProgress(true);

        // The endpoint URL is derived from baseUrl, yet baseUrl is also passed as a separate
        // argument to getReport.
        String url = CommonUtils.getEmployeeUrl(baseUrl);
        // The version and report name are fixed here; the caller supplies center, date range,
        // type, operation and page.
        ApiClient2.getService().getReport(url, "v100", authToken, centerId, baseUrl, startDate,
                endDate, type, operation, pageId, "getReport_RevenueByType")
                .enqueue(new BaseCallback<ReportResponse>(context) {

                    @Override
                    protected void onError(Throwable throwable) {
                        if (viewRef.get() != null) {
                            // The empty state is shown before progress is hidden, on both failure
                            // paths.
                            viewRef.get().showListEmpty();
                            viewRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().showListEmpty();
                            viewRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onSuccess(ReportResponse response) {
                        if (viewRef.get() != null) {
                            if (response.getSuccess() && !response.getReport().isEmpty()) {
                                // Only the first report bundle is used; an empty report list is
                                // handled like a failure.
                                ReportBundle reportBundle = response.getReport().get(0);
                                // Only the ers01 rows of the bundle reach the view.
                                viewRef.get().showRows(reportBundle.getErs01());
                            } else {
                                viewRef.get().showListEmpty();
                            }
                            viewRef.get().showProgress(false);
                        }
                    }
                });
    }

    public void loadSalesReport(Context context, String authToken,
                                String centerId, String baseUrl,
                                String startDate, String endDate,
                                String type, int pageId) {
        viewRef.get().showProgress(true);

        // Uses a different CommonUtils URL helper from the revenue report.
        String url = CommonUtils.getManager2Url(baseUrl);
        // Same shape as the revenue call but with no operation argument, a fixed 0 after pageId
        // and the sales report name.
        ApiClient2.getService().getProductReport(url, "v100", authToken, centerId, baseUrl, startDate,
                endDate, type, pageId, 0, "getReport_SalesByType")
                .enqueue(new BaseCallback<ReportResponse>(context) {

                    @Override
                    protected void onError(Throwable throwable) {
                        if (viewRef.get() != null) {
                            // Failures call onListRefresh instead of showing an empty state, then
                            // hide progress.
                            viewRef.get().onListRefresh();
                            viewRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().onListRefresh();
                            viewRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onSuccess(ReportResponse response) {
                        if (viewRef.get() != null) {
                            if (response.getSuccess() && !response.getReport().isEmpty()) {
                                // Only the first bundle is read; an empty report list is
                                // handled like a failure.
                                ReportBundle reportBundle = response.getReport().get(0);
                                // The rd01s groups of the bundle are passed to showGroups.
                                viewRef.get().showGroups(reportBundle.getRd01s());
                            } else {
                                viewRef.get().onListRefresh();
                            }
                            viewRef.get().showProgress(false);
                        }
                    }
                });
    }
}
