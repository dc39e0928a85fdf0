/*
 * Fetches monthly sales reports for either a manager or an employee and hands the first report's
 * rows to a weakly held interactor. Each method gets a center-specific base URL from Utilities and
 * queues one RestClient call with a fixed API version and report method name. It shows progress
 * until a callback runs. A response counts as a success only when it is flagged successful and
 * holds at least one report; every other outcome, including both error callbacks, goes to the
 * matching failure method.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.GetReportResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.ReportListInteractor;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;

public class ReportListController extends BaseController{
    /**
     * Weak reference: callbacks check it and drop the result once the interactor has been
     * released.
     */
    private WeakReference<ReportListInteractor> reportListInteractorWeakRef;

    public ReportListController(ReportListInteractor interactor){
        super(interactor);
        reportListInteractorWeakRef =  new WeakReference<>(interactor);
    }

    /**
     * The base URL comes from getBaseManagerURL for centerId, and the call always asks for
     * getReport_SalesByType with an employee type of 0; filter and pageNo pass through unchanged.
     */
    public void getManagerMonthlySalesReport(Context context, String bearerToken, String userId,
                                              String centerId, String startDate, String endDate,  String filter, int pageNo) {
        reportListInteractorWeakRef.get().showProgress(true);
        String baseUrl = Utilities.getBaseManagerURL(centerId);

        RestClient.get().getManagerReport(baseUrl, "v100", bearerToken,  userId, centerId, startDate,
                endDate, filter, pageNo, 0, "getReport_SalesByType")
                .enqueue(new ApiCallback<GetReportResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetReportResponseModel getReportResponseModel) {
                        if (reportListInteractorWeakRef.get() != null) {
                            // Checking the size before get(0) keeps an empty report list from
                            // throwing; only the first report's rd01s rows are delivered and any
                            // further reports are ignored.
                            if (getReportResponseModel.isSuccess() &&
                                    getReportResponseModel.getReport().size() > 0) {
                                reportListInteractorWeakRef.get().onGetManagerSalesReportSuccess(getReportResponseModel.getReport().get(0).getRd01s());
                            } else {
                                reportListInteractorWeakRef.get().onGetSalesReportFailure();
                            }
                            // Progress is hidden after the result or failure callback, so the
                            // interactor receives data while the indicator is still showing.
                            reportListInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(APIError apiError) {
                        if (reportListInteractorWeakRef.get() != null) {
                            reportListInteractorWeakRef.get().onGetSalesReportFailure();
                            reportListInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        if (reportListInteractorWeakRef.get() != null) {
                            reportListInteractorWeakRef.get().onGetSalesReportFailure();
                            reportListInteractorWeakRef.get().showProgress(false);
                        }
                    }
                });
    }

    /**
     * Mirrors the manager method but uses the V100 employee base URL, forwards list and cache, and
     * requests getReport_RevenueByType.
     */
    public void getEmployeeMonthlySalesReport(Context context, String bearerToken, String employeeId,
                                              String centerId, String startDate, String endDate, String list, String cache, int pageNo) {
        reportListInteractorWeakRef.get().showProgress(true);
        String baseUrl = Utilities.getBaseEmployeeURL_V100(centerId);

        RestClient.get().getEmployeeReport(baseUrl, "v100", bearerToken,  employeeId, centerId, startDate, endDate, list, cache, pageNo, "getReport_RevenueByType")
                .enqueue(new ApiCallback<GetReportResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetReportResponseModel getReportResponseModel) {
                        if (reportListInteractorWeakRef.get() != null) {
                            if (getReportResponseModel.isSuccess() &&
                                    getReportResponseModel.getReport().size() > 0) {
                                // For employees the ers01 rows of the first report are delivered
                                // instead of rd01s.
                                reportListInteractorWeakRef.get().onGetEmployeeSalesReportSuccess(getReportResponseModel.getReport().get(0).getErs01());
                            } else {
                                reportListInteractorWeakRef.get().onGetEmployeeSalesReportFailure();
                            }
                            reportListInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    // Both error overloads report the same employee failure with no details and
                    // then hide progress.
                    @Override
                    protected void onApiError(APIError apiError) {
                        if (reportListInteractorWeakRef.get() != null) {
                            reportListInteractorWeakRef.get().onGetEmployeeSalesReportFailure();
                            reportListInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        if (reportListInteractorWeakRef.get() != null) {
                            reportListInteractorWeakRef.get().onGetEmployeeSalesReportFailure();
                            reportListInteractorWeakRef.get().showProgress(false);
                        }
                    }
                });
    }
}
