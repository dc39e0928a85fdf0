/*
 * Callbacks to show an error message or an empty state, plus BaseView.
 */
package app.reports.callback;

public interface ErrorView extends BaseView
{
    void showErrorMessage(String message);
    void showErrorEmpty();

}
