/*
 * Declares one change callback whose flag marks whether the change is a refresh.
 */
package progress;

public interface ChangeListener
{
    void notifyChanged(boolean isRefresh);
}
