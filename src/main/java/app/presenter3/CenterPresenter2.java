/*
 * Loads an employee list for a brand and the saved center, filtered by a string, and shows it in a
 * UserListView held by a weak reference. The center id is read from PreferenceUtil on every call,
 * so the value saved most recently is the one used. Both error paths log the error and ask the
 * view to refresh. Success shows the list, or an empty state, and each path turns progress off
 * last.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.UserListView;
import com.cytevik.mpos.model.EmployeesResponse;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.PreferenceUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;

public class CenterPresenter2 extends BasePresenter {

    private WeakReference<UserListView> viewRef;

    public CenterPresenter2(UserListView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void loadCenterList(Context context, String brandId, String filter) {

        // If no "CenterId" has been saved, the default null is passed to getEmployees as the
        // center argument.
        String centerId = PreferenceUtil.getInstance().getString("CenterId", null);

        viewRef.get().showProgress(true);

        Call<EmployeesResponse> call = ApiClient2.getService().getEmployees(filter, centerId, brandId);

        call.enqueue(new BaseCallback<EmployeesResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                // Logging happens before the view check, so the error is recorded even when the
                // view is already gone.
                AppLog.info(error.toString());
                if (viewRef.get() != null) {
                    viewRef.get().onUsersRefresh();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                AppLog.info(apiError.toString());
                if (viewRef.get() != null) {
                    viewRef.get().onUsersRefresh();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(EmployeesResponse employeesResponse) {

                if (viewRef.get() != null) {

                    // A null response shows neither the list nor the empty state; only progress is
                    // turned off.
                    if (employeesResponse != null) {
                        List centerEmployeeList = employeesResponse.getEmployees();
                        // A null list and a list of zero employees both lead to showUsersEmpty.
                        if (centerEmployeeList != null && centerEmployeeList.size() > 0) {
                            viewRef.get().showUsers(centerEmployeeList);
                        } else {
                            viewRef.get().showUsersEmpty();
                        }
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }
}
