/*
 * Wraps the security roles reply; the list starts empty, so a missing key yields no roles rather
 * than null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SecurityRolesResponse
{
    @SerializedName("SecurityRoles")
    private List<SecurityRole> securityRoles = new ArrayList<SecurityRole>();
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("SecurityRoles")
    public List<SecurityRole> getSecurityRoles()
    {
        return securityRoles;
    }
}
