/*
 * Fetches sales drill-down data for a date range. It builds the request from the caller's dates
 * and center plus a user id and center id read from SharedPrefUtils and the access token from
 * AppGlobals. The response goes straight to the view, and both error overloads only hide progress.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.reports.SalesDrillDownModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.SharedPrefUtils;

public class SalesDrillDownPresenter implements SalesDrillDownContract.Presenter {
    private SalesDrillDownContract.View salesDrillDownView;

    public SalesDrillDownPresenter(SalesDrillDownContract.View view) {
        this.salesDrillDownView = view;
    }

    @Override
    public void getSalesDrillDown(Context context, String startDate, String endDate, String centerId) {
        salesDrillDownView.showProgress(true);

        // These values are read on each call, so the request always uses the currently stored user
        // and center.
        String userId = SharedPrefUtils.getString("userId", "");
        String center_id = SharedPrefUtils.getString("CenterId", "");
        String accessToken = AppGlobals.getInstance().getAccessToken();


        // The stored center_id and the caller's centerId are both sent, in that order, around the
        // two dates.
        RestClient.get().getSalesDrillDown(accessToken, userId, center_id, startDate, endDate, centerId)
                .enqueue(new ApiCallback<SalesDrillDownModel>(context) {
                    @Override
                    protected void onSuccess(SalesDrillDownModel salesDrillDownModel) {

                        salesDrillDownView.showProgress(false);
                        salesDrillDownView.getSalesDrillDownResponse(salesDrillDownModel);
                    }

                    // An error only hides progress. The view gets no response or failure call.
                    @Override
                    protected void onApiError(APIError error) {
                        salesDrillDownView.showProgress(false);

                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        salesDrillDownView.showProgress(false);
                    }
                });

    }
}
