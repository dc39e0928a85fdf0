/*
 * Declares no methods of its own and relies entirely on BaseView's progress and finished checks.
 */
package app.reports.callback;

public interface NoticeView extends BaseView
{
}
