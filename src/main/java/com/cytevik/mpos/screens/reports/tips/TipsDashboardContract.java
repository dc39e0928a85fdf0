/*
 * Declares how the tips dashboard screen and its presenter talk: the presenter is asked for tips
 * data for one date string, and the view gets progress toggles, an error hook and the result
 * model.
 */
package com.cytevik.mpos.screens.reports.tips;

import android.content.Context;

import com.cytevik.mpos.model.reports.TipsSsgResponseModel;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface TipsDashboardContract {

    interface Presenter extends BasePresenter {

        void callTipsandSsg(Context context,String date);
    }

    interface View extends BaseView {

        void showProgress(boolean view);

        void handleError();

        void getTipsandSsgResult(TipsSsgResponseModel tipsSsgResponseModel);
    }
}
