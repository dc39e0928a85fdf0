/*
 * A single callback to show a page by number, separate from BaseView.
 */
package app.reports.callback;

public interface PageView
{
    void showPage(int pageNo);
}
