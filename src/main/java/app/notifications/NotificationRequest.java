/*
 * Body for sending a notification: message text, a numeric source, a recipient list and a
 * recipient type, set through setters and written by Gson under snake_case keys.
 */
package app.notifications;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class NotificationRequest {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Primitive, so it is sent as 0 unless setFromSource is called; toType is boxed and may be
     * left null.
     */
    @SerializedName("from_source")
    @Expose
    private int fromSource;
    @SerializedName("to_list")
    @Expose
    private List<String> toList = null;
    @SerializedName("to_type")
    @Expose
    private Integer toType;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public void setToList(List<String> toList) {
        this.toList = toList;
    }

    public void setToType(Integer toType) {
        this.toType = toType;
    }
}
