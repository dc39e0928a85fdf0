/*
 * Declares a view that can toggle its progress indicator and report whether it has finished.
 */
package progress;

public interface ProgressView
{
    void showProgress(boolean showProgress);
    boolean isFinished();
}
