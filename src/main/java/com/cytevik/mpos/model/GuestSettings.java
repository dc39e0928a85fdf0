package com.cytevik.mpos.model;

import he.c_2;

import java.util.List;

/**
 * Read-only settings holder; every boolean is false and both lists stay null until assigned,
 * because neither list has an initializer.
 */
public class GuestSettings
{
    //region PRIVATE_VARIABLES
    @c_2("GuestMandatoryFields")
    private List<String> guestMandatoryFields;
    /**
     * Held as a plain string; nothing in this class parses or checks the range.
     */
    @c_2("PhoneNumberLengthRange")
    private String phoneNumberLengthRange;
    @c_2("IsMobileNumberMandatory")
    private boolean isMobileNumberMandatory;
    @c_2("AllowDuplicateMobileNumbers")
    private boolean allowDuplicateMobileNumbers;
    @c_2("CanReceiveMarketingMessages")
    private boolean canReceiveMarketingMessages;
    @c_2("CanReceiveTransactionalMessages")
    private boolean canReceiveTransactionalMessages;
    @c_2("IsRoomMandatoryForAppointment")
    private boolean isRoomMandatoryForAppointment;
    @c_2("MembershipMandatoryFields")
    private List<String> membershipMandatoryFields;
    @c_2("SearchGuestAcrossCenters")
    private boolean searchGuestAcrossCenters;
    @c_2("SearchGuestAcrossCentersByDefault")
    private boolean searchGuestAcrossCentersByDefault;
    //endregion

    //region PUBLIC_METHODS
    @c_2("GuestMandatoryFields")
    public List<String> getGuestMandatoryFields()
    {
        // May return null rather than an empty list.
        return guestMandatoryFields;
    }

    @c_2("PhoneNumberLengthRange")
    public String getPhoneNumberLengthRange()
    {
        return phoneNumberLengthRange;
    }

    @c_2("IsMobileNumberMandatory")
    public boolean isMobileNumberMandatory()
    {
        return isMobileNumberMandatory;
    }

    @c_2("SearchGuestAcrossCenters")
    public boolean isSearchGuestAcrossCenters()
    {
        return searchGuestAcrossCenters;
    }

    @c_2("SearchGuestAcrossCentersByDefault")
    public boolean isSearchGuestAcrossCentersByDefault()
    {
        return searchGuestAcrossCentersByDefault;
    }
    //endregion
}
