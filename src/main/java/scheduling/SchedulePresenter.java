package scheduling;

import android.content.Context;

import com.cytevik.mpos.model.EmployeeScheduleRequest;

/**
 * Loads an employee's schedules for a date range and saves a day's schedule.
 */
public interface SchedulePresenter {

    void loadSchedule(Context context, String employeeId, String centerId, String startDate, String endDate, int page, int start, int limit);

    void saveSchedule(Context context, EmployeeScheduleRequest request);
}
