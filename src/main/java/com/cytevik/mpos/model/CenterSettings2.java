/*
 * Settings of one center, read by Gson from the Settings JSON object. They cover feature flags,
 * hashed center and employee codes, the country, financial lock date and days, a geofence and
 * custom labels. Only a few members have getters. Object fields stay null when their keys are
 * missing, so check the results of getNorvaToSettings, getGeofence and getLabels before use.
 */
package com.cytevik.mpos.model;

import app.common.model.NorvaToSettings;

import com.google.gson.annotations.SerializedName;

/**
 * The settings of a particular center
 */
public class CenterSettings2 {
    @SerializedName("GuestKioskEnabled")
    private boolean GuestKioskEnabled;
    @SerializedName("EnableConnect")
    private boolean enableConnect;
    /**
     * Holds the hash string exactly as delivered; nothing in this class computes or compares it.
     */
    @SerializedName("CenterCodeMd5Hash")
    private String centerCodeMd5Hash;
    @SerializedName("CenterCountryId")
    private int centerCountryId;
    @SerializedName("EmployeeCodeMd5Hash")
    private String employeeCodeMd5Hash;
    @SerializedName("CenterEmail")
    private String centerEmail;
    @SerializedName("NorvaToEnabled")
    private boolean norvaToEnabled;
    @SerializedName("NorvaToSettings")
    private NorvaToSettings norvaToSettings;
    @SerializedName("EnforceInactivityLogin")
    private boolean enforceInactivityLogin;

    /**
     * The lock date is kept as a raw string, so any date parsing is left to the caller.
     */
    @SerializedName("FinancialDataLockDate")
    private String financialDataLockDate;


    @SerializedName("FinancialDataLockDays")
    private int financialDataLockDays;
    @SerializedName("CreditCardEntryForAppointment")
    private int creditCardEntryForAppointment;
    @SerializedName("TrackEmployeeForPayments")
    private boolean trackEmployeeForPayments;
    @SerializedName("Labels")
    private CustomLabels labels;
    @SerializedName("Geofence")
    private GeoLocation geofence;

    public NorvaToSettings getNorvaToSettings() {
        return norvaToSettings;
    }

    @SerializedName("CenterCountryId")
    public int getCenterCountryId() {
        return centerCountryId;
    }

    @SerializedName("Geofence")
    public GeoLocation getGeofence() {
        return geofence;
    }

    @SerializedName("Labels")
    public CustomLabels getLabels() {
        return labels;
    }

    /** The center's own words for guests, therapists and the like (its labels). */
    public CustomLabels getTerminology() {
        // Delegates to getLabels, so both methods return the same CustomLabels instance, or null
        // when Labels was absent.
        return getLabels();
    }

    public boolean isEnableConnect() {
        return enableConnect;
    }

    public boolean isGuestKioskEnabled() {
        return GuestKioskEnabled;
    }

    public boolean isNorvaToEnabled() {
        return norvaToEnabled;
    }
}
