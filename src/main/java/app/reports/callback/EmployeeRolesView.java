/*
 * Callbacks for loading employee roles: show the roles, a role detail, an empty list or the role
 * user, and report the logged-in employee.
 */
package app.reports.callback;

import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.LoginResponse;

import app.auth.IdsErrorResponse;

public interface EmployeeRolesView extends BaseView
{
    void showRoles(IdsErrorResponse item);

    void showRoleDetail(String permission, String filePath);

    void showRolesEmpty();

    void showRoleUser(LoginResponse response, String name);

    /**
     * Failure carries no error detail, unlike the success path for the logged-in employee.
     */
    void onGetEmployeeRolesFailure();

    void onGetLoggedInEmployee(Employee data);

    void onGetEmployeeRolesSuccess();
}
