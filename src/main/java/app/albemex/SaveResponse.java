/*
 * Result of the availability check: a success flag plus an optional ApiError, read by Gson.
 */
package app.albemex;

import app.network.ApiError;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SaveResponse {
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("error")
    private ApiError error;
}
