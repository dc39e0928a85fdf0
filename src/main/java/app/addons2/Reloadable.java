/*
 * Declares a single no-argument onRetry() method for implementers to supply.
 */
package app.addons2;

public interface Reloadable
{
    public void onRetry();
}
