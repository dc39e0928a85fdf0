package com.cytevik.mpos.model;

public class CancellationReason {
    @he.c_2("comments")
    private String comments;
    /**
     * A primitive int, so an unset reason holds 0, not null.
     */
    @he.c_2("reason_id")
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
