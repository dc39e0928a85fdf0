/*
 * Empty extension of BaseView that serves only as a distinct type for its implementers.
 */
package app.reports.callback;

public interface MarkerView extends BaseView
{
}
