/*
 * Runs the sales report requests on the shared RestClient for the view passed to its constructor.
 * The first two methods take the base URL, target and range from the caller. The drill-down
 * instead reads the user id and a stored center id from SharedPrefUtils and the access token from
 * AppGlobals. Every call shows progress before enqueuing and hides it on each callback path.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.reports.EmployeeSalesResponse;
import com.cytevik.mpos.model.reports.ItemSalesResponseModel;
import com.cytevik.mpos.model.reports.SalesDrillDownModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.SharedPrefUtils;

/**
 * Responsible to fetch the data from the network
 */
public class SalesDashboardPresenter implements SalesDashboardContract.Presenter {
    /**
     * Package-private, unlike the view fields of the other presenters, so other classes in this
     * package can reach it.
     */
    SalesDashboardContract.View view;


    SalesDashboardPresenter(SalesDashboardContract.View view) {
        this.view = view;
    }

    @Override
    public void getSalesTodayData(final Context context, String baseUrl, String targetId, final String startDate, final String endDate, String centerId) {
        view.showProgress(true);
        // The fifth request argument is always null here. The caller's centerId goes last.
        RestClient.get().getSalesData(baseUrl, targetId, startDate, endDate, null, centerId)
                .enqueue(new ApiCallback<EmployeeSalesResponse>(context) {
                    @Override
                    protected void onSuccess(EmployeeSalesResponse employeesPerformanceResponse) {
                        view.showProgress(false);
                        // The response goes to the view without a null check. The commissions
                        // presenter does check for null.
                        view.onSalesTodayDataSuccess(employeesPerformanceResponse);
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        // This failure callback is shared with getEmployeesItemSalesData, so both
                        // sales fetches report errors the same way.
                        view.onEmployeeSalesFailure();
                        view.showProgress(false);
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        view.onEmployeeSalesFailure();
                        view.showProgress(false);
                    }
                });
    }

    @Override
    public void getEmployeesItemSalesData(Context context, String baseUrl, String targetId, String startDate, String endDate, String centerId,
                                          boolean isForCenter) {
        view.showProgress(true);
        // isForCenter is passed straight through as the last argument. The fifth argument is null,
        // as in getSalesTodayData.
        RestClient.get().getItemSales(baseUrl, targetId, startDate, endDate, null, centerId, isForCenter)
                .enqueue(new ApiCallback<ItemSalesResponseModel>(context) {
                    @Override
                    protected void onSuccess(ItemSalesResponseModel itemSalesResponseModel) {
                        view.showProgress(false);
                        view.onEmployeeItemSalesDataSuccess(itemSalesResponseModel);
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        view.onEmployeeSalesFailure();
                        view.showProgress(false);
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        view.onEmployeeSalesFailure();
                        view.showProgress(false);
                    }
                });
    }

    @Override
    public void getSalesDrillDown(Context context, String startDate, String endDate, String centerId) {

        view.showProgress(true);

        // The user id and stored center id are read when the method is called, not when the
        // presenter is built, so changes to the stored values affect the next request.
        String userId = SharedPrefUtils.getString("userId", "");
        String center_id = SharedPrefUtils.getString("CenterId", "");
        // The access token is taken from the AppGlobals singleton and passed as the first
        // argument, where the other requests take a base URL.
        String accessToken = AppGlobals.getInstance().getAccessToken();

        // Two center ids are sent: the stored one read above and the centerId the caller passed
        // in.
        RestClient.get().getSalesDrillDown(accessToken, userId, center_id, startDate, endDate, centerId)
                .enqueue(new ApiCallback<SalesDrillDownModel>(context) {
                    @Override
                    protected void onSuccess(SalesDrillDownModel salesDrillDownModel) {
                        view.showProgress(false);
                        view.getSalesDrillDownResponse(salesDrillDownModel);
                    }

                    // Drill-down errors only hide progress. No failure callback exists for it in
                    // the contract, so the view is not told the request failed.
                    @Override
                    protected void onApiError(APIError error) {
                        view.showProgress(false);
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        view.showProgress(false);
                    }
                });

    }
}
