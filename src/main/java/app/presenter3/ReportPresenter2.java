/*
 * Fetches report data for an activity that implements SearchView2 and maps report keys to server
 * method names and to display titles. loadReport and loadReportRows each build a request through
 * ApiClient2, passing the method name that toApiMethod derives from a key, and on success hand the
 * first report entry to the view. A failed call, an unsuccessful response or an empty report list
 * leaves the view in a searching or empty state instead. getReportTitle uses the stored Context
 * for string resources and recognizes the same keys as toApiMethod.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.SearchView2;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ReportResponse;
import com.cytevik.mpos.util.CommonUtils;

import java.lang.ref.WeakReference;

public class ReportPresenter2 extends BasePresenter {

    private WeakReference<SearchView2> viewRef;
    /**
     * Held as a plain strong field, unlike the view, because getReportTitle needs it to resolve
     * string resources.
     */
    private Context context;

    /**
     * The context must implement SearchView2, or these casts throw ClassCastException.
     */
    public ReportPresenter2(Context context) {
        super((SearchView2) context);
        viewRef = new WeakReference<>((SearchView2) context);
        this.context = context;
    }

    private String toApiMethod(String value) {
        // A null value makes this switch throw NullPointerException; any key not listed returns
        // null, which is then passed on as the method argument of the request.
        switch (value) {
            case "employeeRevenueReport":
            // employeeRevenueReport and employeeSalesReport share one server method, while
            // getReportTitle gives them different titles.
            case "employeeSalesReport":
                return "getReport_RevenueByType";
            case "employeeAttendanceReport":
                return "getReport_MetricAttendance";
            case "employeeCommissionsReport":
                return "getEmployeeCommissions";
            case "employeeRetentionReport":
                return "getReport_MetricRetention";
            case "employeeSatisfactionReport":
                return "getReport_MetricSatisfaction";
            case "employeeUtilizationReport":
                return "getReport_MetricUtilization";
            case "rd01s":
                return "getReport_SalesByType";
            case "rd02s":
                return "getReport_RevenueByCollectionType";
            case "rd03s":
                return "getReport_RevenueByGuestType";
            case "rd04s":
                return "getReport_RevenueByServiceCategory";
            case "rd05s":
                return "getReport_RevenueByProductCategory";
            case "rd07s":
                return "getReport_EmployeePerformance";
            case "rd08s":
                return "getReport_ProductAlertLowStock";
            case "rd09s":
                return "getReport_MarketingCampaigns";
            case "rd10s":
                return "getReport_CollectionsByType";
        }
        return null;
    }

    public void loadReport(Context context, String version, String centers, String manager, String startDate, String endDate, String type, String timezone, int page) {
        viewRef.get().showProgress(true);
        // The employee URL is derived from manager, which is also sent as a separate argument.
        String employee = CommonUtils.getEmployeeUrl(manager);
        ApiClient2.getService().getReport(employee, "v100", version, centers, manager,
                startDate, endDate, type, "ers01", page, toApiMethod(timezone)).enqueue(new BaseCallback<ReportResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showSearching();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showSearching();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(ReportResponse response) {
                if (viewRef.get() != null) {
                    // Only the first report entry is used; a successful response with an empty
                    // list gets showSearching, the same as a failure.
                    if (response.getSuccess() && response.getReport().size() > 0) {
                        viewRef.get().showSearchRows(timezone, response.getReport().get(0).getErs01());
                    } else {
                        viewRef.get().showSearching();
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    public void loadReportRows(Context context, String version, String centers, String manager, String startDate, String endDate, String type, int offset, int limit) {
        viewRef.get().showProgress(true);
        // Unlike loadReport, the URL comes from getManager2Url, paging uses offset and limit
        // instead of page, and the key is type, which is both sent as the type argument and mapped
        // by toApiMethod.
        String url = CommonUtils.getManager2Url(manager);
        ApiClient2.getService().getProductReport(url, "v100", version, centers, manager,
                startDate, endDate, type, offset, limit, toApiMethod(type)).enqueue(new BaseCallback<ReportResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showSearchEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showSearchEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(ReportResponse response) {
                if (viewRef.get() != null) {
                    if (response.getSuccess() && response.getReport().size() > 0) {
                        // The whole first report entry goes to the view with its key; any further
                        // entries are ignored.
                        viewRef.get().showSearchResult(type, response.getReport().get(0));
                    } else {
                        viewRef.get().showSearchEmpty();
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Returns a localized title for a report key, or null for an unknown key; as in toApiMethod, a
     * null key makes the switch throw NullPointerException.
     */
    public String getReportTitle(String value) {
        switch (value) {
            case "employeeRevenueReport":
                return context.getString(R.string.monthly_revenue);
            case "employeeAttendanceReport":
                return context.getString(R.string.attendance);
            case "employeeCommissionsReport":
                return context.getString(R.string.monthly_commissions);
            case "employeeRetentionReport":
                return context.getString(R.string.retention);
            case "employeeSatisfactionReport":
                return context.getString(R.string.satisfaction);
            case "employeeSalesReport":
            case "rd01s":
                return context.getString(R.string.monthly_sales);
            case "rd02s":
                return context.getString(R.string.revenue_by_collection_type);
            case "rd03s":
                return context.getString(R.string.revenue_by_guest_type);
            case "rd04s":
                return context.getString(R.string.revenue_by_service_category);
            case "rd05s":
                return context.getString(R.string.revenue_by_product_category);
            case "rd07s":
                return context.getString(R.string.performance_by_center);
            case "rd08s":
                return context.getString(R.string.low_stock_alerts);
            case "rd09s":
                return context.getString(R.string.campaign_effectiveness);
            case "rd10s":
                return context.getString(R.string.monthly_collections);
            case "employeeUtilizationReport":
                return context.getString(R.string.utilization);
        }

        return null;
    }
}
