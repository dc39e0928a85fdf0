/*
 * Request body for deleting an invoice item, sent as reason_id and comments; an unset reasonId
 * goes out as 0, while a null comments is omitted under default Gson settings.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceItemDeleteRequest {
    @SerializedName("reason_id")
    private int reasonId;

    @SerializedName("comments")
    private String comments;

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
