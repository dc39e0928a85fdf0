/*
 * Opens a form by id, a form tied to an appointment and a guest, or the history of one form, each
 * from a Context.
 */
package app.form.callback;

import android.content.Context;

public interface FormNavigator {


    void openForm(Context context, String id);

    void openFormWithParams(Context context, String formId, String appointmentId, String guestId);

    void openFormHistory(Context context, String formId);
}
