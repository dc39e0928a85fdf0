package contract;

import android.content.Context;

/**
 * Loads the commissions dashboard: first the center's pay periods, then the commissions of one
 * pay period, tagged with the caller's request id.
 */
public interface CommissionsPresenter {
    void loadInvoice(Context context, String accessToken, String centerId);

    void loadCommissionDetails(Context context, String accessToken, String userId, String startDate, String endDate,
                               String centerId, int requestId);
}
