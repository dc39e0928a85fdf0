/*
 * Gson model of an error reply that pairs an ErrorDetail with an IdsInfo block; each getter
 * returns null when its JSON key is absent.
 */
package app.auth;

import app.loyalty.ErrorDetail;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class IdsErrorResponse {

    @SerializedName("error")
    @Expose
    private ErrorDetail error;

    @SerializedName("ids_details")
    @Expose
    private IdsInfo idsDetails;

    public ErrorDetail getError() {
        return error;
    }

    public IdsInfo getIdsDetails() {
        return idsDetails;
    }
}
