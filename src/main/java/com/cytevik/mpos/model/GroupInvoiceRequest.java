package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to hold group invoice data
 */

public class GroupInvoiceRequest {
    /**
     * Defaults to false, so a request built without the setter sends is_group_invoice as false.
     */
    @SerializedName("is_group_invoice")
    boolean isGroupInvoice;

    public void setGroupInvoice(boolean isgroup) {
        this.isGroupInvoice = isgroup;
    }
}
