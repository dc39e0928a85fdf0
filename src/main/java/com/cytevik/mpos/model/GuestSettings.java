/*
 * Holds the guest-form rules from the settings reply. It mixes lists of mandatory field names, a
 * phone length range kept as an unparsed string, and on/off flags, all filled by Gson from JSON
 * keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuestSettings
{
    //region PRIVATE_VARIABLES
    @SerializedName("GuestMandatoryFields")
    private List<String> guestMandatoryFields;
    /**
     * Kept exactly as sent; nothing here parses it, so any reader of the range has to split and
     * validate it itself.
     */
    @SerializedName("PhoneNumberLengthRange")
    private String phoneNumberLengthRange;
    /**
     * Each primitive flag from here down reads false when its key is missing from the JSON, never
     * null.
     */
    @SerializedName("IsMobileNumberMandatory")
    private boolean isMobileNumberMandatory;
    @SerializedName("AllowDuplicateMobileNumbers")
    private boolean allowDuplicateMobileNumbers;
    @SerializedName("CanReceiveMarketingMessages")
    private boolean canReceiveMarketingMessages;
    @SerializedName("CanReceiveTransactionalMessages")
    private boolean canReceiveTransactionalMessages;
    @SerializedName("IsRoomMandatoryForAppointment")
    private boolean isRoomMandatoryForAppointment;
    /**
     * Like the guest list, this is null rather than empty when its key is absent.
     */
    @SerializedName("MembershipMandatoryFields")
    private List<String> membershipMandatoryFields;
    @SerializedName("SearchGuestAcrossCenters")
    private boolean searchGuestAcrossCenters;
    @SerializedName("SearchGuestAcrossCentersByDefault")
    private boolean searchGuestAcrossCentersByDefault;
    //endregion

    //region PUBLIC_METHODS
    @SerializedName("GuestMandatoryFields")
    public List<String> getGuestMandatoryFields()
    {
        // Returns the stored list itself, so a caller's changes to it show up here.
        return guestMandatoryFields;
    }

    @SerializedName("PhoneNumberLengthRange")
    public String getPhoneNumberLengthRange()
    {
        return phoneNumberLengthRange;
    }

    @SerializedName("IsMobileNumberMandatory")
    public boolean isMobileNumberMandatory()
    {
        return isMobileNumberMandatory;
    }

    @SerializedName("SearchGuestAcrossCenters")
    public boolean isSearchGuestAcrossCenters()
    {
        return searchGuestAcrossCenters;
    }

    @SerializedName("SearchGuestAcrossCentersByDefault")
    public boolean isSearchGuestAcrossCentersByDefault()
    {
        return searchGuestAcrossCentersByDefault;
    }
    //endregion
}
