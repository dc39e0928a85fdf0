/*
 * Declares a single no-argument refresh() method for implementers to supply.
 */
package app.addons2;

public interface Refreshable
{
    public void refresh();
}
