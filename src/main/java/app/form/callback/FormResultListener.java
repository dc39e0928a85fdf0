/*
 * Receives the FormUrlLauncher to use and then each form outcome as a success flag with an error
 * message.
 */
package app.form.callback;

public interface FormResultListener {

    void setFormLauncher(FormUrlLauncher formLauncher);

    void onFormResult(boolean isSuccess, String errorMsg);
}
