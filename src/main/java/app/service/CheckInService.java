package app.service;

import com.cytevik.mpos.model.CenterResponse;
import com.cytevik.mpos.util.PreferenceUtil;

import app.network.ApiClient2;
import app.session.AppSession;
import centers.EmployeeCentersResponse;
import retrofit2.Call;

/**
 * The center picker's requests, made with the signed-in employee's token.
 */
public class CheckInService {

    /**
     * The center with the given id (GET api/Centers/{centerId}).
     */
    public Call<CenterResponse> getCheckIn(String centerId) {
        return ApiClient2.getService().getCenter(AppSession.getInstance().getAccessToken(), centerId);
    }

    /**
     * The employee's centers whose names match the query (GET v1/employees/{employeeId}/centers).
     */
    public Call<EmployeeCentersResponse> getCheckInByQuery(String query) {
        return ApiClient2.getService().getEmployeeCenters(PreferenceUtil.getString("userId", ""),
                AppSession.getInstance().getAccessToken(), query);
    }
}
