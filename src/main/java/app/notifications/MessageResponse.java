/*
 * Success flag and message from a server reply.
 */
package app.notifications;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class MessageResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * Boxed, so it is null when "success" is missing, and unboxing it directly would throw.
     */
    public Boolean getSuccess() {
        return success;
    }
}
