package centers;

/**
 * The answer of GET v1/employees/{employeeId}/centers (ApiService.getEmployeeCenters), which no caller reads yet.
 */
public class EmployeeCentersResponse {
}
