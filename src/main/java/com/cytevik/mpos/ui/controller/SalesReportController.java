/*
 * Loads one named report for an employee or a manager, and maps report keys to backend method
 * names and to display titles. The constructor's Context must also implement
 * SalesReportInteractor, since it is cast to that type for the base class and the weak reference.
 * It is also kept for string lookups. Each load method shows progress and queues a single
 * RestClient call whose method name comes from getReportMethodName. On return it passes the report
 * or a failure to the interactor before hiding progress, echoing back the key that chose the
 * method.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GetReportResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.SalesReportInteractor;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;

public class SalesReportController extends BaseController{
    private WeakReference<SalesReportInteractor> salesReportInteractorWeakRef;
    /**
     * Strong reference to the constructor's Context, used only by getReportName to resolve string
     * resources; the Context passed to each load method goes to its callback instead.
     */
    private Context context;

    /**
     * A Context that does not implement SalesReportInteractor fails here with a ClassCastException
     * at the first cast.
     */
    public SalesReportController(Context context){
        super((SalesReportInteractor)context);
        salesReportInteractorWeakRef =  new WeakReference<>((SalesReportInteractor)context);
        this.context = context;
    }

    /**
     * reportId chooses the backend method and is returned with the result so the interactor can
     * tell reports apart; for example employeeRetentionReport requests getReport_MetricRetention.
     * filter fills the argument slot ReportListController uses for list, and the fixed string
     * ers01 fills the cache slot.
     */
    public void getEmployeeReport(Context context, String bearerToken, String employeeId,
                                      String centerId, String startDate, String endDate,
                                      String filter, String reportId, int pageNo) {
        salesReportInteractorWeakRef.get().showProgress(true);
        String baseUrl = Utilities.getBaseEmployeeURL_V100(centerId);

        RestClient.get().getEmployeeReport(baseUrl, "v100", bearerToken,  employeeId, centerId, startDate,
                endDate, filter, "ers01", pageNo, getReportMethodName(reportId))
                .enqueue(new ApiCallback<GetReportResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetReportResponseModel getReportResponseModel) {
                        if (salesReportInteractorWeakRef.get() != null) {
                            // The list must be non-empty before get(0); only the ers01 rows of the
                            // first report are passed on.
                            if (getReportResponseModel.isSuccess() &&
                                    getReportResponseModel.getReport().size() > 0) {

                                salesReportInteractorWeakRef.get().onGetEmployeeReportSuccess(reportId,
                                        getReportResponseModel.getReport().get(0).getErs01());
                            } else {
                                salesReportInteractorWeakRef.get().onGetEmployeeReportFailure();
                            }
                            salesReportInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    // Both error overloads call the same failure method and then hide progress,
                    // passing on no error details.
                    @Override
                    protected void onApiError(APIError apiError) {
                        if (salesReportInteractorWeakRef.get() != null) {
                            salesReportInteractorWeakRef.get().onGetEmployeeReportFailure();
                            salesReportInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        if (salesReportInteractorWeakRef.get() != null) {
                            salesReportInteractorWeakRef.get().onGetEmployeeReportFailure();
                            salesReportInteractorWeakRef.get().showProgress(false);
                        }
                    }
                });
    }

    /**
     * reportId is sent twice, once in the filter position and once mapped to the method name, and
     * employeeType is forwarded unchanged; unlike the employee call, the whole first report object
     * is delivered rather than one row list.
     */
    public void getManagerReport(Context context, String bearerToken, String employeeId,
                                   String centerId, String startDate, String endDate,
                                   String reportId, int pageNo, int employeeType) {
        salesReportInteractorWeakRef.get().showProgress(true);
        String baseUrl = Utilities.getBaseManagerURL(centerId);

        RestClient.get().getManagerReport(baseUrl, "v100", bearerToken,  employeeId, centerId, startDate,
                endDate, reportId, pageNo, employeeType, getReportMethodName(reportId))
                .enqueue(new ApiCallback<GetReportResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetReportResponseModel getReportResponseModel) {
                        if (salesReportInteractorWeakRef.get() != null) {
                            if (getReportResponseModel.isSuccess() &&
                                    getReportResponseModel.getReport().size() > 0) {

                                salesReportInteractorWeakRef.get().onGetManagerReportSuccess(reportId,getReportResponseModel.getReport().get(0));
                            } else {
                                salesReportInteractorWeakRef.get().onGetManagerReportFailure();
                            }
                            salesReportInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(APIError apiError) {
                        if (salesReportInteractorWeakRef.get() != null) {
                            salesReportInteractorWeakRef.get().onGetManagerReportFailure();
                            salesReportInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        if (salesReportInteractorWeakRef.get() != null) {
                            salesReportInteractorWeakRef.get().onGetManagerReportFailure();
                            salesReportInteractorWeakRef.get().showProgress(false);
                        }
                    }
                });
    }

    /**
     * Maps a report key to a backend method name; for example rd04s gives
     * getReport_RevenueByServiceCategory, and employeeSalesReport and employeeRevenueReport share
     * getReport_RevenueByType. An unknown key returns null, which is then passed to the RestClient
     * call, and a null key throws NullPointerException as a String switch does.
     */
    private String getReportMethodName(String reportName) {
        switch (reportName) {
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
            case "employeeRetentionReport":
                return "getReport_MetricRetention";
            case "employeeSatisfactionReport":
                return "getReport_MetricSatisfaction";
            case "employeeSalesReport":
            case "employeeRevenueReport":
                return "getReport_RevenueByType";
            case "employeeUtilizationReport":
                return "getReport_MetricUtilization";
            case "employeeAttendanceReport":
                return "getReport_MetricAttendance";
            case "employeeCommissionsReport":
                return "getEmployeeCommissions";
        }
        return null;
    }

    /**
     * Resolves a title from the stored Context's string resources using the same keys as
     * getReportMethodName. rd01s and employeeSalesReport share the monthly_sales title, while
     * employeeRevenueReport gets monthly_revenue even though its method name matches
     * employeeSalesReport. Unknown keys return null.
     */
    public String getReportName(String reportName) {
        switch (reportName) {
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
            case "employeeRetentionReport":
                return context.getString(R.string.retention);
            case "employeeSatisfactionReport":
                return context.getString(R.string.satisfaction);
            case "employeeSalesReport":
                return context.getString(R.string.monthly_sales);
            case "employeeRevenueReport":
                return context.getString(R.string.monthly_revenue);
            case "employeeUtilizationReport":
                return context.getString(R.string.utilization);
            case "employeeAttendanceReport":
                return context.getString(R.string.attendance);
            case "employeeCommissionsReport":
                return context.getString(R.string.monthly_commissions);
        }
        return null;
    }
}
