/*
 * Top-level commission result as Gson parses it: a list of EmployeeCommission entries, a Boolean
 * CommissionCalculated flag, and a ServiceError under the capitalised key Error.
 */
package sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ServiceError;

import java.util.List;

public class CommissionResponse {

    @SerializedName("EmployeeCommissions")
    @Expose
    private List<EmployeeCommission> employeeCommissions = null;
    @SerializedName("CommissionCalculated")
    @Expose
    private Boolean commissionCalculated;
    @SerializedName("Error")
    @Expose
    private ServiceError error;

    public CommissionResponse() {
    }

    /**
     * Returns null, not false, when the response omits CommissionCalculated.
     */
    public Boolean getCommissionCalculated() {
        return commissionCalculated;
    }

    public List<EmployeeCommission> getEmployeeCommissions() {
        return employeeCommissions;
    }
}
