package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a cash register assignment. The flag reads false both when the server says false and
 * when the key is missing, so false alone does not show which.
 */
public class AssignCashRegisterResponse {

    @SerializedName("CashRegisterId")
    private String cashRegisterId;
    /**
     * The accessors for this field carry no annotation. The mapping to "Name" comes from the field
     * alone, as it does for every field here.
     */
    @SerializedName("Name")
    private String name;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Error")
    private Error error;
    @SerializedName("IsRegisterAssigned")
    private boolean isRegisterAssigned;

    /**
     * @return The isRegisterAssigned
     */
    @SerializedName("IsRegisterAssigned")
    public boolean isIsRegisterAssigned() {
        return isRegisterAssigned;
    }

    /**
     * @param isRegisterAssigned The IsRegisterAssigned
     */
    @SerializedName("IsRegisterAssigned")
    public void setIsRegisterAssigned(boolean isRegisterAssigned) {
        this.isRegisterAssigned = isRegisterAssigned;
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
     * @return The userId
     */
    @SerializedName("UserId")
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The UserId
     */
    @SerializedName("UserId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return The error
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    /**
     * @param error The Error
     */
    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }
}
