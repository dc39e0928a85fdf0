/*
 * Employee list with a count, as Gson reads it.
 */
package app.notifications;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class EmployeeListResponse {
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("employees")
    @Expose
    private List<EmployeeInfo> employees = null;

    /**
     * Returns null, not an empty list, when the JSON has no "employees" key.
     */
    public List<EmployeeInfo> getEmployees() {
        return employees;
    }
}
