/*
 * Sends one request for the given date with the session's token, center and employee, and passes
 * the period that comes back to the view. Progress is shown until any outcome arrives.
 */
package presenter;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;
import sales.model.PayPeriod2;

/**
 * Asks GET api/Employees/TipsAndSSG, declared tips included, for the logged-in employee and
 * center; failures only hide the progress.
 */
public class TipsPresenterImpl implements TipsPresenter {

    /**
     * The field is set only in the constructor.
     */
    private TipsView view;

    public TipsPresenterImpl(TipsView view) {
        this.view = view;
    }

    @Override
    public void loadTips(Context context, String date) {
        view.showProgress(true);
        String accessToken = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();
        // With no employee in the session, an empty id is sent rather than skipping the request.
        String employeeId = AppSession.getInstance().getEmployee() != null
                ? AppSession.getInstance().getEmployee().getId() : "";
        ApiClient2.getService().getEmployeeTipsAndSsg(accessToken, date, employeeId, centerId, true).enqueue(new BaseCallback<PayPeriod2>(context) {
            @Override
            protected void onSuccess(PayPeriod2 tips) {
                // On success the result is delivered before progress is hidden, the reverse of the
                // order the other presenters use.
                view.onTipsLoaded(tips);
                view.showProgress(false);
            }

            @Override
            protected void onError(Throwable t) {
                view.showProgress(false);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showProgress(false);
            }
        });
    }
}
