/*
 * Fetches an employee's payroll for a payroll cycle, either one page at a time or across the
 * cycle's date range, and fetches the list of payroll cycles, reporting each result to a
 * ServiceView. Each call turns the view's loading state on, enqueues an asynchronous request built
 * from the session token, the center id and the employee id stored in preferences, and turns
 * loading off again in each of its three callbacks. The payroll loads stay silent on failure,
 * while loading cycles shows an error. The constructor links the view and the presenter in both
 * directions.
 */
package presenters;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytevik.mpos.util.PreferenceUtil;

import com.cytevik.mpos.model.payroll.PayrollCycleResModel;
import com.cytevik.mpos.model.payroll.PayrollResponseModel;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import com.cytevik.mpos.model.payroll.PayrollCycle;

import app.session.AppSession;

public class ServicePresenterImpl implements ServicePresenter {

    private ServiceView view;

    public ServicePresenterImpl(ServiceView view) {
        this.view = view;
        // Hands this presenter to the view immediately, so the view holds it before any load is
        // started.
        view.attachPresenter(this);
    }

    @Override
    public void loadServicesPage(final Context context, PayrollCycle requestStateHelper, int pos, int pageSize) {
        view.setLoading(true);
        SharedPreferences settings = PreferenceUtil.getPreferences();
        String accessToken = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();
        // The employee id comes from preferences under "userId", not from AppSession; if it is
        // missing it stays null and is passed as is, in both places it fills in the request.
        String employeeId = settings.getString("userId", null);

        // In this paged form the two date slots are null and pos and pageSize go last, whereas
        // loadServices fills the date slots and nulls the paging pair. For example, pos 2 with
        // pageSize 20 are sent unchanged, and this code does no conversion between page number and
        // offset.
        ApiClient2.getService().getEmployeePayroll(accessToken, employeeId, employeeId, centerId, null, null, requestStateHelper.getId(), pos, pageSize).enqueue(new BaseCallback<PayrollResponseModel>(context) {
            @Override
            protected void onError(Throwable t) {
                // A network failure only clears loading; no error is shown and nothing else in the
                // view changes.
                view.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError apiError) {
                view.setLoading(false);
            }

            @Override
            protected void onSuccess(PayrollResponseModel payrollResponse) {
                view.setLoading(false);
                // The pay period status is shown before the payroll is checked, so it appears even
                // when there is no payroll to list.
                view.showSelectedCount(payrollResponse.getPayPeriodStatus());
                // Only a null payroll counts as nothing to show, so an empty but non-null payroll
                // still goes to showServices.
                if (payrollResponse.getEmployeePayroll() != null) {
                    view.showServices(payrollResponse);
                } else {
                    view.showNoServices();
                }
            }
        });

    }

    @Override
    public void loadServices(final Context context, PayrollCycle requestStateHelper) {
        view.setLoading(true);
        SharedPreferences settings = PreferenceUtil.getPreferences();
        String accessToken = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();
        String employeeId = settings.getString("userId", null);
        // The cycle's start and end dates fill the request slots that the local names call search
        // and sort keys, and paging is left null so no page is requested.
        String searchKey = requestStateHelper.getStartDate();
        String sortKey = requestStateHelper.getEndDate();
        ApiClient2.getService().getEmployeePayroll(accessToken, employeeId, employeeId, centerId, searchKey, sortKey,
                requestStateHelper.getId(), null, null).enqueue(new BaseCallback<PayrollResponseModel>(context) {
            @Override
            protected void onError(Throwable t) {
                view.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError apiError) {
                view.setLoading(false);
            }

            @Override
            protected void onSuccess(PayrollResponseModel payrollResponse) {
                view.setLoading(false);
                view.showSelectedCount(payrollResponse.getPayPeriodStatus());
                if (payrollResponse.getEmployeePayroll() != null) {
                    view.showServices(payrollResponse);
                } else {
                    view.showNoServices();
                }
            }
        });
    }

    @Override
    public void loadCategories(final Context context) {
        view.setLoading(true);
        String accessToken = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();
        ApiClient2.getService().getPayrollCycles(accessToken, centerId).enqueue(new BaseCallback<PayrollCycleResModel>(context) {

            @Override
            protected void onError(Throwable t) {
                // Unlike the payroll loads, a failure to load cycles is surfaced through
                // showError.
                view.setLoading(false);
                view.showError();
            }

            @Override
            protected void onApiError(ApiError apiError) {
                view.setLoading(false);
                view.showError();
            }

            @Override
            protected void onSuccess(PayrollCycleResModel payrollCycles) {
                view.setLoading(false);
                // A null body is also treated as an error, and no other check is made on the
                // cycles.
                if (payrollCycles != null) {
                    view.showCategories(payrollCycles);
                } else {
                    view.showError();
                }
            }
        });
    }
}
