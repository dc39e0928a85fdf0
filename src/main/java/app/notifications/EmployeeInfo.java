package app.notifications;

/**
 * Read-only employee id and name; both are null until populated.
 */
public class EmployeeInfo {
    @he.c_2("EmployeeId")
    @he.a_2
    private String employeeId;
    @he.c_2("EmployeeName")
    @he.a_2
    private String employeeName;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }
}
