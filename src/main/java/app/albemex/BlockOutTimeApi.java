/*
 * Declares the asynchronous block-out-time operations and the callback that receives their
 * results; each method returns at once and later reports through one BlockOutTimeCallback method
 * on success or through onError on failure.
 */
package app.albemex;

import android.content.Context;

import com.cytevik.mpos.model.BusinessHours;

public interface BlockOutTimeApi {

    void fetchAvailability(String date, String duration, int blockOutTimeTypeId, BlockOutTimeCallback callback);

    void fetchBlockOutTimes(int page, int pageSize, BlockOutTimeCallback callback);

    void fetchBlockOutTimeDetails(Context context, String centerId, String blockOutTimeId,
                                  BlockOutTimeRequest blockOutTimeRequest, BlockOutTimeCallback callback);

    void fetchRecurringDetails(String recurringId, BlockOutTimeCallback callback);

    void saveBlockOutTime(String json, BlockOutTimeCallback callback);

    void updateBlockOutTime(Context context, String centerId, BlockOutTimeRequest blockOutTimeRequest,
                            BlockOutTimeCallback callback);

    interface BlockOutTimeCallback {
        void onBlockOutTimesLoaded(BlockOutTimeResponse response);

        void onBlockOutTimeSaved(BlockOutTimeResponse response);

        /**
         * In BlockOutTimeRepository, from names the failing request: 0 types, 1 business hours, 2
         * create, 3 availability, 4 edit, 5 recurring details; error can be null because
         * Throwable.getMessage may return null.
         */
        void onError(int from, String error);

        void onProfileLoaded(BusinessHours businessHours);

        void onBlockOutTimeTypesLoaded(BlockOutTimeTypesResponse response);

        void onAvailabilityLoaded(SaveResponse response);

        void onRecurringDetailsLoaded(BlockOutTime response);
    }
}
