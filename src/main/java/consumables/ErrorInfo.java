/*
 * Gson model of the "Error" object in replies. Only its Message is exposed, and it can be null.
 */
package consumables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorInfo {

    @Expose
    @SerializedName("InternalMessage")
    private String internalMessage;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("StatusCode")
    private Integer statusCode;

    public String getMessage() {
        return message;
    }
}
