/*
 * Callbacks to show a service category response and to mark the start of loading.
 */
package app.reports.callback;

import com.cytevik.mpos.model.CategoryResponse;

public interface EmployeeView extends BaseView
{
    void showService(CategoryResponse response);

    void onLoadStart();
}
