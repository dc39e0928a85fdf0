/*
 * Loads tips data for the logged-in employee from the REST client and passes the response model to
 * the tips view. The access token, employee id and center id are read from the AppGlobals
 * singleton on each call, so they must be set before the call is made. Both error callbacks only
 * hide the progress indicator.
 */
package com.cytevik.mpos.screens.reports.tips;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.reports.TipsSsgResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

public class TipsDashboardPresenter implements TipsDashboardContract.Presenter {

    private TipsDashboardContract.View mTipsView;

    public TipsDashboardPresenter(TipsDashboardContract.View view) {

        mTipsView = view;
    }

    @Override
    public void callTipsandSsg(Context context, String date) {
        mTipsView.showProgress(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        // Defaults to an empty string, so the request still goes out when no employee is logged in
        // or the employee has no id.
        String employeeId = "";
        if(AppGlobals.getInstance().getLoggedInEmployee()!=null) {
            if(AppGlobals.getInstance().getLoggedInEmployee().getId()!=null) {
                employeeId = AppGlobals.getInstance().getLoggedInEmployee().getId();
            }
        }

        String centerId = AppGlobals.getInstance().getCenterId();
        // Every tips request sends this flag as true.
        boolean isApp = true;
        RestClient.get()
                .getEmployeesTipsandSsg(accessToken,date,employeeId,centerId,isApp)
                .enqueue(new ApiCallback<TipsSsgResponseModel>(context) {
                    @Override
                    protected void onSuccess(TipsSsgResponseModel tipsView) {
                        // The result reaches the view before progress is hidden.
                        mTipsView.getTipsandSsgResult(tipsView);
                        mTipsView.showProgress(false);

                    }

                    @Override
                    protected void onApiError(APIError error) {
                        mTipsView.showProgress(false);
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        mTipsView.showProgress(false);
                    }
                });
    }
}
