/*
 * Groups payment settings read from JSON by Gson: a default option string, a list of
 * OrgPaymentOption entries and an Integer, all passed through plain accessors.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payment {

    /**
     * Kept as a plain string; nothing here checks that it matches an entry in the options list.
     */
    @SerializedName("default_payment_option")
    @Expose
    private String defaultPaymentOption;
    /**
     * The explicit null matches the default; if the key is absent the getter returns null, not an
     * empty list, so loops over it need a null check.
     */
    @SerializedName("org_payment_options")
    @Expose
    private List<OrgPaymentOption> orgPaymentOptions = null;
    @SerializedName("offline_check_mandatory_fields")
    @Expose
    private Integer offlineCheckMandatoryFields;

    public String getDefaultPaymentOption() {
        return defaultPaymentOption;
    }

    public void setDefaultPaymentOption(String defaultPaymentOption) {
        this.defaultPaymentOption = defaultPaymentOption;
    }

    public Integer getOfflineCheckMandatoryFields() {
        return offlineCheckMandatoryFields;
    }

    public void setOfflineCheckMandatoryFields(Integer offlineCheckMandatoryFields) {
        this.offlineCheckMandatoryFields = offlineCheckMandatoryFields;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's state.
     */
    public List<OrgPaymentOption> getOrgPaymentOptions() {
        return orgPaymentOptions;
    }

    public void setOrgPaymentOptions(List<OrgPaymentOption> orgPaymentOptions) {
        this.orgPaymentOptions = orgPaymentOptions;
    }

}
