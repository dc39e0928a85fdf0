/*
 * Holds one cash register id, which Gson reads and writes under the key cash_register_id.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashRegisterRef {
    @SerializedName("cash_register_id")
    @Expose
    private String cashRegisterId;
}
