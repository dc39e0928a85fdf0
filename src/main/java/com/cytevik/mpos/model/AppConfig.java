/*
 * Holds client configuration parsed by Gson from JSON: an event tracker endpoint and switch,
 * announcement texts, privacy, terms and about URLs, an update message with force and required
 * flags, a support phone number, ids authority settings and a MixPanel switch. Only the update
 * message, tracker endpoint, privacy and terms URLs and the force-update flag have getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    @SerializedName("ZntEventTrackerEndpoint")
    private String eventTrackerEndPoint;
    @SerializedName("ZntEventTrackerEnabledForMobile")
    private boolean isEventTrackerEnabledforMobile;
    /**
     * Starts as an empty list, and Gson runs the default constructor, so JSON without an
     * Announcements key leaves it empty rather than null.
     */
    @SerializedName("Announcements")
    private List<String> Announcements = new ArrayList<>();
    @SerializedName("PrivacyPolicyUrl")
    private String PrivacyPolicyUrl;
    @SerializedName("TermsAndConditionsUrl")
    private String TermsAndConditionsUrl;
    @SerializedName("AboutUsUrl")
    private String AboutUsUrl;
    @SerializedName("AppUpdateMessage")
    private String AppUpdateMessage;
    @SerializedName("AppForceUpdate")
    private boolean AppForceUpdate;
    @SerializedName("AppRequiresUpdate")
    private boolean AppRequiresUpdate;
    @SerializedName("CallSupportPhone")
    private String CallSupportPhone;
    @SerializedName("IdsAuthEnabled")
    private boolean IdsAuthEnabled;
    @SerializedName("IdsAuthority")
    private String IdsAuthority;
    /**
     * Bound to its own key m_ids_authority, separate from IdsAuthority; the two fields can hold
     * different values.
     */
    @SerializedName("m_ids_authority")
    private String mIdsAuthority;
    @SerializedName("MixPanelEnabled")
    private boolean isMixPanelEnabled;

    public String getAppUpdateMessage() {
        return AppUpdateMessage;
    }

    public String getEventTrackerEndPoint() {
        return eventTrackerEndPoint;
    }

    public String getPrivacyPolicyUrl() {
        return PrivacyPolicyUrl;
    }

    public String getTermsAndConditionsUrl() {
        return TermsAndConditionsUrl;
    }

    public boolean isAppForceUpdate() {
        return AppForceUpdate;
    }


}
