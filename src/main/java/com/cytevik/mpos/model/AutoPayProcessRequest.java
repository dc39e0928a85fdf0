/*
 * Wraps one cash register id that Gson writes under the key cash_register_id; left unset, the key
 * is dropped under Gson's defaults.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoPayProcessRequest {

    @Expose
    @SerializedName("cash_register_id")
    private String cashRegisterId;

    public String getCashRegisterId() {
        return cashRegisterId;
    }

    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }
}
