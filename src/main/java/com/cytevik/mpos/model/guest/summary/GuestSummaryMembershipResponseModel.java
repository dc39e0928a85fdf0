/*
 * Response body that Gson fills from a server reply: an error object and two membership lists
 * stored under the keys "UserMemberships" and "guest_memberships". It does not implement
 * Parcelable. Both lists start null and remain null when their key is missing from the JSON, so
 * callers must null-check before iterating.
 */
package com.cytevik.mpos.model.guest.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.screens.consumables.ApiResponseError;

import java.util.List;

public class GuestSummaryMembershipResponseModel {

    @SerializedName("Error")
    @Expose
    private ApiResponseError error;

    @SerializedName("UserMemberships")
    @Expose
    private List<UserMembership> userMemberships = null;

    @SerializedName("guest_memberships")
    @Expose
    private List<GuestMembership> guestMemberships = null;

    public ApiResponseError getError() {
        return error;
    }

    public void setError(ApiResponseError error) {
        this.error = error;
    }

    public List<UserMembership> getUserMemberships() {
        return userMemberships;
    }

    public void setUserMemberships(List<UserMembership> userMemberships) {
        this.userMemberships = userMemberships;
    }



    public List<GuestMembership> getGuestMemberships() {
        return guestMemberships;
    }

    public void setGuestMemberships(List<GuestMembership> guestMemberships) {
        this.guestMemberships = guestMemberships;
    }


}
