package app.notifications;

import java.util.List;

/**
 * Write-only request body. Unset fields keep their defaults: fromSource 0, toType and toList null.
 */
public class NotificationRequest {
    @he.c_2("message")
    @he.a_2
    private String message;
    @he.c_2("from_source")
    @he.a_2
    private int fromSource;
    @he.c_2("to_list")
    @he.a_2
    private List<String> toList = null;
    @he.c_2("to_type")
    @he.a_2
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
