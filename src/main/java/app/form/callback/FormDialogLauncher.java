/*
 * Opens a dialog from a title, message, two button labels, a tag and a nullable Integer code.
 */
package app.form.callback;

import android.content.Context;

public interface FormDialogLauncher {
    void openFormDialog(Context context, String title, String message, String primaryBtn, String negativeBtn, String tag, Integer code);
}
