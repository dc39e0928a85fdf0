/*
 * Gson model describing a change to one invoice item: the center, the item id, an int action code,
 * and the old and new values. Only the action and the center id can be set here, and the action
 * defaults to 0.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceItemChange2 {

    public InvoiceItemChange2() {
    }

    @SerializedName("center_id")
    private String centerId;

    @SerializedName("invoice_item_id")
    private String invoiceItemId;

    @SerializedName("action")
    private int action;

    @SerializedName("old_value")
    private String oldValue;

    @SerializedName("new_value")
    private String newValue;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }
}
