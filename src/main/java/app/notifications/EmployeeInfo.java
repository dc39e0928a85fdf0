/*
 * Employee id and name read by Gson from the capitalized keys "EmployeeId" and "EmployeeName";
 * both stay null when their key is absent.
 */
package app.notifications;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class EmployeeInfo {
    @SerializedName("EmployeeId")
    @Expose
    private String employeeId;
    @SerializedName("EmployeeName")
    @Expose
    private String employeeName;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }
}
