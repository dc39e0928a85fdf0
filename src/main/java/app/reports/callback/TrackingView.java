/*
 * Declares nothing beyond BaseView's two methods.
 */
package app.reports.callback;

public interface TrackingView extends BaseView
{
}
