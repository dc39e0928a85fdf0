/*
 * Opens a URL for a form id and guest id from a Context.
 */
package app.form.callback;

import android.content.Context;

public interface FormUrlLauncher {
    void openUrlWithId(Context context, String url, String formID, String guestId);
}
