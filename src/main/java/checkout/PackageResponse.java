/*
 * Gson-mapped list of service packages plus an error, both readable through getters.
 */
package checkout;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.ServicePackage;

import java.util.ArrayList;
import java.util.List;

public class PackageResponse {

    /**
     * Empty by default, so a response without Packages gives an empty list.
     */
    @SerializedName("Packages")
    private List<ServicePackage> packages = new ArrayList<>();
    @SerializedName("Error")
    private ApiError error;

    @SerializedName("Error")
    public ApiError getError() {
        return error;
    }

    @SerializedName("Packages")
    public List<ServicePackage> getPackages() {
        return packages;
    }
}
