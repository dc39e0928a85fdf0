/*
 * Reply to a cash register assignment call, read by Gson: the register's name and id, a user id,
 * whether the register is assigned, and a ServiceError.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CashRegisterAssignment {

    @SerializedName("Name")
    private String name;
    @SerializedName("IsRegisterAssigned")
    private boolean isRegisterAssigned;
    @SerializedName("CashRegisterId")
    private String cashRegisterId;
    @SerializedName("UserId")
    private String userId;
    /**
     * Null when the reply has no Error key.
     */
    @SerializedName("Error")
    private ServiceError error;


    @SerializedName("CashRegisterId")
    public String getCashRegisterId() {
        return cashRegisterId;
    }

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    public String getName() {
        return name;
    }

    @SerializedName("IsRegisterAssigned")
    public boolean isRegisterAssigned() {
        return isRegisterAssigned;
    }
}
