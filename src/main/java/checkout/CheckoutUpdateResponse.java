/*
 * Gson-mapped response to a checkout update, holding the updated checkout results, an update flag
 * and an error.
 */
package checkout;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ApiError;

import java.util.ArrayList;
import java.util.List;

public class CheckoutUpdateResponse {
    /**
     * Keeps its empty starting list when the CheckoutList key is missing, so callers get an empty
     * list in that case.
     */
    @SerializedName("CheckoutList")
    private List<CheckoutResult> checkoutList = new ArrayList<>();
    @SerializedName("IsUpdated")
    private Boolean isUpdated;

    @SerializedName("Error")
    public ApiError getError() {
        return error;
    }

    @SerializedName("Error")
    private ApiError error;

    @SerializedName("CheckoutList")
    public List<CheckoutResult> getCheckoutList() {
        return checkoutList;
    }

    /**
     * Boxed, so it is null when IsUpdated is missing.
     */
    @SerializedName("IsUpdated")
    public Boolean getIsUpdated() {
        return isUpdated;
    }

}
