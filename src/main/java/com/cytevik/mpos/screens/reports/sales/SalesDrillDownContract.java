/*
 * Pairs a sales drill-down screen with its presenter through one fetch for a date range and
 * center, answered by a progress toggle and a response callback.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.content.Context;

import com.cytevik.mpos.model.reports.SalesDrillDownModel;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface SalesDrillDownContract {
    interface View extends BaseView {
        void showProgress(boolean show);

        /**
         * There is no failure callback, so the view learns of an error only when progress is
         * turned off.
         */
        void getSalesDrillDownResponse(SalesDrillDownModel salesDrillDownResponse);
    }

    interface Presenter extends BasePresenter {
        void getSalesDrillDown(Context context, String startDate, String endDate, String centerId);

    }
}
