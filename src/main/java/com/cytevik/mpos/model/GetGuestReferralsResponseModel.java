/*
 * Holds the parsed reply of a guest-referral lookup: a success flag, a total count and the list of
 * referral entries. Gson maps each one from the lowercase JSON key named in its field annotation.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetGuestReferralsResponseModel {
    @SerializedName("success")
    private boolean success;
    /**
     * This count is taken from the reply as sent and is never computed from the list, so it can
     * differ from guestReferrals.size().
     */
    @SerializedName("total")
    private int total;
    @SerializedName("guestReferrals")
    private List<GuestReferral> guestReferrals = new ArrayList<>();

    @SerializedName("success")
    public boolean isSuccess() {
        return success;
    }

    @SerializedName("success")
    public void setSuccess(boolean success) {
        this.success = success;
    }

    @SerializedName("total")
    public int getTotal() {
        return total;
    }

    @SerializedName("total")
    public void setTotal(int total) {
        this.total = total;
    }

    @SerializedName("guestReferrals")
    public List<GuestReferral> getGuestReferrals() {
        return guestReferrals;
    }

    @SerializedName("guestReferrals")
    public void setGuestReferrals(List<GuestReferral> guestReferrals) {
        this.guestReferrals = guestReferrals;
    }
}
