/*
 * Marker type that adds nothing to BaseView, for screens that need only its progress and finished
 * checks.
 */
package app.reports.callback;

public interface EmptyView extends BaseView
{
}
