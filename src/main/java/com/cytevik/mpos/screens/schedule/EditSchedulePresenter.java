/*
 * Sends schedule updates and attendance lookups through the REST client, each authenticated with
 * the access token read from AppGlobals at call time. Both methods follow one pattern: show the
 * circular progress bar, queue the request, then on success hand the response to the view before
 * hiding the bar. Failures, whether an API error or a thrown exception, only hide the bar.
 */
package com.cytevik.mpos.screens.schedule;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.EditScheduleRequest;
import com.cytevik.mpos.model.EditScheduleResponse;
import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

public class EditSchedulePresenter implements EditScheduleContract.EditSchedulePresenter {

    private EditScheduleContract.EditScheduleView mEditScheduleView;

    public EditSchedulePresenter(EditScheduleContract.EditScheduleView view) {
        mEditScheduleView = view;
    }

    @Override
    public void callEditSchedule(Context context, EditScheduleRequest editScheduleRequest) {
        mEditScheduleView.showCircularProgressBar(true);
        // The token is read on each call, not held in a field, so a token stored in AppGlobals
        // after construction is used by the next request.
        String accessToken = AppGlobals.getInstance().getAccessToken();
        RestClient.get()
                .updateSchedule(accessToken, editScheduleRequest)
                .enqueue(new ApiCallback<EditScheduleResponse>(context) {
                    @Override
                    protected void onSuccess(EditScheduleResponse editScheduleResponse) {
                        // The view gets the updated schedule first, then the progress bar is
                        // hidden.
                        mEditScheduleView.getUpdateScheduleResponse(editScheduleResponse);
                        mEditScheduleView.showCircularProgressBar(false);
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        mEditScheduleView.showCircularProgressBar(false);
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        mEditScheduleView.showCircularProgressBar(false);
                    }
                });
    }

    @Override
    public void callEmployeeSchedule(Context context, String centerId, String employeeId, String startDate, String endDate, int pageNumber, int pageSize, int limit) {
        mEditScheduleView.showCircularProgressBar(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        RestClient.get()
                .getEmployeeAttendance(accessToken, employeeId, centerId, endDate, startDate, pageNumber, pageSize, limit)
                .enqueue(new ApiCallback<AttendanceResponse>(context) {
                    @Override
                    protected void onSuccess(AttendanceResponse response) {
                        // The attendance response goes to the view before the bar is hidden,
                        // matching callEditSchedule.
                        mEditScheduleView.getEmployeeSchedule(response);
                        mEditScheduleView.showCircularProgressBar(false);
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        mEditScheduleView.showCircularProgressBar(false);

                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        mEditScheduleView.showCircularProgressBar(false);

                    }
                });
    }

}
