/*
 * Shows a status string with a progress flag, and signals success.
 */
package app.reports.callback;

public interface StatusView extends BaseView
{
    void showStatus(String value, boolean showProgress);

    void onSuccess();
}
