/*
 * Mirrors BlockOutTimeApi.BlockOutTimeCallback and adds onSaved, a plain success flag, for
 * listeners that receive block-out-time results.
 */
package app.albemex;

import com.cytevik.mpos.model.BusinessHours;

public interface BlockOutTimeListener {
    void onBlockOutTimesLoaded(BlockOutTimeResponse response);

    void onBlockOutTimeSaved(BlockOutTimeResponse response);

    void onError(int from, String error);

    void onSaved(boolean success);

    void onProfileLoaded(BusinessHours businessHours);

    void onBlockOutTimeTypesLoaded(BlockOutTimeTypesResponse response);

    void onAvailabilityLoaded(SaveResponse response);

    void onRecurringDetailsLoaded(BlockOutTime response);
}
