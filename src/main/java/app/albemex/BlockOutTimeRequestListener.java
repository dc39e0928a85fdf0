/*
 * Declares the block-out-time actions a caller can request: paging, cancel, delete, edit, create,
 * and an availability check for a date, duration and type id.
 */
package app.albemex;

import android.content.Context;

public interface BlockOutTimeRequestListener {
    void fetchPage(int page, int pageSize);

    void cancelBlockOutTime(String id);

    void deleteBlockOutTime(String id);

    void editBlockOutTime(Context context, String id, String centerId, BlockOutTimeRequest blockOutTimeRequest);

    void createBlockOutTime(Context context, String centerId, BlockOutTimeRequest blockOutTimeRequest);

    void fetchAvailabilityForDate(String date, String duration, int blockOutTimeTypeId);
}
