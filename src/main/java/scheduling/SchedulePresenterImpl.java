/*
 * Both calls follow the same pattern: they show progress, enqueue a request with the session's
 * access token, and report back through a weakly held view. Each callback looks the view up again,
 * so a view that has been collected while a request was running is simply skipped.
 */
package scheduling;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.model.EditScheduleResponse;
import com.cytevik.mpos.model.EmployeeScheduleRequest;

import java.lang.ref.WeakReference;

/**
 * Schedule calls of the employee API. Results are dropped once the view is gone; failures only
 * hide the progress.
 */
public class SchedulePresenterImpl implements SchedulePresenter {

    /**
     * Holding the view weakly keeps a pending request from keeping a closed screen alive.
     */
    private WeakReference<ScheduleView> viewRef;

    public SchedulePresenterImpl(ScheduleView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void loadSchedule(Context context, String employeeId, String centerId, String startDate, String endDate, int page, int start, int limit) {
        // The view is read directly at the start of the call; only the callbacks test for null.
        viewRef.get().showProgress(true);
        ApiClient2.getService().getEmployeeAttendance(AppSession.getInstance().getAccessToken(), employeeId, centerId,
                endDate, startDate, page, start, limit).enqueue(new BaseCallback<AttendanceResponse>(context) {
            @Override
            protected void onSuccess(AttendanceResponse response) {
                // get() is called again on each use, so the test and the calls that follow it each
                // read the reference afresh.
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // Progress is hidden before the schedules are handed over, as in the save
                    // path.
                    viewRef.get().onScheduleLoaded(response);
                }
            }

            @Override
            protected void onError(Throwable throwable) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    @Override
    public void saveSchedule(Context context, EmployeeScheduleRequest request) {
        // As in loadSchedule, this call reads the reference without testing it for null.
        viewRef.get().showProgress(true);
        ApiClient2.getService().saveEmployeeSchedule(AppSession.getInstance().getAccessToken(), request)
                .enqueue(new BaseCallback<EditScheduleResponse>(context) {
            @Override
            protected void onSuccess(EditScheduleResponse response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // The EditScheduleResponse is passed where the view expects a
                    // SuccessResponse2, so it must be assignable to that type.
                    viewRef.get().onSaveResult(response);
                }
            }

            @Override
            protected void onError(Throwable throwable) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                // An API error, like a transport failure, only hides the progress and passes
                // nothing to the view.
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                }
            }
        });
    }
}
