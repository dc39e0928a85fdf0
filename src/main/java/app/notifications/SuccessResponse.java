/*
 * Success flag and message from a server reply; getSuccess returns a Boolean that is null when
 * "success" is absent.
 */
package app.notifications;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SuccessResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }
}
