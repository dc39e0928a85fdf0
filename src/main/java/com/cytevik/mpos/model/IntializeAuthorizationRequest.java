/*
 * Request body with a single flag sent as is_group_invoice; being a primitive boolean, it is
 * always serialized and is false unless set.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class IntializeAuthorizationRequest {
    @SerializedName("is_group_invoice")
    boolean isGroupInvoice;

    public boolean isGroupInvoice() {
        return isGroupInvoice;
    }

    public void setGroupInvoice(boolean groupInvoice) {
        isGroupInvoice = groupInvoice;
    }
}
