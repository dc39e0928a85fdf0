/*
 * Shared screen contract to show or hide progress and to report whether the screen is finished.
 */
package app.reports.callback;

public interface BaseView
{
    void showProgress(boolean show);

    boolean isFinished();
}
