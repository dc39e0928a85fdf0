/*
 * Gson-serialized request for sending a notification: a recipient list, a message text, a
 * recipient type code and a source code, under the keys to_list, message, to_type and from_source.
 */
package com.cytevik.mpos.model.connect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendNotificationRequest {
    @SerializedName("to_list")
    @Expose
    private List<String> toList = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A boxed Integer, so it can stay null when unset, unlike fromSource, which defaults to 0.
     */
    @SerializedName("to_type")
    @Expose
    private Integer toType;
    @SerializedName("from_source")
    @Expose
    private int fromSource;

    public List<String> getToList() {
        return toList;
    }

    public void setToList(List<String> toList) {
        this.toList = toList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getToType() {
        return toType;
    }

    public void setToType(Integer toType) {
        this.toType = toType;
    }

    /**
     * The accessor names drop the from prefix; they read and write fromSource.
     */
    public int getSource() {
        return fromSource;
    }

    public void setSource(int source) {
        this.fromSource = source;
    }
}
