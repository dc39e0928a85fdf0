/*
 * Holds a reason id and free-text comments, which Gson writes under the snake_case keys
 * "reason_id" and "comments".
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CancellationReason {
    @SerializedName("comments")
    private String comments;
    /**
     * Stays 0 until setReasonId is called.
     */
    @SerializedName("reason_id")
    private int reasonId;

    public CancellationReason() {
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }
}
