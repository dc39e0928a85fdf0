/*
 * Declares the outcomes of loading available times: a response with its type and page size, or a
 * no-available-times notice.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.AvailabilityResponseModel;

public interface TimeSlotsInteractor extends BaseInteractor {
    void onGetAvailableTimesSuccess(String type, AvailabilityResponseModel availableTimesResponse, int pageSize);

    void noAvailableTimes();
}
