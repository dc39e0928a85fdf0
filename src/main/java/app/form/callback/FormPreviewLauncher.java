/*
 * Starts a form preview from a URL, or a form screen from an id, each sized by width and height;
 * the last argument adds a submitted-form, past-start or request-code value.
 */
package app.form.callback;

import android.content.Context;

public interface FormPreviewLauncher {

    void startFormPreview(Context context, String url, int width, int height, boolean forSubmittedForms);

    void startFormActivity(Context context, String appId, int width, int height, boolean startfromPast, int requestFormSave);
}
