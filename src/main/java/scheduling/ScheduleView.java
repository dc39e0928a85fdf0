package scheduling;

import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.model.SuccessResponse2;

/**
 * The schedule editor as its presenter sees it: the day's loaded schedules, the save result and
 * progress.
 */
public interface ScheduleView {

    void onScheduleLoaded(AttendanceResponse response);

    void onSaveResult(SuccessResponse2 response);

    void showProgress(boolean show);
}
