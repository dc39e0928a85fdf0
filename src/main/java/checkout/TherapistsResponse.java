/*
 * Gson-mapped list of therapist details, with a total and an error kept as a generic Object.
 */
package checkout;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;

import java.util.List;

public class TherapistsResponse {
    /**
     * Starts null, so getTherapists returns null rather than an empty list when the key is
     * missing.
     */
    @SerializedName("Therapists")
    private List<ServiceStaffDetail> therapists = null;
    @SerializedName("Error")
    private Object error;
    @SerializedName("Total")
    private Integer total;

    @SerializedName("Therapists")
    public List<ServiceStaffDetail> getTherapists() {
        return therapists;
    }
}
