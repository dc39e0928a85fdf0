/*
 * Gson reply listing memberships as MembershipCredit entries, plus any service error. The Java
 * field is named guestMemberships but maps to the UserMemberships key, and it starts as an empty
 * list.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MembershipsResponse {

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("UserMemberships")
    private List<MembershipCredit> guestMemberships = new ArrayList<>();

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("UserMemberships")
    public List<MembershipCredit> getUserMemberships() {
        return guestMemberships;
    }
}
