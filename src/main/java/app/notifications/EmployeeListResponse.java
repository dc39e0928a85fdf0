package app.notifications;

import java.util.List;

/**
 * Only the employee list is exposed and may be null; count has no getter.
 */
public class EmployeeListResponse {
    @he.c_2("count")
    @he.a_2
    private Integer count;
    @he.c_2("employees")
    @he.a_2
    private List<EmployeeInfo> employees = null;

    public List<EmployeeInfo> getEmployees() {
        return employees;
    }
}
