/*
 * Declares the schedule-editing screen's contract. The presenter either submits an edited schedule
 * or requests a paged range of an employee's attendance records. The view gets a circular progress
 * toggle, an error message hook and one callback for each response type.
 */
package com.cytevik.mpos.screens.schedule;

import android.content.Context;

import com.cytevik.mpos.model.EditScheduleRequest;
import com.cytevik.mpos.model.EditScheduleResponse;
import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface EditScheduleContract {

    interface EditScheduleView extends BaseView {

        void showCircularProgressBar(boolean flag);

        void handleError( String message);

        void getUpdateScheduleResponse(EditScheduleResponse editScheduleResponse);

        void getEmployeeSchedule(AttendanceResponse editCalenderResponse);
    }

    interface EditSchedulePresenter extends BasePresenter {

        void callEditSchedule(Context context, EditScheduleRequest editScheduleRequest);

        void callEmployeeSchedule(Context context, String centerId, String employeeId, String startDate, String endDate, int pageNumber, int pageSize, int limit);

    }
}
