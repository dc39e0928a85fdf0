/*
 * Shows a list of employees, an empty state, or a refresh signal.
 */
package app.reports.callback;

import com.cytevik.mpos.model.Employee;

import java.util.List;

public interface UserListView extends BaseView
{
    void showUsers(List<Employee> items);

    void showUsersEmpty();

    void onUsersRefresh();
}
