package com.cytevik.mpos.model;

import he.c_2;

import java.util.ArrayList;
import java.util.List;

public class SecurityRolesResponse
{
    @c_2("SecurityRoles")
    private List<SecurityRole> securityRoles = new ArrayList<SecurityRole>();
    @c_2("Error")
    private ServiceError error;

    /**
     * Hands back the held list itself; it is empty rather than null by default.
     */
    @c_2("SecurityRoles")
    public List<SecurityRole> getSecurityRoles()
    {
        return securityRoles;
    }
}
