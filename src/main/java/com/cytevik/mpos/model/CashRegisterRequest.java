/*
 * Request body for a cash register call, filled through setters and turned into JSON by Gson under
 * the keys CashRegisterId, CenterId and Force.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CashRegisterRequest {

    @SerializedName("CashRegisterId")
    private String cashRegisterId;
    @SerializedName("CenterId")
    private String centerId;
    /**
     * Starts false, so a request is sent with Force false unless setForce(true) is called first.
     */
    @SerializedName("Force")
    private boolean force;

    @SerializedName("CashRegisterId")
    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    @SerializedName("Force")
    public void setForce(boolean force) {
        this.force = force;
    }
}
