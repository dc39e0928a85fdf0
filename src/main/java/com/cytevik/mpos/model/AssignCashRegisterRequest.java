/*
 * Carries the CenterId, CashRegisterId and Force values that Gson writes as one JSON object, each
 * set through its own setter with no checks.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AssignCashRegisterRequest {

    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("CashRegisterId")
    private String cashRegisterId;
    /**
     * Primitive, so it serializes as false unless setForce(true) is called; the two id strings,
     * when never set, are left out of the JSON under Gson's default of skipping nulls.
     */
    @SerializedName("Force")
    private boolean force;

    /**
     * @return The centerId
     */
    @SerializedName("CenterId")
    public String getCenterId() {
        return centerId;
    }

    /**
     * @param centerId The CenterId
     */
    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    /**
     * @return The cashRegisterId
     */
    @SerializedName("CashRegisterId")
    public String getCashRegisterId() {
        return cashRegisterId;
    }

    /**
     * @param cashRegisterId The CashRegisterId
     */
    @SerializedName("CashRegisterId")
    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    /**
     * @return The force
     */
    @SerializedName("Force")
    public boolean getForce() {
        return force;
    }

    /**
     * @param force The Force
     */
    @SerializedName("Force")
    public void setForce(boolean force) {
        this.force = force;
    }
}
