package consumables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Generic reply. The save call reads its error, then its message.
 */
public class BaseResponse {

    @Expose
    @SerializedName("Error")
    private ErrorInfo error;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("success")
    private boolean success;

    public ErrorInfo getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
