/*
 * Pairs the sales report screen with its presenter: three fetches (sales for a date range, item
 * sales, and a sales drill-down), each answered through callbacks on the view.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.content.Context;

import com.cytevik.mpos.model.reports.EmployeeSalesResponse;
import com.cytevik.mpos.model.reports.ItemSalesResponseModel;
import com.cytevik.mpos.model.reports.SalesDrillDownModel;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

/**
 * Contract responsible for interaction between view and presenter
 */
public interface SalesDashboardContract {
    interface View extends BaseView {
        void showProgress(boolean show);

        void onSalesTodayDataSuccess(EmployeeSalesResponse salesTodayDataResponse);

        void onEmployeeItemSalesDataSuccess(ItemSalesResponseModel itemSalesResponseModel);

        /**
         * A single failure callback covers both the sales fetch and the item sales fetch, so the
         * view cannot tell which request failed.
         */
        void onEmployeeSalesFailure();

        /**
         * The drill-down has only a success callback. When its request fails, the view only sees
         * progress turned off.
         */
        void getSalesDrillDownResponse(SalesDrillDownModel salesDrillDownResponse);
    }

    interface Presenter extends BasePresenter {
        void getSalesTodayData(Context context, String baseUrl, String targetId, String startDate, String endDate, String centerId);

        /**
         * isCenterRequest is passed to the item sales request as is. The presenter does not change
         * any other argument based on it.
         */
        void getEmployeesItemSalesData(Context context, String baseUrl, String targetId, String startDate, String endDate, String centerId, boolean isCenterRequest);

        void getSalesDrillDown(Context context, String startDate, String endDate, String centerId);

    }
}
