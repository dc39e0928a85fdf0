/*
 * Gson-mapped list of membership plans with a total and an error; getters expose the list and the
 * error.
 */
package checkout;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.MembershipPlan;

import java.util.ArrayList;
import java.util.List;

public class MembershipResponse {
    /**
     * Stays empty when the Memberships key is missing, so getMemberships returns an empty list
     * rather than null.
     */
    @SerializedName("Memberships")
    private List<MembershipPlan> memberships = new ArrayList<>();
    @SerializedName("total")
    private Integer total;
    @SerializedName("Error")
    private ApiError error;

    @SerializedName("Error")
    public ApiError getError() {
        return error;
    }

    @SerializedName("Memberships")
    public List<MembershipPlan> getMemberships() {
        return memberships;
    }
}
