/*
 * Opens a form with a time of day as hour and minute, with either a form id, guest position and
 * payload, or a date and start time.
 */
package app.form.callback;

import android.content.Context;

public interface FormRangeLauncher {

    void openFormWithTimeRange(Context context, String formId, int hour, int minute, int guestPosition, String apiPayload);

    void openFormWithDate(Context context, String date, int hour, int minute, String startTime);
}
