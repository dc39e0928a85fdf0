/*
 * Holds the security roles list and an optional Error read from the SecurityRoles and Error keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetEmployeeRolesResponse {

    /**
     * Empty when the key is missing, but null when the JSON sends an explicit null.
     */
    @SerializedName("SecurityRoles")
    private List<SecurityRole> securityRoles = new ArrayList<>();
    @SerializedName("Error")
    private Error error;

    /**
     * @return The securityRoles
     */
    @SerializedName("SecurityRoles")
    public List<SecurityRole> getSecurityRoles() {
        return securityRoles;
    }

    /**
     * @param securityRoles The SecurityRoles
     */
    @SerializedName("SecurityRoles")
    public void setSecurityRoles(List<SecurityRole> securityRoles) {
        this.securityRoles = securityRoles;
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

}
