/*
 * Gson-mapped list of services with a services count; only the list has a getter.
 */
package checkout;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.ServiceItem;

import java.util.ArrayList;
import java.util.List;

public class ServicesResponse {
    /**
     * Keeps its empty starting list when the Services key is missing.
     */
    @SerializedName("Services")
    private List<ServiceItem> Services = new ArrayList<>();
    @SerializedName("ServicesCount")
    private Integer ServicesCount;

    @SerializedName("Services")
    public List<ServiceItem> getServices() {
        return Services;
    }
}
